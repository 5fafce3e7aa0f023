package com.dorrelix.mine.function.sim;

import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.Sim;

import java.util.List;

/**
 * 内置SIM卡页面的 View 与 Presenter 约定
 */
interface SimContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示SIM卡业务列表
         */
        void setSimList(List<Sim> simList);

    }

    interface Presenter {

        void start();

    }
}
