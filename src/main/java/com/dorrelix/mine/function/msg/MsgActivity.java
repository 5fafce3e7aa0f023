/*
 * Hosts a three-tab message screen: one list fragment per tab, shown in a ViewPager linked to a
 * TabLayout. The injected presenter is tied to the first fragment. The title-bar delete button and
 * the bottom select-all bar act on the fragment at currentPosition, which is kept current by the
 * tab listener and by the "pending_intent" extra. MsgEvent messages from EventBus switch the
 * visible page by event type, with registration in onCreate paired with unregistration in
 * onDestroy.
 */
package com.dorrelix.mine.function.msg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.function.msg.follow.FollowFragment;
import com.dorrelix.mine.function.msg.notice.NoticeFragment;
import com.dorrelix.mine.utils.DialogUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.adapter.TabAdapter;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgActivity extends BaseActivity {
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    private List<String> tabs;
    @BindView(R2.id.bottom_layout)
    View bottom_layout;
    private List<BaseFragment> fragmentList;
    private boolean isChoice;
    /**
     * Index of the visible tab (0, 1 or 2); every dispatch helper below uses it to pick a
     * fragment.
     */
    private int currentPosition;
    /**
     * Page to open from the "pending_intent" extra; the default of 0 keeps the first tab.
     */
    private int pendingIntent;
    @Inject
    MsgPresenter msgPresenter;
    MsgFragment mFragment;
    FollowFragment followFragment;
    NoticeFragment noticeFragment;
    private String[] titleArr = {"提醒", "关注记录", "通知"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingIntent = getIntent().getIntExtra("pending_intent", 0);
        setContentView(R.layout.module_mine_simple_act);
        EventBus.getDefault().register(this);
        // Must run before the fragments are added, because it creates fragmentList and tabs;
        // adding to them earlier would throw a NullPointerException.
        initTitleBar();
        initBottomLayout();
        mFragment = MsgFragment.newInstance();
        followFragment = FollowFragment.newInstance();
        noticeFragment = NoticeFragment.newInstance();
        fragmentList.add(mFragment);
        fragmentList.add(followFragment);
        fragmentList.add(noticeFragment);
        // Only the first fragment is passed as the presenter's view. Injection happens before
        // initTab attaches the fragments to the pager.
        DaggerMsgComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .msgPresenterModule(new MsgPresenterModule(mFragment))
                .build()
                .inject(this);
        initTab();
    }

    private void initTab() {
        // fragmentList and tabs are filled in the same order, so index i names page i and matches
        // the positions used by the helpers: 0 for MsgFragment, 1 for FollowFragment, 2 for
        // NoticeFragment.
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), fragmentList, tabs);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(tabAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                currentPosition = position;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // currentPosition is also set here so that it matches the page opened from the extra.
        if (pendingIntent != 0) {
            viewPager.setCurrentItem(pendingIntent);
            currentPosition = pendingIntent;
        }

    }

    private void initTitleBar() {
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        tabs = new ArrayList<>();
        tabs.clear();
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_msg_center);
        titlebarView.setRightBtnImage(R.drawable.icon_delete);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list on the current tab, it toasts and returns without a dialog.
                // Otherwise the dialog title and text take titleArr[currentPosition], whose order
                // matches the tabs, and confirming deletes on the tab that is current when the
                // button is pressed.
                if (getDateListSize(currentPosition) == 0) {
                    ToastUtil.toastShort("暂无消息");
                    return;
                }
                String title = "删除" + titleArr[currentPosition];
                String des = "确认删除所有" + titleArr[currentPosition] + "?";
                DialogUtils.showNormalDialog(MsgActivity.this, title, des, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteMessage(currentPosition);
                        dialog.dismiss();
                    }
                }, null);

            }
        });
        // Added in the same order as titleArr and fragmentList.
        tabs.add("提醒");
        tabs.add("关注记录");
        tabs.add("通知");
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
    }

    public void initSeleteMode() {
    }


    /**
     * Called by MsgFragment when its list becomes empty.
     */
    public void hideBottomLayout() {
        isShowDelete = false;
        bottom_layout.setVisibility(View.GONE);
    }

    private boolean isShowDelete = false;

    public void showRightBtn(boolean isShow) {
        titlebarView.setRightBtnImage(R.drawable.icon_delete);
    }

    /**
     * tv_cancel toggles select-all. When isChoice is false, it selects every item in the current
     * fragment. When it is true, it clears the selection but keeps the dots visible. The label is
     * switched each time, and isChoice is flipped after the action.
     */
    private void initBottomLayout() {
        TextView view = findViewById(R.id.tv_cancel);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChoice) {
                    view.setText("全不选");
                    showDeleteAll(currentPosition);
                } else {
                    view.setText("全选");
                    showDeleteChoice(currentPosition);
                }
                isChoice = !isChoice;
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Called by MsgFragment after each item click, so that the label and isChoice match whether
     * all items are selected. The next tv_cancel click then does the opposite action.
     */
    public void setChoiceText(boolean isChoice) {
        TextView view = findViewById(R.id.tv_cancel);
        if (!isChoice) {
            this.isChoice = false;
            view.setText("全选");
        } else {
            this.isChoice = true;
            view.setText("全不选");
        }
    }

    /**
     * Positions 0, 1 and 2 map to the three fragments, and any other position does nothing; the
     * helpers below follow the same mapping.
     */
    private void showDeleteAll(int position) {
        if (position == 0) {
            mFragment.showDeleteAll(true);
        } else if (position == 1) {
            followFragment.showDeleteAll(true);
        } else if (position == 2) {
            noticeFragment.showDeleteAll(true);
        }
    }

    private void showDeleteDot(int position, boolean isShow) {
        if (position == 0) {
            mFragment.showDeleteDot(isShow);
        } else if (position == 1) {
            followFragment.showDeleteDot(isShow);
        } else if (position == 2) {
            noticeFragment.showDeleteDot(isShow);
        }
    }

    private void showDeleteChoice(int position) {
        if (position == 0) {
            mFragment.showDeleteChoice(false);
        } else if (position == 1) {
            followFragment.showDeleteChoice(false);
        } else if (position == 2) {
            noticeFragment.showDeleteChoice(false);
        }
    }

    private void deleteMessage(int position) {
        if (position == 0) {
            mFragment.deleteMessage();
        } else if (position == 1) {
            followFragment.deleteMessage();
        } else if (position == 2) {
            noticeFragment.deleteMessage();
        }
    }

    /**
     * Returns 0 for an unknown position, which the delete button treats as an empty list.
     */
    private int getDateListSize(int position) {
        int listSize = 0;
        if (position == 0) {
            listSize = mFragment.getDataListSize();
        } else if (position == 1) {
            listSize = followFragment.getDataListSize();
        } else if (position == 2) {
            listSize = noticeFragment.getDataListSize();
        }
        return listSize;
    }

    /**
     * Runs on the main thread. The first three event types open page 0, the next three open page
     * 1, and the last two open page 2. Any other type leaves the pager unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subRefresh(MsgEvent msgEvent) {
        switch (msgEvent.getType()) {
            case "photograph":
            case "lowBattery":
            case "rail":
                viewPager.setCurrentItem(0);
                break;
            case "applicationRrecord":
            case "applicationOvertime":
            case "checkedResults":
                viewPager.setCurrentItem(1);
                break;
            case "systemUpdate":
            case "identityTransfered":
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus no longer holds this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
