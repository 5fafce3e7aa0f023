package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

/**
 * 问题列表页面的 View 与 Presenter 约定
 */
public interface QuestionListContract {

    interface IView extends BaseView<IPresenter> {

        /**
         * 显示某一分类下的问题
         */
        void showData(List<HoTQuestionResponse.TitlesBean> titles);

        void showToast(int id);

    }

    interface IPresenter {

        void start();

        /**
         * 按分类查询全部问题
         */
        void queryAllNQByClassify(String categoryId);

    }
}
