/*
 * Fetches every question in one category for the list screen. The request carries the user's
 * openid and access token, both read from DataCache, and the resulting titles go to the view's
 * showData.
 */
package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class QuestionListPresenter implements QuestionListContract.IPresenter {
    private QuestionListContract.IView mView;
    private MineNetApi mApi;
    private DataCache mData;
@Inject
    public QuestionListPresenter(QuestionListContract.IView mView, MineNetApi mApi, DataCache mData) {
        this.mView = mView;
        this.mApi = mApi;
        this.mData = mData;
    }

    @Override
    public void start() {

    }

    @Override
    public void queryAllNQByClassify(String categoryId) {
        // The user's openid and access token are read from DataCache at call time. The network
        // call is subscribed on the io scheduler, and RxHelper.io_main() is applied to the result.
        mApi.getAllNqByCategoryId(categoryId,mData.getUser().getOpenid(),mData.getUser().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<HoTQuestionResponse>io_main())
                .subscribe(new RxSubscriber<HoTQuestionResponse>() {
                    @Override
                    public void onNormal(HoTQuestionResponse hoTQuestionResponse) {
                        // The activity posts this update to the UI thread itself.
                        mView.showData(hoTQuestionResponse.getTitles());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Leaves error handling entirely to RxSubscriber; the view is not told of
                        // the failure.
                        super.onError(e);
                    }
                });
    }
}
