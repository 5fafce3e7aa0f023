package com.lk.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity 基类（带生命周期绑定）。
 * Order of the hooks: onCreate registers the activity with AppManager and runs daggerInit, so the
 * injected fields exist when the subclass's onCreate continues. setContentView adds the title bar
 * (unless setNotitlbar was called before it), binds the views and then runs titleInit.
 */
public abstract class RxBaseActivity extends RxAppCompatActivity {
    protected String Tag = "watch";
    protected Context context;
    protected Activity activity;
    protected TitlebarView titlebarView;
    /**
     * True by default; setNotitlbar must run before setContentView to take effect.
     */
    private boolean hastitle = true;

    /**
     * Builds the Dagger component and injects this activity. Runs inside super.onCreate.
     */
    public abstract void daggerInit();

    /**
     * Sets up the title bar. Runs at the end of setContentView, after the views are bound;
     * titlebarView is null there when setNotitlbar was called.
     */
    public abstract void titleInit();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(Tag, "Activity: " + getClass().getSimpleName());
        context = this;
        activity = this;
        // Paired with AppManager.pop in onDestroy.
        AppManager.addActivity(this);
        daggerInit();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (hastitle) {
            // A vertical wrapper holding the title bar above the inflated layout.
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
            // The View overload, so this method is not entered again.
            setContentView(mMainLayout);
        } else {
            super.setContentView(layoutResID);
        }
        // Binding happens after the final content is set, so views resolve inside the wrapper.
        ButterKnife.bind(this);
        titleInit();
    }

    /**
     * Has no effect on a layout that is already set.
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
     * Starts the activity with the app's enter and exit animations.
     */
    public void Jump2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
    }

    /**
     * Starts the intent with the system's default transition.
     */
    public void startActivityNormal(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * Whether ads are switched on; the flag "open_ad" comes from the server's ad config.
     */
    public boolean isOpenAd() {
        return SpHelper.init(this).getBoolean("open_ad", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.pop(this);
    }
}
