/*
 * Receives a located element's rectangle, or onError when location fails.
 */
package com.sankuai.wme.asg.wrapper;

import android.graphics.RectF;

public interface ElementLocationCallback {
    void onResult(RectF rect);

    void onError();
}
