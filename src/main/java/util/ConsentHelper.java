package util;

import android.app.Activity;

import app.util.PermissionHelper;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/** Asks for the app's permissions, after an explanation dialog when one is wanted. */
public class ConsentHelper {
    public interface ConsentCallback {
        void onResult(boolean allGranted);
    }

    /** The last answer: "none" until asked, then "granted" or "denied". */
    private static String state = "none";
    private final Activity activity;
    private boolean showDialog = true;
    private boolean cancelable = true;

    private ConsentHelper(Activity activity) {
        this.activity = activity;
    }

    public static ConsentHelper with(Activity activity) {
        return new ConsentHelper(activity);
    }

    public static String getState() {
        return state;
    }

    public ConsentHelper setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public ConsentHelper setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void request(ConsentCallback callback) {
        if (!showDialog) {
            ask(callback);
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage("需要存储与图片权限，用于保存与选择图片")
                .setCancelable(cancelable)
                .addAction("拒绝", (dialog, index) -> {
                    dialog.dismiss();
                    answer(callback, false);
                })
                .addAction("同意", (dialog, index) -> {
                    dialog.dismiss();
                    ask(callback);
                })
                .show();
    }

    private void ask(ConsentCallback callback) {
        XXPermissions.with(activity).permission(PermissionHelper.LAUNCH_PERMISSIONS)
                .request((granted, allGranted) -> answer(callback, allGranted));
    }

    private static void answer(ConsentCallback callback, boolean allGranted) {
        state = allGranted ? "granted" : "denied";
        callback.onResult(allGranted);
    }
}
