/*
 * Replacement for androidx.viewbinding (not served by Maven Central): the interface that the
 * generated layout bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
