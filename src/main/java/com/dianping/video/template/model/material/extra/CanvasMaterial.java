/*
 * Describes the canvas behind a template's video under the category string "canvases": a fill
 * colour, a canvas type and a blur strength. The type starts at CANVAS_TYPE_COLOR, so a fresh
 * canvas is a colour fill with a colour of 0 until a setter changes it. The colour and the blur
 * strength live side by side in every instance, whatever the type.
 */
package com.dianping.video.template.model.material.extra;

import android.support.annotation.ColorInt;

import com.dianping.video.template.model.TemplateExtraMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

//画布
public class CanvasMaterial extends TemplateExtraMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    public
    @ColorInt
    int mCanvasBackgroundColor; // 画布背景颜色
    /**
     * Set at construction to the colour type, so a canvas that is never given a type is still a
     * colour fill.
     */
    public int mCanvasType = CANVAS_TYPE_COLOR; // 画布类型
    public float mBlurIntensity; // 画布模糊强度

    public static final int CANVAS_TYPE_COLOR = 0; // 画布色值
    public static final int CANVAS_TYPE_BLUR = 1; //画布模糊

    static {
        Paladin.record(-3576351283500227538L);
    }

    public CanvasMaterial(String mId) {
        super("canvases", mId);
    }

    public int getCanvasBackgroundColor() {
        return mCanvasBackgroundColor;
    }

    public void setCanvasBackgroundColor(int backgroundColor) {
        mCanvasBackgroundColor = backgroundColor;
    }

    public int getCanvasType() {
        return mCanvasType;
    }

    /**
     * Takes any int, so values other than the two constants are stored as they are.
     */
    public void setCanvasType(int canvasType) {
        mCanvasType = canvasType;
    }

    public float getBlurIntensity() {
        return mBlurIntensity;
    }

    /**
     * Stored as given, with no range check; it is kept even while the type is colour.
     */
    public void setBlurIntensity(float blurIntensity) {
        mBlurIntensity = blurIntensity;
    }
}
