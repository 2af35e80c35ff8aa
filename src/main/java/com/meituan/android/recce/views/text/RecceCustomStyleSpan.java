package com.meituan.android.recce.views.text;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Font style, weight, family and font feature settings of a text range; -1 leaves style or
 * weight as the paint has them.
 */
public class RecceCustomStyleSpan extends MetricAffectingSpan implements RecceSpan {
    private final AssetManager mAssetManager;
    private final int mStyle;
    private final int mWeight;
    @Nullable
    private final String mFeatureSettings;
    @Nullable
    private final String mFontFamily;

    public RecceCustomStyleSpan(int fontStyle, int fontWeight, @Nullable String fontFeatureSettings,
            @Nullable String fontFamily, AssetManager assetManager) {
        mStyle = fontStyle;
        mWeight = fontWeight;
        mFeatureSettings = fontFeatureSettings;
        mFontFamily = fontFamily;
        mAssetManager = assetManager;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds, mStyle, mWeight, mFeatureSettings, mFontFamily, mAssetManager);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint, mStyle, mWeight, mFeatureSettings, mFontFamily, mAssetManager);
    }

    public int getStyle() {
        return mStyle;
    }

    public int getWeight() {
        return mWeight;
    }

    @Nullable
    public String getFontFamily() {
        return mFontFamily;
    }

    private static void apply(Paint paint, int style, int weight, @Nullable String fontFeatureSettings,
            @Nullable String family, AssetManager assetManager) {
        Typeface typeface = RecceTypefaceUtils.applyStyles(paint.getTypeface(), style, weight, family, assetManager);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paint.setFontFeatureSettings(fontFeatureSettings);
        }
        paint.setTypeface(typeface);
        paint.setSubpixelText(true);
    }
}
