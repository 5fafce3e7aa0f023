/*
 * Hosts the more-services screen. onCreate sets the title, reads two intent flags and places a
 * TxMoreFragment in the fl_more_fun container. The title bar's left button and the system back key
 * share one exit rule: when either flag is set they start MainActivity before finishing, otherwise
 * they only finish, and both paths then remove the activity from AppManager.
 */
package com.branolin.watch.activities.morefunction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.branolin.watch.R;
import com.branolin.watch.activities.main.MainActivity;
import com.branolin.watch.fragments.more.HomeMoreFragment;
import com.branolin.watch.fragments.new_more.TxMoreFragment;

public class MoreActivity extends BaseActivity implements TitlebarView.BtnClickListener {

    //截屏和路况两个页面判断  返回键确定返回页面不同
    private boolean isFromPhoto = false;
    private boolean isFromTraffic = false;

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        titlebarView.setTitle(R.string.more_server);
        fragmentManager = getSupportFragmentManager();

        //获取返回键点击确定返回的页面
        isFromPhoto = getIntent().getBooleanExtra("fromPhoto", false);
        isFromTraffic = getIntent().getBooleanExtra("fromCheckTraffic", false);

        TxMoreFragment mTIanXinFragment = TxMoreFragment.newInstance();
        HomeMoreFragment mHomeMoreFragment = HomeMoreFragment.newInstance();
        // replace swaps out any fragment already in fl_more_fun, so the container holds only the
        // TxMoreFragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_more_fun, mTIanXinFragment);
        transaction.commit();
        // The listener is registered last, and title bar taps then arrive in leftClick and
        // rightClick.
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        // Missing extras default to false, so a plain launch only finishes and returns to whatever
        // lies beneath it on the back stack.
        if (isFromPhoto || isFromTraffic) {
            Intent intnet = new Intent(this, MainActivity.class);
            this.startActivity(intnet);
            finish();
        } else {
            finish();
        }
        // Runs after either branch, so the activity leaves AppManager's list whichever way it
        // exits.
        AppManager.removeActivity(this);
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key follows the same exit rule as the
        // left title button.
        if (isFromPhoto || isFromTraffic) {

            Intent intnet = new Intent(this, MainActivity.class);
            this.startActivity(intnet);
            finish();
        } else {
            finish();
        }
        AppManager.removeActivity(this);
    }
}
