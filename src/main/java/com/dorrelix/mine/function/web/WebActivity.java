/*
 * Shows a web page in a WebView and displays a loading dialog while pages load. The WEBTYPE extra
 * chooses the page: values 1 to 4 load fixed paths under BaseUrl with their own titles, and any
 * other value falls back to the adUrl and adTitle extras. The fromRegister and isFromLogin extras
 * switch the status bar and title bar to a white style with dark text. newIntent starts the screen
 * for one of the fixed pages; a custom URL needs adUrl and adTitle put on the intent by the
 * caller.
 */
package com.dorrelix.mine.function.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.utils.StatusBarUtil;

public class WebActivity extends BaseActivity {

    private static final String WEBTYPE = "WEBTYPE";
    @BindView(R2.id.web_view)
    WebView mWebView;

    private boolean isFromRegister = false;
    private boolean isFromLogin = false;
    private String url = "";
    private String title = "广告";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is restyled before setContentView, while the title bar changes come after
        // it, where titlebarView is first used.
        isFromRegister = getIntent().getBooleanExtra("fromRegister", false);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        if (isFromRegister || isFromLogin) {
            StatusBarUtil.setColorNoTranslucent(WebActivity.this, getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.module_mine_activity_web);
        if (isFromRegister || isFromLogin) {
            titlebarView.setColor(R.color.white);
            titlebarView.setTitleColor(R.color.c_131313);
            titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        }
        // getStringExtra returns null for an absent extra, so both field defaults are replaced;
        // the default branch below loads only when url is non-null.
        url = getIntent().getStringExtra("adUrl");
        title = getIntent().getStringExtra("adTitle");
        titlebarSetLeftFinish();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Shows the loading dialog when any page starts and dismisses it when that page finishes,
        // so every navigation inside the view brings the dialog back, not only the first load.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading(getString(R.string.loading));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });
        // WEBTYPE defaults to 0 when absent, which leads to the default branch and adUrl. For
        // example, newIntent(ctx, 2) sets the module_mine_about_use title and loads
        // "getway/shiyongshuoming_tx" appended to BaseUrl.getUrl().
        switch (getIntent().getIntExtra(WEBTYPE, 0)) {
            case 1:
                titlebarView.setTitle(R.string.module_mine_about_question);
                mWebView.loadUrl(BaseUrl.getUrl() + "getway/changjianwenti_tx");
                break;
            case 2:
                titlebarView.setTitle(R.string.module_mine_about_use);
                mWebView.loadUrl(BaseUrl.getUrl() + "getway/shiyongshuoming_tx");
                break;
            case 3:
                titlebarView.setTitle("用户服务协议");
                mWebView.loadUrl(BaseUrl.getUrl() + "getway/useragreement_tx");
                break;
            case 4:
                titlebarView.setTitle("二维码丢失？");
                mWebView.loadUrl(BaseUrl.getUrl() + "getway/qrcode_tx");
                break;
            default:
                // With a null url, nothing is loaded and the title is left unchanged.
                if (url != null) {
                    titlebarView.setTitle(title);
                    mWebView.loadUrl(url);
                }
                break;
        }
    }

    /**
     * Dismisses the dialog on stop, so a page still loading when the activity is hidden does not
     * leave the dialog showing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissLoadingDialog();
    }

    /**
     * Sets only WEBTYPE, so it suits the fixed pages 1 to 4; any other type reaches the default
     * branch with no adUrl and loads nothing.
     */
    public static void newIntent(Context mContext, int type) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra(WEBTYPE, type);
        mContext.startActivity(intent);
    }
}
