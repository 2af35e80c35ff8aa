/*
 * Single-method listener that is handed the new crop rectangle as a RectF.
 */
package com.sankuai.wme.wmproduct.food.view.crop.callback;

import android.graphics.RectF;

public interface CropRectCallback {

    void onCropRectChanged(RectF newCropRect);

}
