package binding;

import android.view.View;

/**
 * Look-ups used by the *_ViewBinding classes. A required view that is missing, or of another
 * type, fails with the description of the field it was meant for.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View findView(View source, int id, String who) {
        return source.findViewById(id);
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = source.getResources().getResourceEntryName(id);
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                    + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    /** Casts the view with this id, found in the given view (itself or a descendant). */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        View found = findRequiredView(view, id, who);
        if (!cls.isInstance(found)) {
            String name = found.getResources().getResourceEntryName(id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type.");
        }
        return cls.cast(found);
    }
}
