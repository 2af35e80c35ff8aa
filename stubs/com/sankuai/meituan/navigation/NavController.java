// Stand-in for the in-house fragment navigation library's controller (no navigation graph ships with the app; not the original).
package com.sankuai.meituan.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Navigates the fragments of one container by the actions of its navigation graph. No graph is
 * loaded, so every action is unknown and navigate fails as the library does for an unknown action.
 * The pages that the app itself puts into the container (by fragment transactions, the page's
 * label as the fragment tag) are followed: the current page, moving up, and the navigated listeners.
 */
public final class NavController {
    private final Activity activity;
    @IdRes
    private final int containerId;

    NavController(Activity activity, @IdRes int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void navigate(@IdRes int actionId, Bundle args) {
        throw new IllegalArgumentException("navigation destination " + actionId + " is unknown to this NavController (container "
                + containerId + " in " + activity.getClass().getName() + ")");
    }

    /** Told each time the container shows a page (its view was created). */
    public interface OnNavigatedListener {
        void onNavigated(@NonNull NavController controller, @NonNull NavDestination destination);
    }

    public void addOnNavigatedListener(final OnNavigatedListener listener) {
        final FragmentManager manager = fragmentManager();
        if (manager == null || listener == null) {
            return;
        }
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f.getId() == containerId) {
                    listener.onNavigated(NavController.this, new NavDestination(f.getTag()));
                }
            }
        }, false);
        NavDestination current = getCurrentEntry();
        if (current != null) {
            listener.onNavigated(this, current);
        }
    }

    /** The page the container shows, or null. */
    public NavDestination getCurrentEntry() {
        FragmentManager manager = fragmentManager();
        Fragment fragment = manager == null ? null : manager.findFragmentById(containerId);
        return fragment == null ? null : new NavDestination(fragment.getTag());
    }

    /** Goes back to the page before the current one; false when there is none. */
    public boolean navigateUp() {
        FragmentManager manager = fragmentManager();
        if (manager == null || manager.getBackStackEntryCount() == 0) {
            return false;
        }
        manager.popBackStack();
        return true;
    }

    private FragmentManager fragmentManager() {
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }
}
