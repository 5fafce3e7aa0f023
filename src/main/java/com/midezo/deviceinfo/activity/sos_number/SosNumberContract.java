/*
 * Pairs a view that shows a list of SosNumber records with a presenter whose save method takes no
 * arguments.
 */
package com.midezo.deviceinfo.activity.sos_number;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.dao.SosNumber;

import java.util.List;

/**
 * SOS 号码
 */
public interface SosNumberContract {

    interface IView extends IBaseView {
        void setListData(List<SosNumber> list);
    }

    interface IPresenter extends IBasePresenter {
        void save();
    }
}
