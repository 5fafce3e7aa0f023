// Stand-in for NewbieGuide 1.x (com.app.hubert.library, not served by the registry).
package com.app.hubert.library;

import android.app.Activity;

/**
 * Entry point: NewbieGuide.with(activity)...show().
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
