/*
 * Records microphone audio to AMR files, named by start time, in a fixed folder on external
 * storage and reports each result through one listener. startRecord opens a new MediaRecorder via
 * recordInit and resets a 500 ms Timer count that ends the recording on its own after about 15
 * seconds. finishRecord stops and frees the recorder, then either deletes the file as too short or
 * too long or passes its path and whole seconds to onFinishedRecord. cancelRecord stops and
 * deletes with no callback, and the three are synchronized because the timer thread also calls
 * finishRecord.
 */
package com.lk.chatlibrary.managers;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lk.baselibrary.utils.LogUtil;
import com.lk.chatlibrary.R;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RecordManager {
    private MediaRecorder recorder ;// 录音
    private static RecordManager recordManager;
    private static String audioPath = Environment.getExternalStorageDirectory()+"/watch/record/";// 文件路径
    private String audioFileName;// 文件路径+名字
    private boolean isInit;
    private boolean isprepare;
    /**
     * Recordings shorter than 1000 ms are discarded; 16000 ms is both the recorder's maximum
     * duration and the upper bound checked in finishRecord.
     */
    private static final int MIN_LENGTH=1000;
    private static final int MAX_LENGTH=16000;
    private Timer timer;
    private TimerTask task;
    private OnFinishedRecordListener onFinishedRecordListener;
    private int timeCount=0;
    private long start_time;

    public static RecordManager getInstance(){
        if(recordManager==null){
            recordManager=new RecordManager();
        }
        return recordManager;
    }

    public void setOnFinishRecordListener(OnFinishedRecordListener onFinishRecordListener) {
        this.onFinishedRecordListener = onFinishRecordListener;
    }

    public synchronized void startRecord(){
        start_time=System.currentTimeMillis();
        // The file name is the start time in milliseconds plus .amr, and finishRecord measures the
        // length from the same start_time.
        audioFileName= audioPath+start_time+".amr";
        recordInit();
        isprepare=true;
        timeCount=0;
        isTimeRunning=true;
        // Only one Timer exists until onDestroy clears it; later recordings reuse it and just
        // reset timeCount. The first tick then comes within 500 ms, and the 31st, which calls
        // finishRecord, 15.0 to 15.5 seconds after start.
        if(timer==null){
            timer=new Timer();
            task=new TimerTask() {
                @Override
                public void run() {
                    if(isTimeRunning){
                        timeCount++;
                        if(timeCount>30){
                            finishRecord();
                        }
                    }
                }
            };
            timer.schedule(task,100,500);
        }
    }
    public synchronized void finishRecord(){
        // Clearing the flag first stops the timer from counting toward another finishRecord; if
        // recorder is null, as after a failed recordInit or an earlier finish, nothing is
        // reported.
        isTimeRunning = false;
        if (recorder != null) {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            try {
                // stop is only called for a prepared recorder; a failing stop is logged, and the
                // recorder is still reset and released.
                if(isprepare){
                    recorder.stop();
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }catch (RuntimeException e){
                e.printStackTrace();
            }
            recorder.reset();
            recorder.release();
            recorder = null;
            isprepare=false;
            // Length is wall-clock time since startRecord; 2500 ms lies between the bounds and is
            // reported as 2500/1000 = 2 seconds by integer division.
            long intervalTime=System.currentTimeMillis()-start_time;
            //距离太短取消
            if(intervalTime<MIN_LENGTH){
                File file = new File(audioFileName);
                file.delete();
                if(onFinishedRecordListener!=null){
                    onFinishedRecordListener.onCancelRecord(R.string.record_limit);
                }
            }else if(intervalTime>MAX_LENGTH){
                // This cancel is posted to the main thread, while the too-short cancel and the
                // success callback run on whichever thread called finishRecord, the Timer thread
                // included.
                File file = new File(audioFileName);
                file.delete();
                if(onFinishedRecordListener!=null){
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onFinishedRecordListener.onCancelRecord(R.string.record_max);
                        }
                    });
                }
            }else {
                //发送录音消息
                if(onFinishedRecordListener!=null){
                    onFinishedRecordListener.onFinishedRecord(audioFileName, intervalTime/1000);
                }
            }
        }
    }
    public synchronized void cancelRecord(){
        // Nothing is reported, and isTimeRunning stays true, so the timer keeps counting; its
        // later finishRecord call finds recorder null and returns.
        if (recorder != null) {
            recorder.setOnErrorListener(null);
            recorder.setOnInfoListener(null);
            recorder.setPreviewDisplay(null);
            try {
                if(isprepare){
                    recorder.stop();
                }
            } catch (RuntimeException e) {
                LogUtil.e("Exception", Log.getStackTraceString(e));
            }
            recorder.reset();
            recorder.release();
            recorder = null;
            isprepare=false;
            File file=new File(audioFileName);
            file.delete();
        }
    }
    private void recordInit(){
        File dir = new File(audioPath);
        if (!dir.exists())        {
            dir.mkdirs();// 新建文件夹
        }
        // A failed prepare or start below leaves recorder null, which finishRecord and
        // cancelRecord check before touching it.
        recorder = null;
        recorder = new MediaRecorder();
        // 设置录音的声音来源
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置录音的格式
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // 设置录音的编码
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setMaxDuration(MAX_LENGTH);
        // 设置录音的保存的文件
        recorder.setOutputFile(audioFileName);
        try {
            recorder.prepare();// 准备录制
            recorder.start();// 开始录制
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("error", "MediaRecorder prepare()报错" +e.getMessage());
            recorder.release();
            recorder = null;
            isprepare=false;
        }catch (IllegalStateException state){
            recorder.release();
            recorder = null;
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setMaxDuration(MAX_LENGTH);
            recorder.setOutputFile(audioFileName);
            try {
                recorder.prepare();// 准备录制
                recorder.start();// 开始录制
            } catch (IOException e) {
                recorder.release();
                recorder = null;
                isprepare=false;
                e.printStackTrace();
            }
        }
    }
    private boolean isTimeRunning;

    private Thread myThread;
    private Runnable timeRunable=new Runnable() {
        @Override
        public void run() {
            while (isInit){
                if(isTimeRunning){
                    timeCount++;
                    if(timeCount>200){
                        finishRecord();
                    }else {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            isInit=false;
        }
    };
    /**
     * Cancelling and nulling the Timer lets the next startRecord create a new one; a recording in
     * progress is not stopped here.
     */
    public void onDestroy(){
        isInit=false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, float time);
        void onCancelRecord(int message);
    }
}
