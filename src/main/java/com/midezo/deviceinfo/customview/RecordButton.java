/*
 * Implements a hold-to-record button. Pressing starts a MediaRecorder that writes an AMR file into
 * a cache folder, shows a dialog and starts a polling thread. Releasing finishes the recording,
 * while releasing after sliding the finger far enough up, or a cancelled gesture, throws it away.
 * The polling thread and the UI share mRecorder and mStartTime under a lock on the button, and the
 * thread sends messages to a handler that updates the volume image and the elapsed time, and ends
 * the recording at the maximum length. Results reach the caller through OnRecordStateListener.
 */
package com.midezo.deviceinfo.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.lk.baselibrary.utils.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音的按钮
 */
public class RecordButton extends AppCompatImageButton {
    /**
     * Message codes sent to ShowVolumeHandler: a volume level carried in obj, a request to refresh
     * the elapsed time, and a request to finish once the maximum length is reached.
     */
    private final int Volume_What_100 = 100;
    private final int Time_What_101 = 101;
    private final int FinishRecordWhat_102 = 102;

    private Handler mVolumeHandler;
    private ImageView mImageView;
    private TextView mTitleTv;
    private TextView mTimeTv;
    private Dialog mDialog;
    private MediaRecorder mRecorder;
    /**
     * Polling thread for the current recording; a new one is created on each start, and
     * releaseRecorder stops and clears it.
     */
    private ObtainDecibelThread mthread;
    private Context context;

    int startY = 0; //初始手指在屏幕的y坐标
    private long mStartTime;
    private OnRecordStateListener listener;   //录音监听器
    private String mFilePath = null;
    /**
     * Field initializers run after the superclass constructor, so getContext() is already usable
     * here; setSavePath replaces this value for later recordings.
     */
    private String mDefautFilePath = getContext().getExternalCacheDir() + "/record/";//默认的录音存放路径
    private long duration;
    private int MIN_INTERVAL_TIME = 1000;     // 录音最短时间
    private int MAX_INTERVAL_TIME = 1000 * 16; // 录音最长时间
    /**
     * Threshold in pixels for the change in y, where negative means the finger moved up;
     * initDialog overwrites the initial value.
     */
    private int CANCEL_LENGTH = -200;        //取消的距离
    /**
     * True only between a successful start and the next releaseRecorder; while it is false,
     * onTouchEvent ignores up, move and cancel events.
     */
    private boolean isStart = false;

