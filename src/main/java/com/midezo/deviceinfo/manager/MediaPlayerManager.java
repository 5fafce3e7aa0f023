/*
 * Plays one audio URI at a time through a single lazily created MediaPlayer shared by every caller
 * of getInstance. startPlay creates the player or resets it, attaches the three callbacks and
 * prepares asynchronously, and playback starts only in onPrepared. isPause and currentPath
 * together tell whether the same path is still playing. Completion releases the player, so the
 * next startPlay builds a new one. One OnAudioListener is held at a time, and each successful
 * startPlay replaces it.
 */
package com.midezo.deviceinfo.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.lk.baselibrary.utils.LogUtil;

public class MediaPlayerManager {

    private static MediaPlayerManager mInstance;
    private MediaPlayer mPlayer;
    /**
     * True once the player has been stopped, reset or released; a successful startPlay sets it
     * back to false.
     */
    private boolean isPause;
    private String currentPath;

    public static MediaPlayerManager getInstance() {
        if (mInstance == null) {
            mInstance = new MediaPlayerManager();
        }
        return mInstance;
    }

    public boolean startPlay(@NonNull String audioPath, Context context, OnAudioListener listener) {
        // A repeat call for the path that is still playing acts as a stop: it resets the player
        // and returns true without restarting. After completion isPause is true, so the same path
        // plays again.
        if (!isPause && !TextUtils.isEmpty(currentPath) && audioPath.equals(currentPath)) {
            LogUtil.i("iii","还在播放同一文件...");
            reset();
            return true;
        }
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }else {
            reset();
        }
        try {
            mPlayer.setDataSource(context, Uri.parse(audioPath));
            mPlayer.setOnErrorListener(onErrorListener);
            mPlayer.setOnCompletionListener(onCompleteListener);
            mPlayer.setOnPreparedListener(onPreparedListener);
            // setDataSource is only valid on an idle player, which is why an existing player is
            // reset before it is reused.
            mPlayer.prepareAsync();
            setOnAudioListener(listener);
            currentPath = audioPath;
            isPause = false;
        } catch (Exception e) {
            Log.e("RoundedDrawable", "prepare() failed");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void stop() {
        // stop leaves the player in the stopped state without resetting it; the next startPlay
        // resets it before setting a new source.
        if (!isPause&&mPlayer != null) {
            mPlayer.stop();
            isPause = true;
        }
    }
    private void reset() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.reset();
            isPause = true;
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.setOnCompletionListener(null);
            mPlayer.setOnErrorListener(null);
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
            isPause = true;
        }
    }

    public boolean isPause() {
        return isPause;
    }

    private OnAudioListener listener;

    private void setOnAudioListener(OnAudioListener listener) {
        this.listener = listener;
    }

    public interface OnAudioListener {
        void onError(MediaPlayer mp, int what, int extra);

        void onComplete(MediaPlayer mp);
    }

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }
    };
    MediaPlayer.OnCompletionListener onCompleteListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (listener != null)
                listener.onComplete(mp);
            // release runs after the listener call, so onComplete still receives a live player.
            release();
        }
    };
    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.i("MediaPlayer.OnErrorListener :  what:" + what + "  extra:" + extra);
            reset();
            if (listener != null)
                listener.onError(mp, what, extra);

            return false;
        }
    };


}
