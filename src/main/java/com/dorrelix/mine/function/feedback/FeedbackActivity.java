/*
 * Hosts the feedback form. onCreate sets the layout and the title bar, reuses or adds a
 * FeedbackFragment in the container, then builds the feedback component with that fragment as the
 * view. Injecting this activity then creates the presenter, which attaches itself to the fragment.
 */
package com.dorrelix.mine.function.feedback;

import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

/**
 * description：意见反馈
 */

public class FeedbackActivity extends BaseActivity {
    @Inject
    FeedbackPresenter mFeedbackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_simple_act);
        initTitleBar();

        //================ 初始化 View 代码 =====================================================================
        FeedbackFragment feedbackFragment = (FeedbackFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is added only when none is found; without this check two fragments would stack
        // in the container.
        if (feedbackFragment == null) {
            feedbackFragment = FeedbackFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),feedbackFragment,R.id.fragment_container);
        }

        //================ 初始化 Presenter 代码 ==================================================================
        DaggerFeedbackComponent.builder().appComponent(MyApplication.getAppComponent()).feedbackPresenterModule(new FeedbackPresenterModule(feedbackFragment)).build().inject(this);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_feedback);
    }
}
