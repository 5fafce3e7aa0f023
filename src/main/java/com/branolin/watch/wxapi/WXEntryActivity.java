/*
 * Runs a WeChat sign-in from start to end. onCreate registers with the SDK, passes the launching
 * intent to it and, if the WeChat app is installed, sends an authorization request for the
 * user-info scope. onResp receives the SDK's answer; on success the authorization code is
 * exchanged over HTTP for an access token in getWxToken, which then calls getWxUserInfo to fetch
 * the profile. The profile, carrying the token, is posted on the default EventBus and the activity
 * finishes, as it also does on every failure branch. The waitWxResponse flag is set by onReq and
 * onResume and cleared by onResp, so a resume while it is still set closes the activity.
 */
package com.branolin.watch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.midezo.adddevice.R;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信login activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * 绑定微信
     */
    public static final int WX_BIND = 11;
    /**
     * 微信登录
     */
    public static final int WX_LOGIN = 12;
    /**
     * SDK handle created in onCreate and used by every later callback; unregisterApp is called
     * only after the profile has been posted.
     */
    private IWXAPI api;
    private int type;
    /**
     * The APPID, SECRET and CODE placeholders are filled in by getWxToken, which stores the result
     * back into this field.
     */
    private String wxTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    private String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";

    /**
     * Overwritten in onCreate with the "bind_wx" extra, which becomes 0 when the extra is missing.
     */
    private int isBind = WX_LOGIN;
    /**
     * True from a request or resume until onResp runs; onResume uses it to close the screen when
     * no answer came back.
     */
    private boolean waitWxResponse = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx);
        // Hides the navigation bar and status bar while the sign-in is in progress.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        //生成对象，并注册实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        try {
            // Dispatches to onReq or onResp when the activity was started by WeChat; the try keeps
            // a bad intent from stopping the login request below.
            api.handleIntent(getIntent(), this);
            isBind = getIntent().getIntExtra("bind_wx", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without the app there is no way to authorize, so the user sees a toast and the screen
        // closes.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast("您还未安装微信客户端");
            finish();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo grants access to the profile endpoint used later; WeChat echoes the
            // state value back in its response.
            req.scope = "snsapi_userinfo";
            req.state = "wx_login_ypb";
            api.sendReq(req);
        }
    }

    public void openWx(int type) {
    }

    @Override
    public void onReq(BaseReq baseReq) {
        waitWxResponse = true;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The error code alone picks the branch: only ERR_OK continues the login, and every other
        // code closes the screen.
        int requestCode = baseResp.errCode;
        waitWxResponse = false;
        LogUtil.d("WXCode", requestCode + "");
        switch (requestCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showShortToast("您拒绝授权微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The cast holds because the only request this class sends is a SendAuth.Req, so
                // its response is a SendAuth.Resp.
                String code = ((SendAuth.Resp) baseResp).code;
                getWxToken(code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Builds the token URL from the code and queues an OkHttp call; its callbacks run off the main
     * thread, and each failure ends in finish().
     */
    private void getWxToken(String code) {
        OkHttpClient okHttpClient = new OkHttpClient();
        wxTokenUrl = wxTokenUrl.replace("APPID", "YOUR_WX_APP_ID").replace("SECRET", "YOUR_WX_APP_SECRET").replace("CODE", code + "");
        final Request request = new Request.Builder().url(wxTokenUrl).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string before parsing.
                final String responseStr = response.body().string();
                final WXLoginResponse wxLoginResponse = new Gson().fromJson(responseStr, WXLoginResponse.class);
                // An error reply (an expired or reused code) has no token.
                if (wxLoginResponse.getAccess_token() == null) {
                    finish();
                    return;
                }
                getWxUserInfo(wxLoginResponse);
            }
        });
    }

    private void getWxUserInfo(final WXLoginResponse wxLoginResponse) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Fills the profile URL with the token and openid returned by the token call.
        userInfoUrl = userInfoUrl.replace("ACCESS_TOKEN", wxLoginResponse.getAccess_token()).replace("OPENID", wxLoginResponse.getOpenid());
        final Request request = new Request.Builder().url(userInfoUrl).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtil.d("responseStr", responseStr);
                WxUserinfoResponse wxUserinfoResponse = new Gson().fromJson(responseStr, WxUserinfoResponse.class);
                // Copies the token from the first reply into the profile object, so EventBus
                // subscribers receive both in one event.
                wxUserinfoResponse.setLocalAccesstoken(wxLoginResponse.getAccess_token());
                EventBus.getDefault().post(wxUserinfoResponse);
                api.unregisterApp();
                finish();
            }
        });
    }

    /**
     * When WeChat returns to this activity while it is already running, its result arrives here
     * instead of in onCreate; setIntent keeps getIntent current.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("WXCode", "onNewIntent");
        try {
            setIntent(intent);
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only sets the flag; a later resume that finds it still set, because
        // onResp never cleared it, ends the screen.
        if (waitWxResponse) finish();
        waitWxResponse = true;
    }
}
