// Stand-in for NewbieGuide 1.x's OnGuideChangedListener (com.app.hubert.library, not served by the registry).
package com.app.hubert.library;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
