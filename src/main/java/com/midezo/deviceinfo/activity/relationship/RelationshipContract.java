/*
 * The presenter's getDeviceManger takes the IMEI, the admin openid, a phone and the chosen
 * relationship as both text and an image id; CloseActivity lets it end the screen.
 */
package com.midezo.deviceinfo.activity.relationship;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * 选择与宝贝的关系
 */
public interface RelationshipContract {

    interface IView extends IBaseView {
        void CloseActivity();
    }

    interface IPresenter extends IBasePresenter {
        void getDeviceManger(String imei, String adminOpenId, String phone, String relationShipStr, int relationShipImageId);
    }
}
