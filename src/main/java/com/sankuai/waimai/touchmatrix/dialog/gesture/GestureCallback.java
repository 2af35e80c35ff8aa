/*
 * Callback that gets a view's X and Y distances and a navigation-animation flag, and returns a
 * boolean.
 */
package com.sankuai.waimai.touchmatrix.dialog.gesture;

import android.view.View;

public interface GestureCallback {

    boolean onGesture(final View view, final float distanceX, final float distanceY, final boolean isNavAnim);

}
