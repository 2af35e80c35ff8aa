// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager.events;

import android.view.MotionEvent;
import android.view.View;

/**
 * The obfuscated name under which part of the app tells React that a native view has started
 * handling a gesture, so that JS stops tracking that touch. No JS touch tracking runs here, so
 * there is no JS touch to cancel.
 */
public final class f {

    private f() {
    }

    public static void a(View view, MotionEvent event) {
    }
}
