// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper, not served
// here). The app only names its Guidelines.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines {
        ON
    }
}
