/*
 * Looks up views by id and casts them. Failures throw IllegalStateException with a readable
 * description instead of returning null or a view of the wrong type.
 */
package wd.sqe.binding;

import android.view.View;

/** Finds and casts the views that a view binding binds. */
public class Utils {

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view " + describe(source, id) + " for " + who + " was not found");
        }
        return view;
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        try {
            // Class.cast passes null through unchanged, so castView on a null view returns null.
            return type.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + describe(view, id) + " for " + who + " is not a "
                    + type.getSimpleName(), e);
        }
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return castView(findRequiredView(source, id, who), id, who, type);
    }

    public static String describe(View view, int id) {
        // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an id
        // with no resource entry. In that case only the numeric id is used.
        try {
            return "'" + view.getResources().getResourceEntryName(id) + "' (" + id + ")";
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
