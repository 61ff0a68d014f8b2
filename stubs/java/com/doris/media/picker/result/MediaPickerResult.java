/*
 * Replacement for com.doris.media.picker (not served by Maven Central): the outcome of a pick.
 */
package com.doris.media.picker.result;

import androidx.annotation.Nullable;

public class MediaPickerResult {
    @Nullable
    private final String path;

    /** path is the picked item's Uri string, or null when nothing was picked. */
    public MediaPickerResult(@Nullable String path) {
        this.path = path;
    }

    /** True when the user picked something. */
    public boolean isPicker() {
        return path != null;
    }

    /** The picked item as a Uri string (Glide loads it as is), or null. */
    @Nullable
    public String getFirstPath() {
        return path;
    }
}
