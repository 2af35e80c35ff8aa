/* Stand-in for Titans' snackbar helper (outside code, not served by a registry; not the original):
 * only what this app calls. */
package com.sankuai.titans.widget;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

public final class SnackbarUtil {

    private SnackbarUtil() {
    }

    /** Shows text briefly in a snackbar on the window of view; nothing without a view or text. */
    public static void showSnackbar(View view, String text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
        }
    }
}
