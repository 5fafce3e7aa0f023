/*
 * Screen for choosing a reward count and sending it for the cached device. After inflating and
 * binding its views, it injects its presenter, whose onStart loads the current count from the
 * server into initReward. The plus and minus buttons then change the local count, and the send
 * button hands that count to the presenter.
 */
package com.midezo.deviceinfo.activity.love_reward;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.branolin.watch.R;

public class LoveRewardActivity extends BasePresenterActivity<LoveRewardPresenter> implements LoveRewardContract.IView {

    @BindView(com.midezo.deviceinfo.R.id.tv_reward_count)
    TextView tvRewardCount;
    @BindView(R.id.iv_add_reward)
    ImageView ivAddReward;
    @BindView(R.id.iv_subtract_reward)
    ImageView ivSubTractReward;
    @BindView(R.id.fb_send_reward)
    FilletButton fbSendReward;

    /**
     * Count shown in the text view, 0 until the server value arrives. Button presses keep it
     * within 0 to 99, but initReward takes the server value as is.
     */
    private int reward = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_love_reward);
        ButterKnife.bind(this);

        // Injection must run before mPresenter.onStart below, because mPresenter is set by this
        // component.
        DaggerLoveRewardComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule()).build().inject(this);

        mPresenter.onStart();
    }

    @Override
    public int getTitleText() {
        return com.midezo.deviceinfo.R.string.title_love_reward;
    }

    @Override
    public void showRewardSuccess() {
        ToastUtil.showShortToast("设置奖励成功");
    }

    @Override
    public void showRewardFailed() {

    }

    @Override
    public void initReward(int opFlower) {
        reward = opFlower;
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(com.midezo.deviceinfo.R.id.iv_subtract_reward)
    public void subtractReward() {
        // Decrement then clamp: pressing minus at 0 leaves the count at 0.
        reward--;
        if (reward < 0) {
            reward = 0;
        }
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(com.midezo.deviceinfo.R.id.iv_add_reward)
    public void addReward() {
        reward++;
        // At 99 a press gives 100, which is clamped back to 99.
        if (reward > 99) {
            reward = 99;
        }
        tvRewardCount.setText(Integer.toString(reward));
    }

    @OnClick(com.midezo.deviceinfo.R.id.fb_send_reward)
    public void sendReward() {
        mPresenter.sendReward(reward);
    }
}
