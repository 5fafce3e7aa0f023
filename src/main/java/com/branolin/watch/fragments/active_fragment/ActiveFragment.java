/*
 * Shows a web page of activities inside a WebView, with pull-to-refresh and a status view that
 * takes over when there is no network. Every load or reload first checks connectivity, and a
 * failed check swaps the refresh layout for the no-network status view. After each page finishes,
 * the current URL decides whether the host's radio group shows, whether the back button shows and
 * whether pull-to-refresh is allowed. The page can call getLocation through the "android" bridge;
 * this checks permission, runs a single AMap location fix, and sends the city name back through
 * the page's setLocation function. One shared instance is kept and cleared on destroy.
 */
package com.branolin.watch.fragments.active_fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.branolin.watch.R;
import com.branolin.watch.activities.main.MainActivity;

public class ActiveFragment extends BaseFragment implements AMapLocationListener, OnRefreshListener {

    /**
     * Index page URL. onPageFinished compares with contains, so any URL that includes it, such as
     * one with a query string, counts as the index.
     */
    private final static String indexUrl = BaseUrl.getBaseUrl() + "tx_activity/index_search.html";
    //查看报名信息页面
    private final static String searchUrl = BaseUrl.getBaseUrl() + "tx_activity/search.html";
    //搜索页面
    private final static String searchTitleUrl = BaseUrl.getBaseUrl() + "tx_activity/search_title.html";
    //选择城市页面
    private final static String cityUrl = BaseUrl.getBaseUrl() + "tx_activity/city.html";
    public static final String TAG = "ActiveFragment";
    /**
     * Shared instance returned by newInstance and cleared in onDestroy.
     */
    private static ActiveFragment activeFragment;
    /**
     * City from the last successful fix. The location callback writes it and the posted runnable
     * trims it.
     */
    private String city = "";
    @BindView(R.id.wv_active)
    WebView wbActive;
    @BindView(R.id.btn_web_active_back)
    ImageView btnCloseWeb;
    @BindView(R.id.rl_wb_active)
    RelativeLayout rlWebActive;
    @BindView(R.id.srfl_active)
    SmartRefreshLayout smflActive;
    @BindView(R.id.sv_active)
    StatusView svActive;
    /**
     * Created lazily in startActiveLocation, then destroyed and nulled in onDestroyView, so each
     * new view builds a fresh client.
     */
    private AMapLocationClient mapLocationClient;

