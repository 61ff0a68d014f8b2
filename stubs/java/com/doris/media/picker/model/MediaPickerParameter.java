/*
 * Replacement for com.doris.media.picker (not served by Maven Central): what to pick, set up
 * fluently and handed to MediaPickerContract.
 */
package com.doris.media.picker.model;

public class MediaPickerParameter {
    private String mimeType = "*/*";

    /** Picks images only. */
    public MediaPickerParameter image() {
        mimeType = "image/*";
        return this;
    }

    /** Not needed: the activity result registry assigns the launch's own code. */
    public MediaPickerParameter requestCode(int requestCode) {
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }
}
