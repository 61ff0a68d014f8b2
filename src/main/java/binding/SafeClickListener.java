package binding;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a click following the previous one too soon. */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClickAt = -MIN_INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickAt < MIN_INTERVAL_MS) {
            return;
        }
        lastClickAt = now;
        doClick(v);
    }

    public abstract void doClick(View v);
}
