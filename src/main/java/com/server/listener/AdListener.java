/*
 * Callbacks for one ad request: native ad list, failure, click, and a built ad view.
 */
package com.server.listener;

import android.view.View;

import com.server.pojo.AdInfoPoJo;
import com.yd.config.exception.YdError;

import java.util.List;

public interface AdListener {

    void onNativeAdReceived(List<AdInfoPoJo> pojo);

    void onAdFailed(YdError error);

    void onAdClick();

    void onADView(View adView);

}
