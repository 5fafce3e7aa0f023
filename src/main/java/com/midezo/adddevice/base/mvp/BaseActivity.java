/*
 * Base for activities. It registers itself with AppManager on create and removes itself on
 * destroy. It places the content layout under a TitlebarView whose left button finishes the
 * activity, then binds ButterKnife views. It also implements the IBaseView toast and navigation
 * calls, and every navigation goes through the overridden startActivity so it gets the shared
 * transition animation.
 */
package com.midezo.adddevice.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {
    protected String Tag = "watch";
    protected Context context;
    /**
     * Cleared by setNotitlbar, which must run before setContentView for the layout to be shown
     * without a title bar.
     */
    private boolean hastitle = true;

    protected TitlebarView titlebarView;

    public abstract int getTitleText();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(Tag, "Activity: " + getClass().getSimpleName());
        AppManager.addActivity(this);
        context = this;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout is set plainly first; when there is a title bar, it is inflated a second time
        // below and this first copy is replaced.
        super.setContentView(layoutResID);

        if (hastitle) {
            LinearLayout mMainLayout = new LinearLayout(this);
            mMainLayout.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            //添加标题栏
            ViewGroup.LayoutParams iabParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titlebarView = new TitlebarView(this);
            mMainLayout.addView(titlebarView, iabParams);
            //添加内容页面
            View mContentView = mInflater.inflate(layoutResID, null);
            //添加内容区域
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mMainLayout.addView(mContentView, params);
            // Calls the View overload, which this class does not override, so there is no
            // recursion; this view replaces the one set above.
            setContentView(mMainLayout);
        }

        // Binding after the final setContentView makes the annotated fields point at the views
        // actually on screen.
        ButterKnife.bind(this);

        initTitleBar();
    }

    private void initTitleBar() {
        // Null when hastitle was false, so activities without a title bar skip the title and
        // back-button setup.
        if (titlebarView != null) {
            titlebarView.setTitle(getTitleText());
            titlebarSetLeftFinish();
        }
    }

    public void setNotitlbar() {
        hastitle = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.pop(this);
    }

    /**
     * Requires titlebarView to be non-null, so it must not run after setNotitlbar.
     */
    protected void titlebarSetLeftFinish() {
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void finishDelay() {
        // new Handler() uses the calling thread's Looper, so this must be called on such a thread,
        // normally the main one; finish follows 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applied right after the launch so the new activity opens with these enter and exit
        // animations.
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void showLongToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra(key, data);
        startActivity(intent);
    }

    @Override
    public void jump2activity(Class activity) {
        startActivity(new Intent(this, activity));
    }

}
