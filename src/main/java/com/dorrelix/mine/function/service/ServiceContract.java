package com.dorrelix.mine.function.service;

import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.Service;

import java.util.List;

/**
 * 服务与可用性页面的 View 与 Presenter 约定
 */
interface ServiceContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示客服方式列表
         */
        void setServiceList(List<Service> serviceList);

    }

    interface Presenter {

        void start();

    }
}
