package com.dorrelix.mine.function.home;

import javax.inject.Inject;

final class MinePresenter implements MineContract.Presenter {
    private MineContract.View mView;
    private MineModel mMineModel;

    @Inject
    MinePresenter(MineContract.View view, MineModel mineModel) {
        mView = view;
        mMineModel = mineModel;
    }

    /**
     * 构造完成后由 Dagger 调用，把 presenter 交给 view
     */
    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }
}
