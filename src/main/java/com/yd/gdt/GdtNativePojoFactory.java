/*
 * Builds a YdNativePojo from one native SDK item. It copies the text and image fields and wires
 * the display and click hooks back to the SDK item and to the owning GdtNativeAdapter.
 * getButtonText chooses the call-to-action label from the item's app status.
 */
package com.yd.gdt;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeADDataRef;
import com.yd.base.pojo.YdNativePojo;

import java.util.List;

public class GdtNativePojoFactory {

    public static YdNativePojo createPojo(final NativeADDataRef ref, final GdtNativeAdapter adapter) {
        YdNativePojo pojo = new YdNativePojo() {
            @Override
            public void bindViewGroup(ViewGroup viewGroup) {
                // The SDK is told of exposure on every bind, but the impression report is guarded
                // by isReportDisplay, so each pojo sends it once.
                ref.onExposured(viewGroup);
                if(!isReportDisplay){
                    isReportDisplay=true;
                    adapter.reportDisplay(uuid);
                }
            }

            @Override
            public void bindClickViews(List<View> viewList) {
                for (View view : viewList) {
                    // Replaces any existing click listener on each view. A click is passed to the
                    // SDK item first and then reported through the adapter.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ref.onClicked(v);
                            if (adapter != null) {
                                adapter.reportClick(uuid);
                            }
                        }
                    });
                }
            }

            @Override
            public void render() {

            }

            @Override
            public void reportDisplay() {

            }
        };
        pojo.title = ref.getTitle();
        pojo.desc = ref.getDesc();
        pojo.iconUrl = ref.getIconUrl();
        pojo.imgUrl = ref.getImgUrl();
        pojo.imgList = ref.getImgList();
        pojo.btnText=getButtonText(ref);
        return pojo;
    }

    private static String getButtonText(NativeADDataRef adItem) {
        if (adItem == null) {
            return "……";
        }
        if (adItem.isAPP()) {// 如果广告类型是 app 类型
            // The app status decides the label. The default branch sits in the middle of the
            // switch but still catches only values other than 0, 1, 2, 4, 8 and 16.
            switch (adItem.getAPPStatus()) {// app 广告的状态查询
                case 0:
                    return "点击下载";
                case 1:
                    return "点击启动";
                case 2:
                    return "点击更新";
                case 4:
                    // Progress 37 gives the downloading label with "37%" appended; progress 0 or
                    // below gives the bare label.
                    return "下载中" + (adItem.getProgress() > 0 ? ("" + adItem.getProgress() + "%") : "");
                default:
                    return "查看详情";
                case 16:
                    return "下载失败,点击重试";
                case 8:
                    return "下载完成";
            }
        } else {
            return "查看详情";// 如果非App类广告，显示固定文案：查看详情
        }
    }

}
