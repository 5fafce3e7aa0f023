/*
 * Module that supplies the view passed to its constructor, together with a location client and a
 * client option object; the two location methods build a new instance on every call, and no scope
 * is declared on them.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Provides;

@dagger.Module
public class EditRalisModule {
  private final EditRalisAdContract.EaDView mView;

  EditRalisModule(EditRalisAdContract.EaDView eaDView) {
    mView = eaDView;
  }

  @Provides
  EditRalisAdContract.EaDView providesRailsView() {
    return mView;
  }

  @Provides
  AMapLocationClient providesAMapLocationClient() {
    return new AMapLocationClient(MyApplication.getContext());
  }

  @Provides
  AMapLocationClientOption providesAMapLocationClientOption() {
    return new AMapLocationClientOption();
  }
}
