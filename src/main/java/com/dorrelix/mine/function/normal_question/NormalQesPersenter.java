/*
 * Loads the hot questions and categories for the cached user and hands the response to the view.
 * The view, the network API and the cached data all come in through the constructor.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NormalQesPersenter implements NormalQContract.IPresenter {
    private NormalQContract.IView mView;
    private MineNetApi mApi;
    private DataCache mData;

    @Inject
    public NormalQesPersenter(NormalQContract.IView view, MineNetApi api,DataCache dataCache) {
        this.mView = view;
        this.mApi = api;
        this.mData=dataCache;
    }

    @Override
    public void queryClassiftyNQ() {

    }

    @Override
    public void queryAllNQByClassify() {

    }

    @Override
    public void queryAllQuestions() {
        // openid and access token are read from the cached user at call time. The request is
        // subscribed on an IO thread and passes through the RxHelper.io_main transformer before
        // onNormal forwards the whole response.
        mApi.getQuestions(mData.getUser().getOpenid(),mData.getUser().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<HoTQuestionResponse>io_main())
                .subscribe(new RxSubscriber<HoTQuestionResponse>() {
                    @Override
                    public void onNormal(HoTQuestionResponse hoTQuestionResponse) {
                        mView.showData(hoTQuestionResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to RxSubscriber's own handling; the view gets no
                        // callback, so the screen keeps its empty lists.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void start() {

    }
}
