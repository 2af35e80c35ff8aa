// Stand-in for the in-house fragment navigation library's entry point (its graphs, NavigationManager and common.* are absent; not the original).
package com.sankuai.meituan.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.IdRes;
import android.view.View;

/**
 * Finds the navigation controller of a container view in an activity.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    public static NavController findNavController(Activity activity, @IdRes int containerId) {
        return new NavController(activity, containerId);
    }

    /** The navigation controller of the container view (its activity and id). */
    public static NavController findNavigation(View container) {
        Context context = container.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new NavController((Activity) context, container.getId());
    }
}
