package ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes in pixels and dp. */
public class ScreenUtils {
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getWidthDp(Context context) {
        return pxToDp(context, getWidthPx(context));
    }

    public static float pxToDp(Context context, int px) {
        return px / metrics(context).density;
    }
}
