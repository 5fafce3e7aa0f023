/*
 * Maps a TTFeedAd's title, description, icon, images and button text onto an anonymous
 * YdNativePojo subclass. The subclass keeps the container passed to bindViewGroup and passes it,
 * along with the click views, to registerViewForInteraction. The SDK listener then forwards clicks
 * and the first show to the adapter under the pojo's uuid.
 */
package com.yd.tt.config;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yd.base.pojo.YdNativePojo;
import com.yd.tt.TtNativeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条信息流广告转为 YdNativePojo，展示与点击经适配器上报
 */
public class TtPojoTransfer {

    public YdNativePojo ttToYd(final TTFeedAd ad, final TtNativeAdapter adapter) {
        YdNativePojo pojo = new YdNativePojo() {
            // Per-pojo state, written by bindViewGroup and read by bindClickViews.
            private ViewGroup container;

            @Override
            public void bindViewGroup(ViewGroup viewGroup) {
                container = viewGroup;
            }

            // The same list is passed as both the click views and the creative views, so a tap may
            // come through either callback, and both report a click.
            @Override
            public void bindClickViews(List<View> viewList) {
                // 须先 bindViewGroup，容器由 SDK 用于曝光统计
                ad.registerViewForInteraction(container, viewList, viewList, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                        adapter.reportClick(uuid);
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                        adapter.reportClick(uuid);
                    }

                    @Override
                    public void onAdShow(TTNativeAd ttNativeAd) {
                        // isReportDisplay guards against repeated show callbacks, for example
                        // after rebinding, so each pojo reports exposure at most once.
                        if (!isReportDisplay) {
                            isReportDisplay = true;
                            adapter.reportExposure(uuid);
                        }
                    }
                });
            }

            // render and reportDisplay do nothing here. Exposure is reported through onAdShow
            // instead.
            @Override
            public void render() {

            }

            @Override
            public void reportDisplay() {

            }
        };
        pojo.title = ad.getTitle();
        pojo.desc = ad.getDescription();
        // iconUrl stays unset when the ad has no icon.
        if (ad.getIcon() != null) {
            pojo.iconUrl = ad.getIcon().getImageUrl();
        }
        List<String> imgList = new ArrayList<>();
        List<TTImage> images = ad.getImageList();
        if (images != null) {
            for (TTImage image : images) {
                // Null images are skipped, so imgList can be shorter than the SDK's list.
                if (image != null) {
                    imgList.add(image.getImageUrl());
                }
            }
        }
        pojo.imgList = imgList;
        // imgUrl is the first image, so three images give the first URL. With no images it stays
        // unset.
        if (imgList.size() > 0) {
            pojo.imgUrl = imgList.get(0);
        }
        pojo.btnText = ad.getButtonText();
        return pojo;
    }
}
