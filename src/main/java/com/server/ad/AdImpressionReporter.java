/*
 * Fires tracking GET requests for an ad's pre-impression, impression and click notice URLs, first
 * substituting size and touch-coordinate macros into each one. The impression paths pass 0 for the
 * view width and height, while clicks pass the clicked view's measured size. The stored lists are
 * never modified, and every response or error is ignored.
 */
package com.server.ad;

import com.server.pojo.AdInfoPoJo;
import com.server.util.ServerHttpUtils;
import com.yd.config.http.HttpCallbackStringListener;

import java.util.List;

public class AdImpressionReporter {
    /**
     * Lazily created singleton; it keeps no state, so sharing it across ads is harmless.
     */
    private static AdImpressionReporter instance;

    public static AdImpressionReporter getInstance() {
        if (instance == null) {
            synchronized (AdImpressionReporter.class) {
                instance = new AdImpressionReporter();
            }
        }
        return instance;
    }

    /**
     * Package-private and used before the impression itself; a null list sends nothing.
     */
    void reportBeforeImpress(AdInfoPoJo pojo) {
        sendNoticeList(pojo, pojo.before_impress_notice_urls);
    }

    public void reportImpress(AdInfoPoJo pojo) {
        sendNoticeList(pojo, pojo.impress_notice_urls);
    }

   

    /**
     * A null or empty list returns at once. The substituted URL is only sent, never written back
     * to the list.
     */
    private void sendNotices(AdInfoPoJo pojo, List<String> list,int width,int height) {
        if (list==null||list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final String url = replaceMacros(list.get(i), pojo,width,height);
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

    /**
     * Impression URLs get 0 for the view size, so __WIDTH__ and __HEIGHT__ become "0" there, while
     * __REQ_WIDTH__ and __REQ_HEIGHT__ still carry the ad's requested size.
     */
    private void sendNoticeList(AdInfoPoJo pojo, List<String> impressNoticeUrls) {
        sendNotices(pojo,impressNoticeUrls,0,0);
    }


    /**
     * 如果是点击
     */
    public void reportClick(AdInfoPoJo pojo, int width, int height) {
        // The w and h passed in are the clicked view's on-screen size in pixels.
        sendNotices(pojo,pojo.click_notice_urls,width,height);
    }

    /**
     * The REQ tokens take the size stored on the ad, while __WIDTH__ and __HEIGHT__ take the
     * arguments. "__WIDTH__" is not a substring of "__REQ_WIDTH__", so the order of replacement
     * does not matter. For example, "w=__WIDTH__&x=__DOWN_X__" with width 320 and a down_x of 12
     * becomes "w=320&x=12". The _AZMX_, _AZMY_, _AZCX_ and _AZCY_ tokens are aliases for the same
     * down and up values.
     */
    String replaceMacros(String url, AdInfoPoJo adInfo, int width, int height) {
        String downX = String.valueOf(adInfo.down_x);
        String downY = String.valueOf(adInfo.down_y);
        String upX = String.valueOf(adInfo.up_x);
        String upY = String.valueOf(adInfo.up_y);
        int reqWidth = adInfo.width;
        int reqHeight = adInfo.height;

        return url.replaceAll("__REQ_WIDTH__", String.valueOf(reqWidth))
                .replaceAll("__REQ_HEIGHT__", String.valueOf(reqHeight))
                .replaceAll("__WIDTH__", String.valueOf(width)).replaceAll("__HEIGHT__", String.valueOf(height))
                .replaceAll("__DOWN_X__", downX).replaceAll("__DOWN_Y__", downY).replaceAll("__UP_X__", upX)
                .replaceAll("__UP_Y__", upY).replaceAll("_AZMX_", downX).replaceAll("_AZMY_", downY).replaceAll("_AZCX_", upX)
                .replaceAll("_AZCY_", upY);
    }
}
