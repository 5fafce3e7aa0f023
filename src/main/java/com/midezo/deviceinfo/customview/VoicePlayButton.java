/*
 * A compound view that inflates a voice-play layout, toggles an animated speaker icon on each tap
 * and reports the new state to a listener. isPause tracks whether the animation is stopped;
 * startAnimation and stopAnimation are the only places that change it. setStatus enables or
 * disables the whole control.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

public class VoicePlayButton extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private ImageView ivVoice;
    private TextView tvVoice;
    private LinearLayout llContainer;

    private AnimationDrawable voiceAnimation;
    /**
     * Starts true, so the first tap starts the animation.
     */
    private boolean isPause = true;
    public OnAudioBtnClickListener listener;

    public static final int NO_VOICE = 0;
    public static final int HAVE_VOICE = 1;
    public static final int AUDIO_PLAYING = 2;

    public VoicePlayButton(Context context) {
        super(context);
        initView(context);
    }

    public VoicePlayButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoicePlayButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        rootView = View.inflate(context, R.layout.layout_voice_play, this);
        llContainer = rootView.findViewById(R.id.ll_voice_play);
        llContainer.setOnClickListener(this);
        tvVoice = rootView.findViewById(R.id.tv_voice_play);
        ivVoice = rootView.findViewById(R.id.iv_voice_play);

    }

    @Override
    public void onClick(View v) {
        // The listener is called after toggling, so it receives the new state: a first tap passes
        // false.
        if (isPause) {
            startAnimation();
        } else {
            stopAnimation();
        }
        if (listener != null) {
            listener.onAudioPlayBtnClick(this, isPause);
        }
    }

    public void setStatus(int status) {
        // Only NO_VOICE and HAVE_VOICE change the views; any other value leaves them as they are.
        switch (status) {

            case NO_VOICE:
                // A disabled container does not perform clicks, so onClick and the listener are
                // not reached.
                llContainer.setEnabled(false);
                ivVoice.setEnabled(false);
                tvVoice.setEnabled(false);
                tvVoice.setText(R.string.add_voice_remind_voice_no_play);
                break;
            case HAVE_VOICE:
                llContainer.setEnabled(true);
                ivVoice.setEnabled(true);
                tvVoice.setEnabled(true);
                tvVoice.setText(R.string.add_voice_remind_voice_play);
                ivVoice.setImageResource(R.mipmap.audio_playing3);
                break;
        }
    }

    private void startAnimation() {
        // The drawable is set anew on each start and then cast, so anim_voice_play must be an
        // animation-list.
        ivVoice.setImageResource(R.drawable.anim_voice_play);
        voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
        voiceAnimation.start();
        isPause = false;
    }

    /**
     * Lets the owner reset the icon without calling the listener, unlike a tap.
     */
    public void stop() {
        stopAnimation();
    }

    private void stopAnimation(){
        // Before the first start voiceAnimation is null, so only isPause is reset; otherwise the
        // static frame replaces the animation.
        if (ivVoice != null && voiceAnimation != null) {
            if (voiceAnimation.isRunning()) {
                voiceAnimation.stop();
            }
            ivVoice.setImageResource(R.mipmap.audio_playing3);
        }
        isPause = true;
    }


    public void setOnAudioBtnClickListener(OnAudioBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnAudioBtnClickListener {
        void onAudioPlayBtnClick(VoicePlayButton view, boolean isPause);
    }
}
