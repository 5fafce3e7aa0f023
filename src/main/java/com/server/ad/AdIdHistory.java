/*
 * Keeps a comma-separated list of served ad ids in shared preferences along with the day of the
 * last save, so requests can send them and the list can be dropped once DateUtil.bjDate flags that
 * day.
 */
package com.server.ad;

import android.text.TextUtils;

import com.yd.config.utils.DateUtil;
import com.yd.config.utils.SPUtil;

import java.text.ParseException;
import java.util.Date;

public class AdIdHistory {


    private static AdIdHistory instance;

    /**
     * Creates the instance lazily; the null check runs outside the synchronized block.
     */
    public static AdIdHistory getInstance() {
        if (instance == null) {
            synchronized (AdIdHistory.class) {
                instance = new AdIdHistory();
            }
        }
        return instance;
    }

    /**
     * Appends to the stored list, so a stored "a1" followed by saveId("b2") gives "a1,b2"; the
     * date is refreshed even when adid is empty.
     */
    public void saveId(String adid) {
        if (!TextUtils.isEmpty(adid)) {
            if (TextUtils.isEmpty(getSavedIds())) {
                SPUtil.getInstance().put("last_id_&*", adid);
            } else {
                StringBuilder builder = new StringBuilder(getSavedIds());
                builder.append(",").append(adid);
                SPUtil.getInstance().put("last_id_&*", builder.toString());
            }
        }
        saveDate(DateUtil.getCurrentTimeByDay());
    }

    private void saveDate(String date) {
        SPUtil.getInstance().put("last_id_date", date);
    }

    private String getSavedDate() {
        // With no stored date this defaults to today, so clearExpired compares today against
        // today.
        return SPUtil.getInstance().getString("last_id_date", DateUtil.getCurrentTimeByDay());
    }

    public String getSavedIds() {
        return SPUtil.getInstance().getString("last_id_&*");
    }

    /**
     * Removes only the id list; the stored date stays until the next saveId, and a parse failure
     * is only printed.
     */
    public void clearExpired() {
        try {
            Date lastIdDate = DateUtil.pStringToDate(getSavedDate(), "yyyy-MM-dd");
            if (DateUtil.bjDate(DateUtil.getNowDate(), lastIdDate)) {
                SPUtil.getInstance().remove("last_id_&*");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