    /**
     * Returns one shared instance: the first call creates it and every later call returns the same
     * object until that instance is destroyed.
     */
    public static ActiveFragment newInstance() {
        if (activeFragment == null) {
            activeFragment = new ActiveFragment();
        }
        return activeFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && wbActive != null && indexUrl != null && !indexUrl.isEmpty()) {
            if (NetWorkUtil.isNetConnected(getContext())) {
                wbActive.loadUrl(indexUrl);
            } else {
                // Offline path: the status view's click callback, set in onViewCreated, is what
                // retries later.
                smflActive.setVisibility(View.GONE);
                svActive.setVisibility(View.VISIBLE);
                svActive.show(LayoutStatus.NO_NETWORK, true);
            }
        }
    }

    @Override
    public View createView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        LogUtil.d(TAG, "createView");
        // The third argument is false so the view is not added to the parent here; the fragment
        // container adds it.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_active, viewGroup, false);
        // Binding must happen here, because onViewCreated and the other callbacks use the bound
        // fields.
        ButterKnife.bind(this, view);
        StatusBarUtil.createTranslucentStatusBarView(getActivity(), 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smflActive.setOnRefreshListener(this);
        svActive.setCallback(new StatusView.statusCallback() {
            @Override
            public void click() {
                if (wbActive != null) {
                    if (NetWorkUtil.isNetConnected(getContext())) {
                        smflActive.setVisibility(View.VISIBLE);
                        svActive.setVisibility(View.GONE);
                        if (wbActive.getUrl() != null) {
                            if (wbActive.getUrl().equals(indexUrl)) {
                                wbActive.loadUrl(indexUrl);
                            } else {
                                wbActive.reload();
                            }
                        } else {
                            wbActive.loadUrl(indexUrl);
                        }
                    } else {
                        smflActive.setVisibility(View.GONE);
                        svActive.setVisibility(View.VISIBLE);
                        svActive.show(LayoutStatus.NO_NETWORK, true);
                    }
                }
            }
        });
        if (wbActive != null) {
            WebSettings webSettings = wbActive.getSettings();
            // JavaScript is needed for the page's setLocation call and for the "android" bridge
            // added below.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            wbActive.setHorizontalScrollBarEnabled(false);
            wbActive.setVerticalScrollBarEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 打开 Mixed Content
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSettings.setBlockNetworkImage(false);
            // With LOAD_NO_CACHE every load goes to the network, which is why connectivity is
            // checked before each load.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            wbActive.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels the load, so that page is not shown.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs on every finished load, error pages included, so the web content is
                    // shown and any refresh spinner is stopped.
                    smflActive.setVisibility(View.VISIBLE);
                    svActive.setVisibility(View.GONE);
                    smflActive.finishRefresh();
                    Log.d(TAG, "onPageFinished" + wbActive.getUrl());
                    if (wbActive != null) {
                        // The host activity's radio group shows only on the index page. The cast
                        // requires the host to be MainActivity.
                        if (!wbActive.getUrl().contains(indexUrl)) {
                            ((MainActivity) getActivity()).getRdGroup().setVisibility(View.GONE);
                        } else {
                            ((MainActivity) getActivity()).getRdGroup().setVisibility(View.VISIBLE);
                        }
                        // The back button stays hidden on the index, search, search-title and city
                        // pages, and shows on every other page.
                        if (wbActive.getUrl().contains(indexUrl) || wbActive.getUrl().contains(searchUrl) || wbActive.getUrl().contains(searchTitleUrl) || wbActive.getUrl().contains(cityUrl)) {
                            btnCloseWeb.setVisibility(View.GONE);
                        } else {
                            btnCloseWeb.setVisibility(View.VISIBLE);
                        }
                    }
                    if (smflActive != null && wbActive != null) {
                        // Pull-to-refresh is off on the search, search-title and city pages and on
                        // everywhere else, the index included.
                        if (wbActive.getUrl().contains(searchTitleUrl) || wbActive.getUrl().contains(searchUrl) || wbActive.getUrl().contains(cityUrl)) {
                            smflActive.setEnableRefresh(false);
                        } else {
                            smflActive.setEnableRefresh(true);
                        }
                    }

                }

            });
            if (indexUrl != null && !TextUtils.isEmpty(indexUrl)) {
            }
            // Exposes this fragment's @JavascriptInterface methods, here only getLocation, to page
            // scripts under the name "android".
            wbActive.addJavascriptInterface(this, "android");
        }
    }

    private void initLocation() {
        // From API 23 the permission is checked at run time. If it is not granted, the request
        // goes to the host activity with code 1111 and no fix starts in this call.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startActiveLocation();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1111);
            }
        } else {
            startActiveLocation();
        }
    }

    public void startActiveLocation() {
        // The client and its options are built once per view: high accuracy, a single fix, with
        // address. Later calls reuse them.
        if (mapLocationClient == null) {
            mapLocationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mapLocationClient.setLocationOption(option);
        }
        // Stopping before starting restarts the single-fix request even if an earlier one is still
        // pending.
        mapLocationClient.stopLocation();
        mapLocationClient.startLocation();
        mapLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is a successful fix. Other codes are ignored, so the page gets no
        // setLocation call.
        if (aMapLocation.getErrorCode() == 0) {
            city = aMapLocation.getCity();
            Log.d(TAG, city);
            // Posting runs the JavaScript call on the WebView's own thread.
            wbActive.post(new Runnable() {
                @Override
                public void run() {
                    // If the name contains that character, its last character is dropped. For
                    // example, a four-character name becomes its first three characters.
                    if (city != null && city.contains("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    String s = "javascript:setLocation('%s');";
                    // The city is placed inside single quotes in the script without escaping, and
                    // a null city is formatted as the text null.
                    String cmd = String.format(s, city);
                    Log.d("cmd", cmd);
                    wbActive.loadUrl(cmd);
                }
            });
        }
    }

    @JavascriptInterface
    public void getLocation() {
        initLocation();
    }


    @OnClick(R.id.btn_web_active_back)
    public void back() {
        if (wbActive != null) {
            getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }
    }


    public WebView getWbActive() {
        // Null before createView binds the views and after they are unbound.
        return wbActive;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads the current page. When offline, the no-network view is shown
        // with false, where the other no-network paths pass true.
        if (NetWorkUtil.isNetConnected(getContext())) {
            wbActive.reload();

        } else {
            smflActive.setVisibility(View.GONE);
            svActive.setVisibility(View.VISIBLE);
            svActive.show(LayoutStatus.NO_NETWORK, false);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the location client before the view goes away; the next view creates a new one.
        if (mapLocationClient != null) {
            mapLocationClient.onDestroy();
            mapLocationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the shared reference only when it still points to this instance, so destroying an
        // older instance does not drop a newer one.
        if (activeFragment == this) {
            activeFragment = null;
        }
        super.onDestroy();
    }



}
