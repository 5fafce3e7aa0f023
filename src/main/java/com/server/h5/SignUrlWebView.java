/*
 * A WebView preset for HTML ad creatives: scripts and DOM storage are on, scroll bars are off, and
 * the background is transparent so the host layout shows through.
 */
package com.server.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 展示网页形式的广告素材
 */
public class SignUrlWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public SignUrlWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(Color.TRANSPARENT);
        // With a plain WebViewClient, links load inside this view instead of being handed to a
        // browser.
        setWebViewClient(new WebViewClient());
    }
}
