// Stand-in for the touch matrix (marketing touch-point) SDK's display-environment hook (outside SDK piece absent from the tree; not the original).
package com.sankuai.waimai.touchmatrix.show;

import android.app.Activity;

/**
 * Asked before a message is shown: a() whether the app is in the foreground, b() the activity to
 * show it over.
 */
public interface c {
    boolean a();

    Activity b();
}
