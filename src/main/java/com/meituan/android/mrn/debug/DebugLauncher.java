// Stand-in for MRN's DebugLauncher (com.meituan.android.mrn.debug, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens MRN's developer screen (MRNDevActivity) from the debug float button of a page.
 */
public class DebugLauncher {

    /** Opens the developer screen for the bundle shown by the given activity. */
    public static void launch(Activity activity, Class hostClass, String bundleName) {
        Intent intent = new Intent(activity, MRNDevActivity.class);
        intent.putExtra("bundleName", bundleName);
        if (hostClass != null) {
            intent.putExtra("hostClass", hostClass.getName());
        }
        activity.startActivity(intent);
    }

    /** Opens the developer screen from a context that is not an activity (a dialog's). */
    public static void launchWithContext(Context context, String bundleName) {
        Intent intent = new Intent(context, MRNDevActivity.class);
        intent.putExtra("bundleName", bundleName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
