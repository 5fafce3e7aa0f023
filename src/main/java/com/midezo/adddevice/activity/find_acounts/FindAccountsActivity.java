/*
 * Shows a numeric code entry view and a confirm button. onCreate sets the layout, injects the
 * presenter, then attaches an input listener to the entry view. The confirm button only closes the
 * screen.
 */
package com.midezo.adddevice.activity.find_acounts;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.customview.NumInputRectView;
import com.lk.baselibrary.MyApplication;

public class FindAccountsActivity extends BasePresenterActivity<FindAccountsPresenter> {

    @BindView(R.id.find_accounts_et_password_input)
    NumInputRectView piv_number_input;

    @BindView(R.id.find_accounts_btn_ensure)
    Button btn_ensure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_acounts);

        DaggerFindAccountsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);

        // initView dereferences piv_number_input, so it must run after the layout is set and that
        // field is bound.
        initView();
    }

    private void initView() {
        piv_number_input.setOnInputListener(new NumInputRectView.OnInputListener() {
            @Override
            public void onPasswordFinished(String input) {
            }
        });
    }

    @OnClick(R.id.find_accounts_btn_ensure)
    public void ensure(View view) {
        // finish() returns to the previous screen without setting a result.
        finish();
    }

    @Override
    public int getTitleText() {
        return R.string.title_find_accounts;
    }
}
