/*
 * Describes a colour filter for a template under the category string "filters": a strength, the
 * path of a LUT image, and an optional Bitmap of that image. The path and the Bitmap are set one
 * by one, and neither setter touches the other, so they can disagree.
 */
package com.dianping.video.template.model.material.extra;

import android.graphics.Bitmap;
import android.support.annotation.FloatRange;

import com.dianping.video.template.model.TemplateExtraMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

//滤镜素材类
public class FilterMaterial extends TemplateExtraMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;

    //滤镜强度 [0, 1]
    public float mIntensity;
    // 滤镜lut图路径
    public String mLutPath;
    // lut图
    public Bitmap bitmap;

    static {
        Paladin.record(3872849168037573362L);
    }

    public FilterMaterial(String mId) {
        super("filters", mId);
    }

    public float getIntensity() {
        return mIntensity;
    }

    public void setIntensity(@FloatRange(from = 0f, to = 1f) float intensity) {
        mIntensity = intensity;
    }

    public String getLutPath() {
        return mLutPath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Holds the Bitmap by reference; it is not loaded from mLutPath here, and null is allowed.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setLutPath(String lutPath) {
        mLutPath = lutPath;
    }
}