    public RecordButton(Context context) {
        super(context);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Asks for storage and microphone permissions through RxPermissionUtils and returns its
     * result, which onTouchEvent uses to decide whether to start. When the reject callback gets
     * false, an explanation dialog is shown with the app name inserted into the message. The
     * context is cast to Activity, so the button has to be created with an Activity context.
     */
    public boolean requestPermission() {
        return RxPermissionUtils.requestPermissions((Activity) context,
                new RxPermissionUtils.OnPermisstionRejectListener() {
                    @Override
                    public void onPermissionReject(boolean isPermissionReject) {
                        if (!isPermissionReject) {
                            RxPermissionUtils.showInfoDialog((Activity) getContext(), String.format(RecordButton.this.context.getString(
                                    R.string.permission_msg_record), getResources().getString(R.string.app_name)), null);
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
    }

    /**
     * The handler is created before the dialog, so both exist before any touch arrives; the
     * no-argument Handler binds to the looper of the thread that builds the view.
     */
    private void init(Context context) {
        this.context = context;
        mVolumeHandler = new ShowVolumeHandler();
        initDialog();
    }

    /**
     * 初始化对话框布局
     */
    private void initDialog() {
        // This runs from the constructor, before any measure pass, so the measured height is 0 and
        // the threshold becomes -100 pixels.
        CANCEL_LENGTH = -getMeasuredHeight() - 100;
        mDialog = new Dialog(getContext(), R.style.recordbutton_alert_dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recordbutton_alert_dialog, null);
        mImageView = view.findViewById(R.id.zeffect_recordbutton_dialog_imageview);
        mTimeTv = view.findViewById(R.id.zeffect_recordbutton_dialog_time_tv);
        mTitleTv = view.findViewById(R.id.zeffect_recordbutton_dialog_title_tv);

        mDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Any dismissal, including ones not started by finishRecord or cancelRecord, releases the
        // recorder.
        mDialog.setOnDismissListener(onDismiss);
    }

    /**
     * 按下开始录音，上滑取消，抬起完成录音
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Recording starts on the down event only when requestPermission reports success; if start
        // fails, isStart stays false and the rest of the gesture is ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = (int) event.getY();
            if (requestPermission()) {
                LogUtil.e("e", "开始录音");
                prepareAndStartMediaRecorder();
            }
        }
        // This is checked after the down branch, so a down event that has just started recording
        // falls to the default case and does nothing more.
        if (isStart) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    int endY = (int) event.getY();
                    // Example: with the threshold at -100, a press at y=50 released at y=-60 gives
                    // -110 and cancels, while a release at y=0 gives -50 and finishes.
                    if (endY - startY < CANCEL_LENGTH) {
                        //取消当前录音
                        cancelRecord();
                    } else {
                        //完成录音
                        finishRecord();
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int tempNowY = (int) event.getY();
                    if (startY < 0) {
                        break;
                    }
                    // The same test as on release; during moves it only switches the dialog title
                    // between the two hints.
                    if (tempNowY - startY < CANCEL_LENGTH) {
                        mTitleTv.setText(getContext().getString(R.string.zeffect_recordbutton_releasing_finger_to_cancal_send));
                    } else {
                        mTitleTv.setText(getContext().getString(R.string.zeffect_recordbutton_finger_up_to_cancal_send));
                    }
                    break;
                }
                // A cancelled gesture, such as one taken over by a parent view, throws the
                // recording away just like an upward slide.
                case MotionEvent.ACTION_CANCEL: {
                    cancelRecord();
                    break;
                }
                default:
                    break;
            }
        }
        // The event is always consumed, so the move and up events of the same gesture are
        // delivered here.
        return true;
    }

    /**
     * 创建新的录音文件，并设置录音的参数
     */
    private void prepareAndStartMediaRecorder() {
        // mkdir creates only the last folder level, so the parent directory has to exist already.
        File directory = new File(mDefautFilePath);
        if (!directory.exists()) {
            directory.mkdir();
        }
        // A recording still in progress is stopped before its recorder and thread are replaced.
        if (isStart) {
            releaseRecorder();
        }
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // Each file is named after the current time in milliseconds, so recordings that follow one
        // another get different files.
        mFilePath = mDefautFilePath + "/" + System.currentTimeMillis() + ".amr";
        mRecorder.setOutputFile(mFilePath);
        mRecorder.setAudioChannels(1);
        // The limit is in milliseconds; the polling thread also compares elapsed time against it
        // and finishes the recording.
        mRecorder.setMaxDuration(MAX_INTERVAL_TIME);
        // If prepare fails, the recorder is released and the method returns before isStart, the
        // listener, the thread or the dialog are touched.
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("error", "MediaRecorder prepare()报错");
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mRecorder.start();
        if (listener != null) {
            listener.onStartRecord();
        }
        // mStartTime is set before the polling thread starts, so the thread's first elapsed-time
        // check is measured from this start.
        mStartTime = System.currentTimeMillis();
        isStart = true;
        mthread = new ObtainDecibelThread();
        mthread.start();
        mDialog.show();
        LogUtil.i("11", "audio record start");
    }

    /**
     * 设置录音文件保存的路径
     */
    public void setSavePath(String path) {
        mDefautFilePath = path;
    }

    /**
     * 设置录音最大的时长（秒）
     */
    public void setMaxIntervalTime(int time) {
        // Accepts 16 to 599 seconds and stores milliseconds; for example, 30 becomes 30000. Values
        // of 15 or less, or of 600 or more, throw.
        if (time <= 15 || time >= 600) {
            throw new RuntimeException("Record time would be less than 1 minute and more than 15 seconds");
        }
        MAX_INTERVAL_TIME = time * 1000; // 录音最长时间（豪秒）
    }

    /**
     * 录音状态的监听事件，完成时回调录音文件的路径
     */
    public void setOnFinishedRecordListener(OnRecordStateListener listener) {
        this.listener = listener;
    }

    /**
     * 获得当前录音的时长
     */
    public long getDuration() {
        // Only finishRecord sets duration, so this throws until a recording has been finished;
        // cancelRecord leaves the previous value in place.
        if (duration <= 0) {
            throw new RuntimeException("duration is less than 0, maybe record has not complete");
        }
        return duration;
    }

    /**
     * 完成录音
     */
    private void finishRecord() {
        // releaseRecorder() always releases and clears isStart, even if stop() throws, so the
        // block below runs and a callback fires.
        releaseRecorder();
        // Dismissing triggers onDismiss, whose second releaseRecorder call finds the recorder
        // already null.
        mDialog.dismiss();
        if (isStart == false) {
            duration = System.currentTimeMillis() - mStartTime;// 计算录音时长
            // Example: a 400 ms tap is under the 1000 ms minimum, so the listener gets
            // onTooShortRecord and the file is deleted instead of reported.
            if (duration < MIN_INTERVAL_TIME) {
                if (listener != null) {
                    listener.onTooShortRecord();
                }
                // 频繁点击会生成很短ACTION_UP文件，需要删除这些文件
                File file = new File(mFilePath);
                if (file.exists()) {
                    if (file.delete()) {
                    }
                }
            } else {
                if (listener != null) {
                    LogUtil.i("11", "audio record success");
                    listener.onFinishedRecord(mFilePath);
                }
            }
        }
    }

    /**
     * 取消录音
     */
    private void cancelRecord() {
        // Unlike finishRecord, this calls no listener method; the file is deleted and duration
        // stays unchanged.
        releaseRecorder();
        mDialog.dismiss();
        // 删除录音文件
        if (mFilePath != null) {
            File file = new File(mFilePath);
            if (file.exists()) {
                if (file.delete()) {
                }
            }
        }
        LogUtil.i("11", "audio record cancel");
    }

    /**
     * 停止录音并释放录音器
     */
    private void releaseRecorder() {
        // The thread is told to stop first. It checks its flag and mRecorder inside the same lock
        // as the block below, so it cannot read the amplitude of a recorder that is being
        // released.
        if (mthread != null) {
            mthread.exit();
            mthread = null;
        }
        synchronized (this) {
            if (mRecorder != null) {
                try {
                    // stop is skipped when the recorder was never started.
                    if (isStart) {
                        mRecorder.stop();      // 停止录音
                    }
                } catch (RuntimeException exception) {
                    Log.i("Exception", Log.getStackTraceString(exception));
                } catch (Exception exception) {
                    Log.i("Exception", Log.getStackTraceString(exception));
                } finally {
                    mRecorder.release();     // 释放資源
                    mRecorder = null;
                    isStart = false;
                }
            }
        }
        LogUtil.i("11", "audio record stop");
    }


    /**
     * 根据音量的大小更新Dialog的图片，更新录音时间，超时完成录音
     */
    private class ShowVolumeHandler extends Handler {
        /**
         * This runs on the handler's looper thread, so view updates and finishRecord happen there
         * and not on the polling thread.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Volume_What_100:
                    int tempVolumeMax = (int) msg.obj;
                    setLevel(tempVolumeMax);
                    break;
                case Time_What_101:
                    long nowTime = System.currentTimeMillis();
                    // Elapsed milliseconds become whole seconds, then minutes and seconds. For
                    // example, 75000 ms gives 75 s and shows "01:15".
                    int time = (int) (nowTime - mStartTime) / 1000;
                    int second = time % 60;
                    int minutes = time / 60;
                    // Elapsed times of 60 minutes or more match neither branch, and the text is
                    // left unchanged.
                    if (minutes < 10) {
                        if (second < 10) {
                            mTimeTv.setText("0" + minutes + ":" + "0" + second);
                        } else {
                            mTimeTv.setText("0" + minutes + ":" + second);
                        }
                    } else if (minutes >= 10 && minutes < 60) {
                        if (second < 10) {
                            mTimeTv.setText(minutes + ":" + "0" + second);
                        } else {
                            mTimeTv.setText(minutes + ":" + second);
                        }
                    }
                    break;
                case FinishRecordWhat_102:
                    finishRecord();
                    break;
            }

        }
    }

    /**
     * 更新声音波浪
     */
    private void setLevel(int level) {
        if (mImageView != null) {
            // The level is a decibel value from the polling thread, mapped linearly onto drawable
            // levels from 3000 up; for example, 50 gives 3000 + 3000 = 6000 and 90 gives 8400.
            mImageView.getDrawable().setLevel(3000 + 6000 * level / 100);
        }
    }

    /**
     * 获取录音音量的线程
     */
    private class ObtainDecibelThread extends Thread {

        /**
         * volatile, so the loop sees an exit called from the UI thread without taking a lock.
         */
        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        @Override
        public void run() {
            while (running) {
                try {
                    // Polls about five times a second.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                int x;
                synchronized (RecordButton.this) {
                if (mRecorder == null || (!running)) {
                    break;
                }
                // Once the elapsed time reaches the maximum, this posts the finish request, which
                // the handler then runs on its own thread.
                if (System.currentTimeMillis() - mStartTime >= MAX_INTERVAL_TIME) {
                    mVolumeHandler.sendEmptyMessage(FinishRecordWhat_102);
                }
                mVolumeHandler.sendEmptyMessage(Time_What_101);
                // getMaxAmplitude gives the peak since the previous call; it is read under the
                // lock so that releaseRecorder cannot release the recorder at the same time.
                x = mRecorder.getMaxAmplitude();
                }
                // A zero amplitude is skipped because its logarithm is undefined; otherwise
                // 20*log10 gives the level, so 1000 becomes 60.
                if (x != 0) {
                    int f = (int) (20 * Math.log(x) / Math.log(10));
                    Message msg = new Message();
                    msg.obj = f;
                    msg.what = Volume_What_100;
                    mVolumeHandler.sendMessage(msg);
                }
            }
        }
    }


    /**
     * 录音状态的回调
     */
    public interface OnRecordStateListener {
        /**
         * Called right after the recorder starts.
         */
        void onStartRecord();

        /**
         * Called with the file path when a finished recording meets the minimum length.
         */
        void onFinishedRecord(String audioPath);

        /**
         * Called when a finished recording is shorter than the minimum; its file is deleted
         * afterwards.
         */
        void onTooShortRecord();
    }

    //Dialog 消失是  停止录音
    private DialogInterface.OnDismissListener onDismiss = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            releaseRecorder();
        }
    };
}
