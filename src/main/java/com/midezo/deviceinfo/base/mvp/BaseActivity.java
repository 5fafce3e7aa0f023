/*
 * Base activity for the MVP views: onCreate registers the activity with AppManager and onDestroy
 * removes it. setContentView can wrap the layout under a TitlebarView whose title comes from
 * getTitleText and whose left button acts as back, and ButterKnife binds views after that wrap. It
 * implements the IBaseView navigation, toast and loading calls, adds a transition animation to
 * every startActivity, and hides the soft keyboard on touches no view consumes.
 */
package com.midezo.deviceinfo.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * activity 基类
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseView {

    protected Context context;
    protected LoadingDialog loadingDialog;
    protected TitlebarView titlebarView;

    protected String Tag = "watch";
    /**
     * Must be cleared through setNotitlbar before setContentView is called; afterwards it has no
     * effect on the layout already built.
     */
    private boolean hastitle = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(Tag, "Activity: " + this.getClass().getSimpleName());
        AppManager.addActivity(this);
        context = this;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The plain layout is set first; with a title bar it is replaced below by a fresh
        // inflation inside the wrapper.
        super.setContentView(layoutResID);
        if (hastitle) {

            LinearLayout mMainLayout = new LinearLayout(this);

            mMainLayout.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ViewGroup.LayoutParams iabParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titlebarView = new TitlebarView(this);
            mMainLayout.addView(titlebarView, iabParams);

            // Inflated with a null parent, since the wrapper LinearLayout adds it with its own
            // MATCH_PARENT params under the title bar.
            View mContentView = mInflater.inflate(layoutResID, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mMainLayout.addView(mContentView, params);
            // Calls the View overload, which this class does not override, so this does not
            // recurse back into this method.
            setContentView(mMainLayout);
        }
        // Binding after the wrap means ButterKnife finds views in the final hierarchy.
        ButterKnife.bind(this);

        // Runs only after titlebarView exists and does nothing when the title bar is disabled.
        initTitleBar();
    }

    private void initTitleBar() {
        if (hastitle) {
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

    public abstract int getTitleText();

    protected void titlebarSetLeftFinish() {
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 延时关闭页面(用于显示短暂的toast提示后关闭当前页面)
     */
    protected void finishDelay() {
        // Handler() binds to the calling thread's Looper, so this must be called from a Looper
        // thread such as the UI thread; finish runs 500 ms later.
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
        // Every start, including those from the jump2activity methods, gets the same enter and
        // exit animations.
        overridePendingTransition(R.anim.activity_start_in,
                R.anim.activity_start_out);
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
    public void jump2activityWithData(String name, Parcelable parcelable, Class activity) {
        Intent intent = new Intent(this, activity);
        intent.putExtra(name, parcelable);
        startActivity(intent);
    }

    @Override
    public void jump2activity(Class activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void showLoading(int strId) {
        // One dialog is created lazily and reused; each call just changes its text and shows it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setText(strId);
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //实现点击空白处关闭软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only receives touches that no view consumed, so a DOWN outside input views
        // hides the keyboard of the focused view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }
}
