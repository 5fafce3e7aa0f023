/*
 * Presenter for the locus list. It passes list actions from the view to LocusListModel and turns
 * each model callback into a view update. Dagger builds it with the view and the model, then calls
 * setupListeners, which hands this presenter back to the view. refresh, loadMore and
 * deleteHistorical each pass an anonymous LoadLocusListCallback, so the view learns that an action
 * has ended only through those callbacks.
 */
package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;

import java.util.List;

import javax.inject.Inject;

final class LocusListPresenter implements LocusListContract.Presenter {

    private LocusListContract.View mLocusListView;
    private LocusListModel mLocusListModel;

    @Inject
    LocusListPresenter(LocusListContract.View locusListView, LocusListModel locusListModel) {
        mLocusListView = locusListView;
        mLocusListModel = locusListModel;
    }

    @Inject
    void setupListeners() {
        mLocusListView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void setImei(String imei) {
        mLocusListModel.setImei(imei);
    }

    @Override
    public List<Amount> getAmountList() {
        return mLocusListModel.getTotalAmountList();
    }

    @Override
    public void refresh() {
        mLocusListModel.refreshLocusList(new LocusListModel.LoadLocusListCallback() {
            @Override
            public void onFinish() {
                mLocusListView.finishRefresh();
            }

            // A refresh that finds no more data still stops the refresh indicator, just as a
            // normal finish does.
            @Override
            public void onNoMore() {
                mLocusListView.finishRefresh();
            }

            @Override
            public void onNoNet() {
                mLocusListView.noNet();
            }
        });
    }

    @Override
    public void loadMore() {
        mLocusListModel.loadMoreLocusList(new LocusListModel.LoadLocusListCallback() {
            @Override
            public void onFinish() {
                mLocusListView.finishLoadMore();
            }

            // Unlike refresh, running out of items during load-more also shows a toast.
            @Override
            public void onNoMore() {
                mLocusListView.finishLoadMore();
                mLocusListView.showToast(R.string.module_location_no_more_locus);
            }

            @Override
            public void onNoNet() {
                mLocusListView.noNet();
            }
        });
    }

    @Override
    public void deleteHistorical(List<String> dialyIds) {
        mLocusListModel.deleteLocusList(dialyIds, new LocusListModel.LoadLocusListCallback() {
            @Override
            public void onFinish() {
                mLocusListView.deleteSuc();
            }

            @Override
            public void onNoMore() {

            }

            // For deletion, the no-network outcome is reported to the view as a failed delete.
            @Override
            public void onNoNet() {
                mLocusListView.deleteFail();
            }
        });
    }
}
