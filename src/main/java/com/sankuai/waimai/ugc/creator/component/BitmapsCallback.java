/*
 * Callback interface that receives a list of bitmaps once they are ready.
 */
package com.sankuai.waimai.ugc.creator.component;

import android.graphics.Bitmap;

import java.util.List;

public interface BitmapsCallback {
    void onBitmapsReady(List<Bitmap> bitmaps);
}
