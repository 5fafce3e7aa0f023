/*
 * MVP contract for the voice reminder list. The presenter handles opening, deleting and switching
 * an entry on or off, each by adapter position; the view updates rows, the empty page and the
 * status view.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

/**
 * 语音提醒列表
 */
public interface VoiceRemindContract {

    interface IView extends IBaseView {
        StatusView getStatusView();

        void setDataList(List<VoiceRemindInfo> voiceAlarms);

        void showEmptyPager();

        void hideEmptyPager();

        void deleteVoiceRemind(int adapterPosition);

        void updateReject(int pos, int state);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * Takes the adapter position of the tapped entry together with the intent to start.
         */
        void jump2add(int adapterPosition, Intent intent);

        void deleteVoiceRemind(int adapterPosition);

        /**
         * checked is the new switch state for the entry at that position.
         */
        void setVoiceRemindStatus(int adapterPosition, boolean checked);
    }
}
