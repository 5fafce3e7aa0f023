/*
 * Shows the voice reminders in a swipe-menu list and sends user actions to the injected
 * VoiceRemindPresenter, which calls back through the view methods here. onCreate sets the layout,
 * builds the Dagger component to inject the presenter, and only then wires the list in initView,
 * because the click listeners use mPresenter. Tapping a row opens AddVoiceRemindActivity in edit
 * mode through the presenter, while the title bar's right button opens it in add mode. Toggling a
 * row's switch updates its status, and swiping reveals a delete item. The presenter decides
 * whether the list or the empty page is shown.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.add_voice_remind.AddVoiceRemindActivity;
import com.midezo.deviceinfo.adpter.BaseSwipeMenuAdapter;
import com.midezo.deviceinfo.adpter.VoiceRemindAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 描述:定时提醒
 * 备注:VoiceRemindActivity
 */

public class VoiceRemindActivity extends BasePresenterActivity<VoiceRemindPresenter> implements VoiceRemindContract.IView ,TitlebarView.BtnClickListener, OnSwipeMenuItemClickListener {

    /**
     * Filled by the view binding class; it is only usable after the content view has been set.
     */
    @BindView(com.branolin.watch.R.id.voice_remind_smrv)
    public SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    private VoiceRemindAdapter mVoiceRemindAdapter;

    @BindView(com.branolin.watch.R.id.status_view)
    StatusView statusView;

    /**
     * Builds the swipe menu for each row: a single delete item, 80 dp converted to pixels for the
     * current screen, with the full row height.
     */
    private SwipeMenuCreator mSwipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = DisplayUtil.dip2px(VoiceRemindActivity.this,80);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            SwipeMenuItem deleteItem = new SwipeMenuItem(VoiceRemindActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_delete_btn)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setHeight(height)
                    .setWidth(width);

            // Only the right-hand menu gets an item, so a swipe toward the other side shows no
            // menu.
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_remind);

        // The presenter is injected here, before initView registers listeners that call it. build
        // throws if the ActivityModule or AppComponent is missing.
        DaggerVoiceRemindComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        initView();
    }

    private void initView() {
        titlebarView.setRightBtnText(true, R.string.add_no_disturb);
        titlebarView.setTitleBarClickListener(this);

        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear once the presenter calls setDataList.
        mVoiceRemindAdapter = new VoiceRemindAdapter(null, this);
        mVoiceRemindAdapter.setOnItemClickListener(new BaseSwipeMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int adapterPosition) {
                Intent intent = new Intent(VoiceRemindActivity.this, AddVoiceRemindActivity.class);
                // false marks the opened screen as edit mode; rightClick passes true for add mode.
                intent.putExtra("add_or_edit", false);
                // The presenter receives both the row position and the prepared intent and decides
                // how to launch the edit screen.
                mPresenter.jump2add(adapterPosition, intent);
            }
        });
        mVoiceRemindAdapter.setOnSwitchChangedListener(new VoiceRemindAdapter.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(int adapterPosition, boolean isChecked) {
                mPresenter.setVoiceRemindStatus(adapterPosition, isChecked);
            }
        });
        mSwipeMenuRecyclerView.setAdapter(mVoiceRemindAdapter);
        // Draws a divider of width 1 in the line colour between rows, and with needFinalLine also
        // below the last row.
        LineDecoration lineDecoration = new LineDecoration(this, ContextCompat.getColor(this, R.color.line_color), 1);
        lineDecoration.needFinalLine(true);
        mSwipeMenuRecyclerView.addItemDecoration(lineDecoration);

        mSwipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // Swipe-menu clicks arrive at onItemClick below.
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_voice_remind;
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        Intent intent = new Intent(this, AddVoiceRemindActivity.class);
        intent.putExtra("add_or_edit", true);
        jump2activity(intent);
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        // The menu is closed before the delete request. The row itself is removed only when the
        // presenter calls deleteVoiceRemind back.
        closeable.smoothCloseMenu();// 关闭被点击的菜单。
        mPresenter.deleteVoiceRemind(adapterPosition);
    }

    @Override
    public void deleteVoiceRemind(int adapterPosition) {
        // Called back by the presenter and removes the row at the same adapter position that was
        // swiped.
        mVoiceRemindAdapter.delete(adapterPosition);
    }

    @Override
    public void setDataList(List<VoiceRemindInfo> voiceAlarms) {
        mVoiceRemindAdapter.setItemDataList(voiceAlarms);
    }

    @Override
    public void showEmptyPager() {
        // Hides the list and shows the NO_AUDIO status page in its place; hideEmptyPager reverses
        // both steps.
        mSwipeMenuRecyclerView.setVisibility(View.GONE);
        statusView.show(LayoutStatus.NO_AUDIO, false);
    }

    @Override
    public void hideEmptyPager() {
        mSwipeMenuRecyclerView.setVisibility(View.VISIBLE);
        statusView.dismiss();
    }

    @Override
    public void updateReject(int pos, int state) {
        // Redraws only the row at pos so it reflects its changed data.
        mVoiceRemindAdapter.notifyItemChanged(pos);
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }
}
