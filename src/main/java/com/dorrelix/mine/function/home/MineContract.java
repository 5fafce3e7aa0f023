package com.dorrelix.mine.function.home;

import com.dorrelix.mine.base.BaseView;

/**
 * “我的”首页的 View 与 Presenter 约定
 */
interface MineContract {

    interface View extends BaseView<MinePresenter> {

    }

    interface Presenter {

    }
}
