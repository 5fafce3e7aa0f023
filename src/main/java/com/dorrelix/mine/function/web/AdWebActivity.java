package com.dorrelix.mine.function.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrelix.mine.R;
import com.lk.baselibrary.base.BaseActivity;

/**
 * 首页轮播广告的网页：Intent 携带 "adUrl"（网页地址）和 "adTitle"（标题）
 */
public class AdWebActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_web);
        titlebarSetLeftFinish();

        String url = getIntent().getStringExtra("adUrl");
        String title = getIntent().getStringExtra("adTitle");
        titlebarView.setTitle(title == null ? "广告" : title);

        mWebView = findViewById(R.id.web_view);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 加载期间显示加载框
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
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissLoadingDialog();
    }
}
