// Stand-in for Android Image Cropper's CropImageView settings (com.theartofdev.edmodo.cropper, not served by the registry).
package com.theartofdev.edmodo.cropper;

/**
 * Only the option enums the crop request uses; this stand-in has no crop view.
 */
public class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public enum CropShape {
        RECTANGLE, OVAL
    }
}
