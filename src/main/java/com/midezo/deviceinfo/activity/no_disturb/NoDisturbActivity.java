/*
 * Shows the watch's no-disturb periods in a swipe-menu list and forwards each user action to the
 * injected presenter. A row tap opens EditNoDisturbActivity in edit mode with the presenter's
 * entry at that position, and the title bar's right button opens it in add mode. Switch toggles
 * and swipe deletes pass the adapter position on. The presenter calls back setDataList,
 * updateStatus and deleteNoDisturb with those same positions, so adapter rows and the presenter's
 * list must stay in the same order.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.edit_no_disturb.EditNoDisturbActivity;
import com.midezo.deviceinfo.adpter.NoDisturbAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 免打扰时段列表：点击条目编辑，开关切换启用，左滑删除，标题栏右侧添加。
 */
public class NoDisturbActivity extends BasePresenterActivity<NoDisturbPresenter> implements NoDisturbContract.IView, TitlebarView.BtnClickListener, OnSwipeMenuItemClickListener {

    @BindView(R.id.no_disturb_srv_list)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.status_view)
    StatusView statusView;

    /**
     * Created with null data; rows appear once the presenter calls setDataList.
     */
    private NoDisturbAdapter mNoDisturbAdapter;

    /**
     * Each row gets one right-side delete item.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 80 dp converted to pixels for the current screen density.
            int width = DisplayUtil.dip2px(NoDisturbActivity.this, 80);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(NoDisturbActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_delete_btn)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setHeight(height)
                    .setWidth(width);
            // Only the right menu gets an item; the left menu is left empty.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_disturb);
        // mPresenter is needed by the listeners set in initView.
        DaggerNoDisturbComponent.builder()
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
        mNoDisturbAdapter = new NoDisturbAdapter(null);
        mNoDisturbAdapter.setOnItemClickListener(new NoDisturbAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NoDisturbActivity.this, EditNoDisturbActivity.class);
                // false marks edit mode for EditNoDisturbActivity; rightClick sends true for add
                // mode.
                intent.putExtra("add_or_edit", false);
                // The entry comes from the presenter's list, so position must index the same order
                // the adapter shows.
                intent.putExtra(EditNoDisturbActivity.INTENT_NO_DISTURB, mPresenter.getNoDisturb(position));
                jump2activity(intent);
            }
        });
        mNoDisturbAdapter.setOnSwitchChangedListener(new NoDisturbAdapter.OnSwitchChangedListener() {
            @Override
            public void onSwitchChanged(int adapterPosition, boolean isChecked) {
                // The switch position goes straight to the presenter, which sends the change and
                // calls updateStatus on success.
                mPresenter.setNoDisturbStatus(adapterPosition, isChecked);
            }
        });
        mSwipeMenuRecyclerView.setAdapter(mNoDisturbAdapter);
        LineDecoration lineDecoration = new LineDecoration(this, ContextCompat.getColor(this, R.color.line_color), 1);
        // needFinalLine(true) asks the decoration for a divider after the last row too.
        lineDecoration.needFinalLine(true);
        mSwipeMenuRecyclerView.addItemDecoration(lineDecoration);

        // Menus come from mSwipeMenuCreator; clicks on their items land in onItemClick below.
        mSwipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(this);
    }

    @Override
    public int getTitleText() {
        return R.string.lbl_hv_fragment_home_no_isturb;
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        Intent intent = new Intent(this, EditNoDisturbActivity.class);
        // No INTENT_NO_DISTURB extra is passed in add mode.
        intent.putExtra("add_or_edit", true);
        jump2activity(intent);
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        // menuPosition and direction are ignored: the single menu item is delete, so any menu
        // click deletes the row. The menu closes before the delete request is sent.
        closeable.smoothCloseMenu();
        mPresenter.deleteNoDisturb(adapterPosition);
    }

    @Override
    public void setDataList(List<NoDisturbResponse> noDisturbs) {
        mNoDisturbAdapter.setItemDataList(noDisturbs);
    }

    @Override
    public void showEmptyPager() {
        mSwipeMenuRecyclerView.setVisibility(View.GONE);
        // The empty state is shown in place of the hidden list; hideEmptyPager reverses both
        // steps.
        statusView.show(LayoutStatus.NO_AUDIO, false);
    }

    @Override
    public void hideEmptyPager() {
        mSwipeMenuRecyclerView.setVisibility(View.VISIBLE);
        statusView.dismiss();
    }

    @Override
    public void deleteNoDisturb(int adapterPosition) {
        // Called only after the server confirmed the delete; the presenter has already removed its
        // own entry at this position.
        mNoDisturbAdapter.delete(adapterPosition);
    }

    @Override
    public void updateStatus(int adapterPosition) {
        // Re-binds just this row so the switch shows the status the presenter stored.
        mNoDisturbAdapter.notifyItemChanged(adapterPosition);
    }
}
