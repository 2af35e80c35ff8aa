/*
 * Callback that reports a found RectF for an oceansId, or an error for that id.
 */
package com.sankuai.wme.asg.model;

import android.graphics.RectF;

public interface FindRectCallBack {
    void onSuccess(String oceansId, RectF rect);

    void onError(String oceansId);
}
