// Stand-in for AMap search SDK's Inputtips (com.amap.api:search): input tips need AMap's servers, so
// the tips come from a small list of places kept here.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Input tips without a map server: requestInputtipsAsyn answers on the main thread with the
 * places of the list below whose name, district or address holds the keyword.
 */
public final class Inputtips {
    // name, district, address, adcode, type code, latitude, longitude
    private static final String[][] PLACES = {
        {"北京市第一实验小学", "北京市西城区", "前孙公园胡同3号", "110102", "141203", "39.89630", "116.38720"},
        {"北京市朝阳实验小学", "北京市朝阳区", "八里庄北里", "110105", "141203", "39.92480", "116.49260"},
        {"中关村第一小学", "北京市海淀区", "科学院南路甲14号", "110108", "141203", "39.98290", "116.32850"},
        {"人民公园", "上海市黄浦区", "南京西路231号", "310101", "110101", "31.23210", "121.47100"},
        {"深圳市实验学校", "广东省深圳市福田区", "莲花路2009号", "440304", "141202", "22.55700", "114.05200"},
    };

    private InputtipsQuery query;
    private InputtipsListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public final InputtipsQuery getQuery() {
        return query;
    }

    public final void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final List<Tip> requestInputtips() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query == null ? "" : query.getKeyword();
        for (int i = 0; i < PLACES.length; i++) {
            String[] p = PLACES[i];
            if (!keyword.isEmpty() && (p[0].contains(keyword) || p[1].contains(keyword) || p[2].contains(keyword))) {
                Tip tip = new Tip();
                tip.setID("B00" + i);
                tip.setName(p[0]);
                tip.setDistrict(p[1]);
                tip.setAddress(p[2]);
                tip.setAdcode(p[3]);
                tip.setTypeCode(p[4]);
                tip.setPostion(new LatLonPoint(Double.parseDouble(p[5]), Double.parseDouble(p[6])));
                tips.add(tip);
            }
        }
        return tips;
    }

    public final void requestInputtipsAsyn() {
        final List<Tip> tips = requestInputtips();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
