/*
 * Plays chat voice messages one at a time through one shared MediaPlayer while animating the
 * tapped ImageView. playSound either stops playback, when the same path is tapped again while not
 * paused, or releases the current player, starts the bubble animation and plays the new path.
 * Paths starting with "http" first go to AudioFileManager to get a local file, with the URL itself
 * as the fallback. release resets and frees the player, marks playback paused and restores the
 * static image, and the completion listener calls it when a clip ends.
 */
package com.lk.chatlibrary.managers;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lk.chatlibrary.R;

import java.io.IOException;

public class MediaManager {
    private MediaPlayer mediaPlayer;
    /**
     * Set by release and cleared by startPlayAnimation; playSound treats a repeat of currentPath
     * as a stop request only while this is false.
     */
    private boolean isPause;
    private AnimationDrawable voiceAnimation;
    private String currentPath;
    private ImageView playImg;
    private boolean isSelf;
    private static MediaManager instance;
    private boolean isPlayNow = false;

    public static MediaManager getInstance(){
        if(instance==null){
            synchronized (MediaManager.class){
                if(instance==null){
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }

    public void playSound(final Context context, final String path, final boolean isSelf, final ImageView imageView){
        // Example: tapping path A plays it, and tapping A again before it ends finds isPause false
        // and the same path, so it only stops. Completion calls release, which sets isPause, so a
        // third tap on A plays it again.
        if(!isPause && !TextUtils.isEmpty(currentPath) && currentPath.equals(path)){
            release();
            isPlayNow = false;
        }else {
            // release sets mediaPlayer to null, so the null branch below creates a fresh player
            // for the new clip.
            release();
            startPlayAnimation(isSelf,imageView);
            currentPath=path;
            /*
                  第一步 实例化一个MediaPlayer对象
             */
            //初始化MediaPlayer
            if(mediaPlayer==null){
                mediaPlayer=new MediaPlayer();
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mediaPlayer.reset();
                        isPlayNow = false;
                        // Returning false makes MediaPlayer call the completion listener next,
                        // which releases the player and restores the image.
                        return false;
                    }
                });
            }else {
                try {
                    mediaPlayer.isPlaying();
                    mediaPlayer.reset();
                    isPlayNow = false;
                } catch (IllegalStateException e) {
                    mediaPlayer = null;
                    mediaPlayer=new MediaPlayer();
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            mediaPlayer.reset();
                            isPlayNow = false;
                            return false;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mediaPlayer.reset();
                    isPlayNow = false;
                }
            }

            // Set on each play because the player may be new; completion releases everything, so
            // the next playSound starts from a null player.
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            //设置声音资源路径
            if(path.startsWith("http")){
                final MediaPlayer requestPlayer = mediaPlayer;
                AudioFileManager.getInstance().getSoundFile(context, path, new AudioFileManager.GetFileListener() {
                    @Override
                    public void onSussess(String filePath) {
                        // The player may have been released or replaced while the file was fetched,
                        // for example by another tap, and then this result is not played.
                        if(mediaPlayer!=null && mediaPlayer==requestPlayer){
                            try {
                                mediaPlayer.setDataSource(filePath);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mediaPlayer.prepare();
                                mediaPlayer.start();
                                isPlayNow = true;
                            }catch (Exception e){
                                e.printStackTrace();
                                // If the fetched file cannot be played, the player is reset and
                                // given the original URL to play directly instead.
                                try {
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(path);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mediaPlayer.prepare();
                                    mediaPlayer.start();
                                    isPlayNow = true;
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    release();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // If the player was released meanwhile, only the flag is cleared; a
                        // different non-null player belongs to a newer request, so this failure is
                        // ignored.
                        if(mediaPlayer == null){
                            isPlayNow = false;
                        }else if(mediaPlayer == requestPlayer){
                            try {
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mediaPlayer.setDataSource(path);
                                mediaPlayer.setOnPreparedListener(onPreparedListener);
                                // Streams the URL asynchronously; onPreparedListener starts it and
                                // sets isPlayNow once it is prepared.
                                mediaPlayer.prepareAsync();
                            }catch (Exception e){
                                e.printStackTrace();
                                release();
                            }
                        }
                    }
                });
            }else {
                try {
                    mediaPlayer.setDataSource(path);
                    // Local files are prepared synchronously on the calling thread, and only an
                    // IOException is caught here.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    isPlayNow = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    release();
                }
            }
        }
    }

    public void release(){
        isPause=true;
        if(mediaPlayer!=null){
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer=null;
            isPlayNow = false;
        }
        stopAnimation();
    }

    /**
     * Stops the previous bubble's animation first so only one view animates; the drawables must be
     * animation lists, because getDrawable is cast to AnimationDrawable.
     */
    private void startPlayAnimation(boolean isSelf,ImageView imageView){
        isPause=false;
        stopAnimation();
        playImg=imageView;
        this.isSelf=isSelf;
        if(isSelf){
            playImg.setImageResource(R.drawable.voice_to_icon);
            voiceAnimation=(AnimationDrawable) playImg.getDrawable();
        }else {
            playImg.setImageResource(R.drawable.voice_from_icon);
            voiceAnimation=(AnimationDrawable) playImg.getDrawable();
        }
        voiceAnimation.start();
    }
    private void stopAnimation(){
        if(voiceAnimation!=null){
            if(voiceAnimation.isRunning()){
                voiceAnimation.stop();
            }
        }
        // Restores the last animated view to its static frame, picking the sent or received image
        // by the isSelf saved with that view.
        if(playImg!=null){
            if(isSelf){
                playImg.setImageResource(R.mipmap.chatto_f3);
            }else {
                playImg.setImageResource(R.mipmap.chatfrom_f3);
            }
        }
    }

    public boolean isPlayNow() {
        return isPlayNow;
    }

    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            release();
            isPlayNow = false;
        }
    };

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mediaPlayer.start();
            isPlayNow = true;
        }
    };
}
