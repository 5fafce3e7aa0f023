/*
 * Splits the voice-reminder screen into a view that holds the form (flag, repetition, time,
 * recording length and play-button state) and a presenter that saves it. The presenter also takes
 * the finished recording's path and plays or stops that audio.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.VoiceRemindInfo;

/**
 * 添加 / 编辑语音提醒
 */
public interface AddVoiceRemindContract {

    interface IView extends IBaseView {
        VoiceRemindInfo getExtraData();

        String getFlag();

        float getRecordDuration();

        String getRepetition();

        String getTime();

        void setFlag(String text);

        void setRepetition(String repetition);

        void setTime(String time);

        /**
         * The int is a status code that the view turns into a button state; its values are not
         * defined in this contract.
         */
        void setVoicePlayBtnStatus(int status);

        void stopPlay();
    }

    interface IPresenter extends IBasePresenter {
        void onRecordFinish(String audioPath);

        void playAudio(Context context);

        void save();

        void stopAudio();
    }
}
