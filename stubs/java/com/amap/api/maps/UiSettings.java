// Stand-in for the AMap 3D map SDK's UiSettings (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps;

/**
 * The map's on-screen controls. This stand-in draws no controls; it keeps the settings.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled = true;
    private int logoPosition;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setLogoPosition(int position) {
        this.logoPosition = position;
    }

    public int getLogoPosition() {
        return logoPosition;
    }
}
