package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.HoTQuestionResponse;

/**
 * 常见问题页面的 View 与 Presenter 约定
 */
public interface NormalQContract {

    interface IView extends BaseView<IPresenter> {

        /**
         * 显示问题分类和热门问题
         */
        void showData(HoTQuestionResponse hoTQuestionResponse);

        void showToast(int str);

    }

    interface IPresenter {

        void start();

        /**
         * 查询全部问题（分类 + 热门问题）
         */
        void queryAllQuestions();

        /**
         * 查询问题分类
         */
        void queryClassiftyNQ();

        /**
         * 按分类查询问题
         */
        void queryAllNQByClassify();

    }
}
