/*
 * Pairs the main screen's view callbacks, for the chat count, an update prompt and a local device
 * refresh, with the presenter's requests for device count, ad configuration and chat group
 * members.
 */
package com.branolin.watch.activities.main;

import com.lk.chatlibrary.base.BaseView;

public class MainContract {
    public interface View extends BaseView<MainPresenter> {
        void setChatNumber(int count);

        void showUpdateDialog(String url, String txt, int version, String messfage);

        void updataeLocalDevices();
    }

    public interface Presenter {
        void checkDeviceCount(String imeiCode, String phoneFactory, String model);

        void getAdConfig();

        void getChatGroupMembers();

    }
}
