/*
 * Hosts a web page in a WebView, with a title bar and a status view shown in place of the page
 * when there is no network. onCreate marks the window secure, sets up the title bar, the status
 * view's retry callback and the WebView settings and clients, then loads the fixed start address
 * if connected or shows the no-network state otherwise. The page title replaces the bar title as
 * it arrives. Back navigation, from the bar button or the system key, steps back through web
 * history and closes the screen on the start address.
 */
package com.branolin.watch.activities.lesson;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.branolin.watch.R;

public class LessonActivity extends BaseActivity {
    @BindView(R.id.web_act_lession)
    WebView mWebView;
    @BindView(R.id.sv_lesson)
    StatusView svLesson;
    /**
     * Fixed start address; back() and the retry handler compare the WebView's current URL with it
     * by exact string equality, so a URL differing in any character, for example after a redirect,
     * counts as another page.
     */
    private static final String webUrl="https://channel.feimooc.com/?channelId=YOUR_CHANNEL_ID";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        titlebarView.setTitle("学堂");
        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        svLesson.setCallback(new StatusView.statusCallback() {
            @Override
            public void click() {
                // Retry path: with a connection the WebView is shown again, and if it has never
                // loaded anything (null URL) or is still on the start address the start address is
                // loaded fresh, otherwise the current page is reloaded. Without a connection the
                // no-network state is shown again.
                if (mWebView != null) {
                    if (NetWorkUtil.isNetConnected(MyApplication.getContext())) {
                        mWebView.setVisibility(View.VISIBLE);
                        svLesson.setVisibility(View.GONE);
                        if (mWebView.getUrl()!=null){
                            if (mWebView.getUrl().equals(webUrl)){
                                mWebView.loadUrl(webUrl);
                            }else {
                                mWebView.reload();
                            }
                        }else {
                            mWebView.loadUrl(webUrl);
                        }
                    } else {
                        mWebView.setVisibility(View.GONE);
                        svLesson.setVisibility(View.VISIBLE);
                        svLesson.show(LayoutStatus.NO_NETWORK, true);
                    }
                }
            }
        });
        if (mWebView != null) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);//启用DOM Storage API
            webSettings.setLoadWithOverviewMode(true);//以概览模式加载页面，缩小以适应屏幕宽度
            webSettings.setUseWideViewPort(true);//用以支持web页面布局中viewport属性
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许window.open方式打开页面
            mWebView.setHorizontalScrollBarEnabled(false);//设置webview水平无滚动条
            mWebView.setVerticalScrollBarEnabled(false);//设置webview 垂直无滚动条
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // The title reported by the page replaces the bar title as soon as it is
                    // received, and onPageFinished sets it again from getTitle().
                    titlebarView.setTitle(title);
                    LogUtil.d("title",title);
                }
            });
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load instead of proceeding, so such a page
                    // is not displayed.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // A finished load swaps the status view out and the WebView in, which also
                    // covers a reload started from the retry handler.
                    svLesson.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    titlebarView.setTitle(mWebView.getTitle());
                }
            });
            if (webUrl != null && !TextUtils.isEmpty(webUrl)) {
                // Connectivity is checked once before the first load; without it the WebView is
                // hidden and the status view shows the no-network state, whose click runs the
                // retry callback above.
                if (NetWorkUtil.isNetConnected(MyApplication.getContext())) {
                    mWebView.loadUrl(webUrl);
                } else {
                    mWebView.setVisibility(View.GONE);
                    svLesson.setVisibility(View.VISIBLE);
                    svLesson.show(LayoutStatus.NO_NETWORK, true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }
    public void back(){
        // On the start address the screen closes even if history exists behind it; elsewhere it
        // goes back when possible and closes otherwise. Example: start, then an article; back
        // returns to start, and a second back finishes.
        if (webUrl.equals(mWebView.getUrl())){
            finish();
        }else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }
}
