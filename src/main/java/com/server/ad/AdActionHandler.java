/*
 * Sends tracking requests for download and install events and starts the download service for an
 * ad. reportNotices picks one of three URL lists on the ad by action code, rewrites the action-id
 * and click-id macros in that list in place, and fires one GET per URL, ignoring the outcome.
 * download forwards a URL and the ad object to DownloadService through an Intent. The click id
 * comes from the view factory singleton, which sets it from a redirect response, so while it is
 * still null the macro becomes an empty string.
 */
package com.server.ad;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.server.download.DownloadService;
import com.server.pojo.AdInfoPoJo;
import com.server.util.ServerHttpUtils;
import com.yd.config.http.HttpCallbackStringListener;
import com.yd.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.List;

public class AdActionHandler {
    /**
     * Lazily created singleton shared by the ad classes; it holds no per-ad state.
     */
    private static AdActionHandler instance;

    public static AdActionHandler  getInstance() {
        if (instance == null) {
            synchronized (AdActionHandler.class) {
                instance = new AdActionHandler ();
            }
        }
        return instance;
    }

    /**
     * Action 4 selects download_start_notice_urls, 5 selects download_notice_urls and 6 selects
     * install_notice_urls. Any other code leaves urls null and sends nothing, and a null pojo or
     * ctx returns before anything is logged.
     */
    public void reportNotices(Context ctx, AdInfoPoJo pojo, int action) {
        if(pojo == null || ctx == null){
            return;
        }
        List<String> urls = null;
        LogcatUtil.i("上报"+action);
        ArrayList<String> newUrls;
        switch (action){
            case 4:
                // The cast requires the stored list to be an ArrayList at runtime, or it throws
                // ClassCastException. The action id written into the URLs is not the action code:
                // case 4 writes 5, case 5 writes 7 and case 6 writes 6. For example,
                // "a=__ACTION_ID__" becomes "a=5" for action 4. Because the list is rewritten in
                // place, a later call finds no macros left and resends the URLs exactly as first
                // substituted.
                newUrls = (ArrayList<String>) pojo.download_start_notice_urls;
                if (newUrls != null){
                    for (int i = 0; i < newUrls.size(); i++) {
                        String url = newUrls.get(i);
                        url = replaceActionId(url,5);
                        newUrls.set(i, url);
                    }
                    pojo.download_start_notice_urls =  newUrls;
                }
                urls = pojo.download_start_notice_urls;
                break;
            case 5:
                newUrls = (ArrayList<String>) pojo.download_notice_urls;
                if (newUrls != null){
                    for (int i = 0; i < newUrls.size(); i++) {
                        String url = newUrls.get(i);
                        url = replaceActionId(url,7);
                        newUrls.set(i, url);
                    }
                    pojo.download_notice_urls = newUrls;
                }
                urls = pojo.download_notice_urls;
                break;
            case 6:
                newUrls = (ArrayList<String>) pojo.install_notice_urls;
                if (newUrls != null){
                    for (int i = 0; i < newUrls.size(); i++) {
                        String url = newUrls.get(i);
                        url = replaceActionId(url, 6);
                        newUrls.set(i, url);
                    }
                    pojo.install_notice_urls = newUrls;
                }
                urls = pojo.install_notice_urls;
                break;
        }
        // Each URL is requested independently and both callbacks are empty, so reporting is
        // best-effort: there is no retry and a failure is never seen.
        if (urls != null){
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                ServerHttpUtils.getInstance().doGet(url, new HttpCallbackStringListener() {
                    @Override
                    public void onSuccess(String response) {//无论成功与否不作处理
                  }
                    @Override
                    public void onError(Exception e) {

                    }
                });;
            }
        }
    }

    /**
     * replaceAll takes a regex pattern, and these tokens contain no metacharacters, so they match
     * literally. A null click id is substituted as the empty string.
     */
    private String replaceActionId(String input, int actionType){
        return  input.replaceAll("__ACTION_ID__", String.valueOf(actionType))
                .replaceAll("__CLICK_ID__",AdViewFactory.getInstance().clickId==null?"":AdViewFactory.getInstance().clickId);
    }

    /**
     * 开始下载任务
     */
     void download(Context ctx, AdInfoPoJo pojo, String url) {

        // A null or empty url skips the service entirely, so nothing is downloaded and no error is
        // raised.
        if (!TextUtils.isEmpty(url)) {
            startDownloadService(ctx, url,pojo);
        }
    }

    /**
     * The Intent targets the application context. The pojo travels as an extra, so it must be
     * Serializable or Parcelable, and the service receives its own deserialized copy rather than
     * this object.
     */
    private void startDownloadService(Context ctx, String url, AdInfoPoJo pojo) {
        Intent it = new Intent(ctx.getApplicationContext(), DownloadService.class);
        it.putExtra("url",url);
        it.putExtra("pojo",pojo);
        ctx.startService(it);
    }

}
