/*
 * Turns the decrypted ad configuration JSON into an AdRation that holds a list of Ration entries,
 * each with its own AdPlace list. getAdRation reads the top-level flags and passes each object in
 * rations to getRation, which builds the places. Missing keys fall back to the org.json opt
 * defaults: 0, false or an empty string.
 */
package com.yd.base.util;

import com.yd.base.pojo.AdPlace;
import com.yd.base.pojo.AdRation;
import com.yd.base.pojo.Ration;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析广告配置（已解密的 data）：
 * {"ret":0,"closeADVEntry":false,"closeHMT":false,
 *  "rations":[{"typeKey":"广点通_7","adplaces":[{"appId":"","adPlaceId":"","advertiserId":"","type":7}]}]}
 */
public class AnalyzeJsonUtil {
    private static AnalyzeJsonUtil instance;

    /**
     * The parser has no fields, so every caller gets the same results whichever instance it holds.
     */
    public static AnalyzeJsonUtil getInstance() {
        if (instance == null) {
            synchronized (AnalyzeJsonUtil.class) {
                instance = new AnalyzeJsonUtil();
            }
        }
        return instance;
    }

    /**
     * 解析失败返回 null
     */
    public AdRation getAdRation(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            AdRation adRation = new AdRation();
            adRation.ret = json.optInt("ret");
            adRation.closeADVEntry = json.optBoolean("closeADVEntry");
            adRation.closeHMT = json.optBoolean("closeHMT");
            JSONArray rations = json.optJSONArray("rations");
            // Without a rations array the loop is skipped and only the top-level flags are
            // returned.
            if (rations != null) {
                for (int i = 0; i < rations.length(); i++) {
                    JSONObject rationJson = rations.optJSONObject(i);
                    // Entries that are not objects are skipped, so [obj, 5, obj] yields two
                    // rations in JSON order.
                    if (rationJson != null) {
                        adRation.rations.add(getRation(rationJson));
                    }
                }
            }
            return adRation;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Ration getRation(JSONObject json) {
        Ration ration = new Ration();
        ration.typeKey = json.optString("typeKey");
        JSONArray adplaces = json.optJSONArray("adplaces");
        if (adplaces != null) {
            for (int i = 0; i < adplaces.length(); i++) {
                JSONObject placeJson = adplaces.optJSONObject(i);
                // Entries that are not objects are dropped, so adplaces can be shorter than the
                // JSON array.
                if (placeJson == null) {
                    continue;
                }
                AdPlace adPlace = new AdPlace();
                adPlace.appId = placeJson.optString("appId");
                adPlace.adPlaceId = placeJson.optString("adPlaceId");
                adPlace.advertiserId = placeJson.optString("advertiserId");
                // A missing or unparseable type becomes 0.
                adPlace.type = placeJson.optInt("type");
                ration.adplaces.add(adPlace);
            }
        }
        return ration;
    }
}
