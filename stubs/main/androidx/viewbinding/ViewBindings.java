// Stand-in for androidx.databinding:viewbinding, which the registry does not serve: the lookup
// that the generated binding classes use for views inside included layouts.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** Finds the view with the given id below one of rootView's children, not in rootView itself. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
