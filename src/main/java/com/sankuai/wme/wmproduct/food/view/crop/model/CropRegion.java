/*
 * Value holder that pairs a crop rectangle with the image rectangle and the scale between them.
 * Its fields are public and mutable, and the private getters can be reached only from inside this
 * class.
 */
package com.sankuai.wme.wmproduct.food.view.crop.model;

import android.graphics.RectF;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 裁剪区域相关数据
 */
public final class CropRegion {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2795358582449406846L);
    }

    public RectF cropRect;

    /* Image TRIM_AREA */
    public RectF imageRect;

    /*剪切框大小和图片比例 */
    public float scale;

    public CropRegion(RectF cropRect, RectF imageRect, float scale) {
        if (PatchProxy.isSupport(new Object[]{cropRect, imageRect, new Float(scale)}, this, changeQuickRedirect, false, "967bc720c61d35e316beeb1fbde663e0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{cropRect, imageRect, new Float(scale)}, this, changeQuickRedirect, false, "967bc720c61d35e316beeb1fbde663e0");
            return;
        }
        // The RectF references are stored, not copied, so any later change the caller makes to
        // those rectangles also shows up here.
        this.cropRect = cropRect;
        this.imageRect = imageRect;
        this.scale = scale;
    }

    private RectF getCropRect() {
        return cropRect;
    }

    private RectF getImageRect() {
        return imageRect;
    }

    private float getScale() {
        return scale;
    }

}
