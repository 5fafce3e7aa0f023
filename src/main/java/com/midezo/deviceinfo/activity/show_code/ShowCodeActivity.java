/*
 * Shows the current device's name, IMEI and avatar together with a QR code. onCreate sets the
 * layout and injects the data cache, network API and Rx helper. onStart fills the views from the
 * cached device and first draws a code that encodes only the IMEI. It then requests an invitation
 * base URL from the server; on success the image is replaced by a code for that URL with the IMEI
 * as a query parameter. The request is tied to the destroy lifecycle event through RxHelper.
 */
package com.midezo.deviceinfo.activity.show_code;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.squareup.picasso.Picasso;
import com.branolin.watch.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import javax.inject.Inject;

public class ShowCodeActivity extends BaseActivity {


    @BindView(R.id.show_code_tv_imei)
    TextView tvImei;
    @BindView(R.id.show_code_iv_code)
    ImageView ivCode;
    @BindView(R.id.show_code_tv_invited_code)
    TextView tvInvitedCode;
    @BindView(R.id.tv_code_imei)
    TextView tvCodeImei;
    private String imei;
    @BindView(R.id.civ_code_head)
    CircleImageView circleImageView;


    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    JokeNetApi mNetApi;

    @Inject
    DataCache dataCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_show_code);

        // Injection happens after setContentView and before onStart, which is the first method to
        // use the injected fields.
        DaggerShowCodeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so returning to the screen redraws the labels, avatar and
        // code and sends the request again.
        tvImei.setText(dataCache.getDevice().getName());
        tvCodeImei.setText("IMEI/MEID:"+dataCache.getDevice().getImei());
        // The same drawable serves as both placeholder and error image. It is the boy portrait
        // when sex equals "boy" exactly, and the girl portrait for any other value, including
        // null, because the constant is the receiver of equals.
        Picasso.with(this).load(dataCache.getDevice().getAvator())
                .placeholder("boy".equals(dataCache.getDevice().getSex())
                 ? com.midezo.deviceinfo.R.drawable.icon_boy_head_portrait: com.midezo.deviceinfo.R.drawable.icon_girl_head_portrait)
                .error("boy".equals(dataCache.getDevice().getSex())
                        ? com.midezo.deviceinfo.R.drawable.icon_boy_head_portrait: com.midezo.deviceinfo.R.drawable.icon_girl_head_portrait)
                .into(circleImageView);
        // Until the server answers, the code encodes the bare IMEI. Both sides are given as 250 dp
        // converted to pixels.
        final Bitmap bitmap = CodeUtils.createImage(dataCache.getDevice().getImei(),
                DisplayUtil.dip2px(this, 250.0F),
                DisplayUtil.dip2px(this, 250.0F),
                null);
        ivCode.setImageBitmap(bitmap);
        getUrl();
    }

    @Override
    public int getTitleText() {
        return com.midezo.deviceinfo.R.string.title_code;
    }

    @SuppressLint("CheckResult")
    private void getUrl(){
        // The request carries the user's group id, open id and access token from the cache, plus
        // the app's package name, version name and channel.
        ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(context);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.getInvitedCode(dataCache.getUser().getGroupid()
                        , dataCache.getUser().getOpenid()
                        , dataCache.getUser().getAccesstoken()
                        , appInfo.getPkName()
                        , appInfo.getVersionName()
                        , ApkUtils.getChannel(this))
                        , this).subscribeWith(new ResponseSubscriber<InvitedCodeResponse>() {
            @Override
            public void onSuccess(InvitedCodeResponse response) {
                // Backslashes are stripped from the returned base URL before the IMEI is appended.
                // For example, a base of x\/y with IMEI 123 becomes x/y?imei=123.
                final Bitmap bitmap = CodeUtils.createImage(
                        response.getBaseURL().replace("\\","")+ "?imei="+dataCache.getDevice().getImei(),
                        DisplayUtil.dip2px(context, 250.0F),
                        DisplayUtil.dip2px(context, 250.0F),
                        null);
               ivCode.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected void titlebarSetLeftFinish() {
        super.titlebarSetLeftFinish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back runs the default handling and then the base activity's finishSelf.
        finishSelf();
    }

    @Override
    protected void onDestroy() {
        // The activity is removed from AppManager before the superclass teardown, so the manager
        // stops tracking it once it is destroyed.
        this.finish();
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}
