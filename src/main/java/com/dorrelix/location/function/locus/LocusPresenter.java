/*
 * Connects the locus view to LocusModel. Construction stores both, and setupListener then
 * registers this presenter with the view. start asks the model for the current amount's track and
 * sends the points to showLocus, or an error message to showToast. setAmount must come before
 * start.
 */
package com.dorrelix.location.function.locus;

import android.support.annotation.StringRes;

import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;

import java.util.List;

import javax.inject.Inject;

final class LocusPresenter implements LocusContract.Presenter {

  private LocusModel mLocusModel;
  private LocusContract.View mLocusView;

  @Inject
  LocusPresenter(LocusContract.View view, LocusModel model) {
    this.mLocusView = view;
    this.mLocusModel = model;
  }

  /**
   * Runs by method injection after the constructor, so the view receives a fully constructed
   * presenter.
   */
  @Inject
  void setupListener() {
    mLocusView.setPresenter(this);
  }

  @Override
  public void start() {
    mLocusModel.loadLocus(new LocusModel.LoadLocusCallback() {
      @Override
      public void onSuccess(List<Locus> locuses) {
        mLocusView.showLocus(locuses);
      }

      @Override
      public void onNetWorkError(@StringRes int id) {
        mLocusView.showToast(id);
      }

    });
  }

  @Override
  public void setAmount(Amount amount) {
    mLocusModel.setAmount(amount);
  }

  @Override
  public Amount getAmount() {
    return mLocusModel.getmAmount();
  }
}
