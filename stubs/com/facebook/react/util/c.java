// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.util;

import android.app.Activity;
import android.content.res.Resources;

/** Status bar helper, under the obfuscated name part of the app calls it by. */
public class c {

    /** Height in pixels of the system status bar, from the framework's status_bar_height dimension; 0 if unknown. */
    public static int a(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
