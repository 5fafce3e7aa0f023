package com.dorrelix.mine.function.feedback;

import android.support.annotation.StringRes;

import com.dorrelix.mine.base.BaseView;

/**
 * 意见反馈的 View 与 Presenter 约定
 */
interface FeedbackContract {

    interface View extends BaseView<Presenter> {

        /**
         * 反馈内容
         */
        String getContent();

        /**
         * 联系邮箱
         */
        String getEmail();

        /**
         * 提交成功
         */
        void feedbackSuccess();

        void showToast(@StringRes int resId);

    }

    interface Presenter {

        void start();

        /**
         * 校验并提交反馈
         */
        void commit();

    }
}
