/*
 * Validates the feedback form and sends it. commit reads the view's email and text and shows a
 * toast for the first rule that fails. Otherwise it posts both, with the cached user's openid and
 * access token, through MineNetApi and calls feedbackSuccess on a normal response. The injected
 * setupListener call registers the presenter with the view after construction.
 */
package com.dorrelix.mine.function.feedback;

import android.text.TextUtils;

import com.dorrelix.mine.R;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.InputUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;

import javax.inject.Inject;

final class FeedbackPresenter implements FeedbackContract.Presenter {

    private FeedbackContract.View mView;
    private MineNetApi mApi;
    private DataCache mData;

    @Inject
    FeedbackPresenter(FeedbackContract.View view,MineNetApi api,DataCache data) {
        mView = view;
        mApi = api;
        mData = data;
    }

    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void commit() {
        // Checks run in order and stop at the first failure, so a bad email is reported even when
        // the text is also empty. Text over 500 characters is refused: 501 characters fails, while
        // exactly 500 is sent.
        if(!InputUtils.isEmail(mView.getEmail())){
            mView.showToast(R.string.module_mine_email_error);
        }else if(TextUtils.isEmpty(mView.getContent())){
            mView.showToast(R.string.module_mine_hint_input_feedback);
        }else if(mView.getContent().length()>500){
            mView.showToast(R.string.module_mine_tolong_input_feedback);
        }else{
            // The user is read from the cache only at send time and dereferenced twice, so a user
            // must be present once validation passes.
            mApi.feedback(mView.getContent(), mView.getEmail(), mData.getUser().getOpenid(), mData.getUser().getAccesstoken())
                    .compose(RxHelper.io_main())
                    .subscribe(new RxSubscriber<BaseResponse>() {
                        @Override
                        public void onNormal(BaseResponse baseResponse) {
                            mView.feedbackSuccess();
                        }
                    });
        }

    }
}
