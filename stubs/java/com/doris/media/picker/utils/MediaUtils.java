/*
 * Replacement for com.doris.media.picker (not served by Maven Central): media helpers.
 */
package com.doris.media.picker.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {

    /** Asks the media scanner to scan path, so the gallery sees what was saved there. */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
