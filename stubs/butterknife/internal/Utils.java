// Stand-in for butterknife.internal.Utils (JakeWharton ButterKnife runtime): the view look-ups the generated
// _ViewBinding classes call.
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

public final class Utils {

    private Utils() {
    }

    /** The view with the id, or an IllegalStateException naming the field or method (who). */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        throw new IllegalStateException("No view " + getResourceEntryName(source, id) + " in the layout for " + who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        return castView(view, id, who, cls);
    }

    /** The view as cls, or an IllegalStateException when it is of another type. */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View " + getResourceEntryName(view, id) + " for " + who + " is not a " + cls.getName(), e);
        }
    }

    private static String getResourceEntryName(View view, int id) {
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
