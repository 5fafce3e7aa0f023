/*
 * Pairs the country/region picker's view, which receives either ContactModel rows or
 * CountryBean.Country entries through two callbacks, with a presenter that adds only initData.
 */
package com.midezo.adddevice.activity.import_address;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家 / 地区
 */
public interface ChoiceAddressContract {

    interface IView extends IBaseView {
        void getCountry(ArrayList<ContactModel> arrayList);

        void getCountryList(List<CountryBean.Country> countrys);
    }

    interface IPresenter extends IBasePresenter {
        void initData();
    }
}
