/*
 * Connects the rails-list view to RailsListModel by forwarding each presenter call to the model
 * and turning the model's callbacks into view updates. The presenter is built with the view and
 * model, then setupListeners() registers it as the view's presenter. setImei() has to reach the
 * model before start(), refresh or remove, since the model keys everything on it.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.bean.Rails;

import java.util.List;

import javax.inject.Inject;

final class RailsListPresenter implements RailsListContract.Presenter {

    private RailsListContract.View mRailsListView;
    private RailsListModel mRailsListModel;

    @Inject
    RailsListPresenter(RailsListContract.View railsListView, RailsListModel railsListModel) {
        mRailsListView = railsListView;
        mRailsListModel = railsListModel;
    }

    @Inject
    void setupListeners() {
        mRailsListView.setPresenter(this);
    }

    @Override
    public void start() {
        mRailsListModel.loadRailsList();
    }

    /**
     * Both view calls run after any outcome of the request, so the loading indicator ends even
     * when the refresh fails.
     */
    @Override
    public void refreshRailsList() {
        mRailsListModel.refreshRailsList(new RailsListModel.RefreshRailsListCallback() {
            @Override
            public void notifyDataSetChanged() {
                mRailsListView.notifyDataSetChanged();
                mRailsListView.finishLoading();
            }
        });
    }

    @Override
    public void removeRails(final int position) {
        mRailsListModel.removeRails(position, new RailsListModel.RemoveRailsCallback() {
            @Override
            public void showEmptyUI() {
                mRailsListView.showEmptyUI();
            }

            @Override
            public void notifyItemRemoved(int position) {
                mRailsListView.notifyItemRemoved(position);
            }
        });
    }

    @Override
    public void insertOrChangeRails(Rails rails) {
        mRailsListModel.insertOrChangeRails(rails, new RailsListModel.InsertOrChangeRailsCallback() {
            @Override
            public void notifyItemChanged(int position) {
                mRailsListView.notifyItemChanged(position);
            }

            @Override
            public void notifyDataSetChanged() {
                mRailsListView.notifyDataSetChanged();
            }

            @Override
            public void notifyItemInserted(int position) {
                mRailsListView.notifyItemInserted(position);
            }
        });
    }

    @Override
    public void setImei(String imei) {
        mRailsListModel.setImei(imei);
    }

    /**
     * Returns the model's live list, which refresh, remove and insert change in place.
     */
    @Override
    public List<Rails> getRailsList() {
        return mRailsListModel.getRailsList();
    }
}
