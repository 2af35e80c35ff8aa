/*
 * Single-method listener that is handed the updated crop rectangle as a RectF.
 */
package com.sankuai.wme.wmproduct.food.view.crop.callback;

import android.graphics.RectF;

public interface CropRectListener {

    void onCropRectUpdated(RectF cropRect);

}
