// Stand-in for PhotoPicker (me.iwf.photopicker, not served by the registry).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks photos for the caller. start() opens PhotoPickerActivity, which lets the system image
 * picker choose and returns the chosen files' paths to the caller's onActivityResult under
 * KEY_SELECTED_PHOTOS (an ArrayList of String) with REQUEST_CODE.
 */
public final class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";

    private PhotoPicker() {
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static final class PhotoPickerBuilder {
        private final Intent extras = new Intent();

        PhotoPickerBuilder() {
            extras.putExtra(EXTRA_MAX_COUNT, 9);
        }

        public PhotoPickerBuilder setPhotoCount(int count) {
            extras.putExtra(EXTRA_MAX_COUNT, count);
            return this;
        }

        /** The system picker decides whether it offers the camera; the flag is passed along. */
        public PhotoPickerBuilder setShowCamera(boolean show) {
            extras.putExtra(EXTRA_SHOW_CAMERA, show);
            return this;
        }

        /** There is no preview step in this stand-in; the flag is passed along. */
        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            extras.putExtra(EXTRA_PREVIEW_ENABLED, enabled);
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtras(extras);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
