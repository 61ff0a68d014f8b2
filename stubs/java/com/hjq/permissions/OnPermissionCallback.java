/* Replacement for XXPermissions (not served by Maven Central): the answer to a permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions now granted, and whether that is all of those asked for. */
    void onGranted(List<String> permissions, boolean allGranted);
}
