/*
 * Screen where the user enters a phone number and sends that number an invitation. After the
 * number passes a format check, it asks the server for an invite token. The request uses the
 * cached user's group, openid and access token plus this app's package, version and channel. It
 * then opens the SMS composer addressed to the number, with the token as the message body. Its
 * network API, Rx helper and data cache are injected in onCreate.
 */
package com.midezo.deviceinfo.activity.invite_member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.ApkUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class InvitedMemActivity extends BaseActivity {

    @BindView(R.id.invited_mem_et_number)
    EditText etNumber;
    @BindView(R.id.invited_mem_btn_ensure)
    Button btnEnsure;
    @Inject
    JokeNetApi mNetApi;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;

    @Inject
    DataCache mDataCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_mem);
        // Injection runs here, after setContentView; ensure dereferences all three injected
        // fields, so it depends on this having run.
        DaggerInvitedMemComponent.builder().appComponent(MyApplication.getAppComponent()).baseModule(new BaseModule()).build().inject(InvitedMemActivity.this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_invited_mem;
    }



    @OnClick(R.id.invited_mem_btn_ensure)
    public void ensure() {
        // An invalid number only shows a short toast, and no request is made.
        if (!UIUtils.isPhoneNum(etNumber.getText().toString())) {
            ToastUtil.showShortToast("请输入正确的手机号码");
        } else {
            ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(context);

            // The request is built from the cached user's credentials and the app info read above.
            // Only onSuccess is overridden here, so error handling is whatever ResponseSubscriber
            // does by default.
            mRxHelper
                    .setLifecycleEvent(ActivityEvent.DESTROY)
                    .getFlowable(mNetApi.getInvitedCode(mDataCache.getUser().getGroupid(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(),appInfo.getPkName(),appInfo.getVersionName(),ApkUtils.getChannel(this)),InvitedMemActivity.this)
                    .subscribeWith(new ResponseSubscriber<InvitedCodeResponse>() {
                        @Override
                        public void onSuccess(InvitedCodeResponse response) {
                            // The number is read from the field again when the response arrives,
                            // so the SMS is addressed to whatever the field holds at that moment.
                            Uri uri = Uri.parse("smsto:"+etNumber.getText().toString());
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            intent.putExtra("sms_body", response.getInviteToken());
                            startActivity(intent);
                        }
                    });
        }
    }
}
