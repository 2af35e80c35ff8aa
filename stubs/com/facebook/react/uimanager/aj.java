// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewParent;

import com.facebook.react.ReactRootView;

/**
 * The obfuscated name under which part of the app finds the React root view that holds a view.
 */
public final class aj {

    private aj() {
    }

    /** The nearest ReactRootView among view and its ancestors; null when it is in none. */
    public static ReactRootView a(View view) {
        View current = view;
        while (current != null) {
            if (current instanceof ReactRootView) {
                return (ReactRootView) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
