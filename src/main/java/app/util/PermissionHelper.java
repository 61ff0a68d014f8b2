package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.hjq.permissions.XXPermissions;

/** Asks for runtime permissions, saying first what they are for. */
public class PermissionHelper {
    public interface PermissionCallback {
        void onGranted();

        default void onDenied() {
        }
    }

    /** The permissions the app asks for at launch. */
    public static final String[] LAUNCH_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Asks for the launch permissions: false when all are granted already, true when it asked. */
    public static boolean requestPermissions(Activity activity, PermissionCallback callback) {
        if (XXPermissions.isGranted(activity, LAUNCH_PERMISSIONS)) {
            return false;
        }
        request(activity, null, callback, LAUNCH_PERMISSIONS);
        return true;
    }

    public static void request(Context context, String desc, String key, PermissionCallback callback,
                               String... permissions) {
        if (!XXPermissions.isGranted(context, permissions) && SpTimeHelper.INSTANCE.isWithinTwoDays(context, key)) {
            callback.onDenied();
            return;
        }
        request(context, desc, new PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                SpTimeHelper.INSTANCE.recordTimestamp(context, key);
                callback.onDenied();
            }
        }, permissions);
    }

    public static void request(Context context, String desc, PermissionCallback callback, String... permissions) {
        if (desc != null && !XXPermissions.isGranted(context, permissions)) {
            Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
        }
        XXPermissions.with((Activity) context).permission(permissions).request((granted, allGranted) -> {
            if (allGranted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        });
    }
}
