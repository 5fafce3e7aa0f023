package com.lk.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * activity 基类: a title bar above every layout (unless setNotitlbar was called before
 * setContentView), view binding, AppManager registration and a loading dialog. The title bar's
 * buttons are wired by the subclasses.
 */
public class BaseActivity extends RxAppCompatActivity {
    protected String Tag = "watch";
    protected Context context;
    protected Activity activity;
    protected TitlebarView titlebarView;
    protected LoadingDialog loadingDialog;
    private boolean hastitle = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(Tag, "Activity: " + getClass().getSimpleName());
        context = this;
        activity = this;
        // Paired with AppManager.pop in onDestroy.
        AppManager.addActivity(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (hastitle) {
            LinearLayout mMainLayout = new LinearLayout(this);
            mMainLayout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams iabParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titlebarView = new TitlebarView(this);
            mMainLayout.addView(titlebarView, iabParams);
            View mContentView = LayoutInflater.from(this).inflate(layoutResID, mMainLayout, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMainLayout.addView(mContentView, params);
            setContentView(mMainLayout);
        } else {
            super.setContentView(layoutResID);
        }
        ButterKnife.bind(this);
    }

    /**
     * Call before setContentView.
     */
    public void setNotitlbar() {
        hastitle = false;
    }

    /**
     * The left title bar button finishes the activity. Needs the title bar.
     */
    protected void titlebarSetLeftFinish() {
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One dialog is created lazily and reused; each call only updates its text and shows it.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setText(msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
        AppManager.pop(this);
    }
}
