// Stand-in for TwinklingRefreshLayout's IBottomView (com.lcodecore.tkrefreshlayout, not served by the registry).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * The footer shown while pulling up and loading more.
 */
public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
