/*
 * Receives the result of a screen capture; the bitmap may be null.
 */
package com.sankuai.wme.asg.wrapper;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

/**
 * 截屏回调
 */

public interface ICaptureCallBack {
    void onTake(@Nullable Bitmap bitmap);
}
