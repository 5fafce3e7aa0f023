/*
 * Connects the school guardian list view to SchoolGuardianModel: each user action goes to the
 * model with a callback whose methods map one to one onto view refresh calls. After construction,
 * the injector runs setupListeners so the view gets its presenter reference, and start then
 * triggers the first load. saveRails checks the radius before saving and, on success, reuses
 * insertOrChangeRails to update the list.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.text.TextUtils;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

final class SchoolGuardianPresenter implements SchoolGuardianContract.Presenter {
    private SchoolGuardianModel mRailsListModel;
    private SchoolGuardianContract.View mRailsListView;

    @Inject
    SchoolGuardianPresenter(SchoolGuardianContract.View RailsListView,
                            SchoolGuardianModel railsListModel) {
        mRailsListView = RailsListView;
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

    @Override
    public void refreshRailsList() {
        // Both view calls run inside the callback, so the loading indicator stops only once the
        // model reports the new data.
        mRailsListModel.refreshRailsList(new SchoolGuardianModel.RefreshRailsListCallback() {
            @Override
            public void notifyDataSetChanged() {
                mRailsListView.notifyDataSetChanged();
                mRailsListView.finishLoading();
            }
        });
    }

    @Override
    public void removeRails(Rails Rails) {
        mRailsListModel.removeRails(Rails, new SchoolGuardianModel.RemoveRailsCallback() {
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
        mRailsListModel.insertOrChangeRails(rails, new SchoolGuardianModel.InsertOrChangeRailsCallback() {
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
    public void saveRails(Rails rails) {
        // The radius text must be non-empty and parse as an int from 300 to 1000 inclusive. For
        // example, 299 or 1001 shows the area toast and nothing is saved, while 300 goes on to
        // saveOldRails.
        String railsRadius = rails.getRadius().toString();
        if (TextUtils.isEmpty(railsRadius)) {
            ToastUtil.toastShort(R.string.module_location_area);
        } else {
            int radils = Integer.parseInt(railsRadius);
            if ((radils < 300) || (radils > 1000)) {
                ToastUtil.toastShort(R.string.module_location_area);
            } else {
                SchoolGuardianModel.SaveRailsCallback callback;
                callback = new SchoolGuardianModel.SaveRailsCallback() {
                    @Override
                    public void onSuccess() {
                        // The saved item is merged into the list first, so its row exists or is
                        // updated before the view shows its status.
                        insertOrChangeRails(rails);
                        mRailsListView.showRailsStatus(rails);
                    }

                    @Override
                    public void onError(int strId) {

                    }
                };
                mRailsListModel.saveOldRails(rails, callback);
            }
        }
    }

    @Override
    public void setImei(String imei) {
        mRailsListModel.setImei(imei);
    }

    @Override
    public List<Rails> getRailsList() {
        return mRailsListModel.getRailsList();
    }
}
