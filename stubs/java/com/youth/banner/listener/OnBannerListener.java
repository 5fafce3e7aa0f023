// Stand-in for Banner 1.x's OnBannerListener (com.youth.banner 1.x, not served by the registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
