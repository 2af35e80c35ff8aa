package com.meituan.msc.views.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;

/**
 * Sets the typeface of its range from a font style, weight and family (see TypefaceStyleUtil),
 * and the font feature settings when given.
 */
public class CustomStyleSpan extends MetricAffectingSpan {

    public final int style;
    public final int weight;
    public final String fontFamily;
    public final String fontFeatureSettings;
    public final AssetManager assetManager;
    public final Context context;

    public CustomStyleSpan(int style, int weight, String fontFamily, String fontFeatureSettings, AssetManager assetManager, Context context) {
        this.style = style;
        this.weight = weight;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.assetManager = assetManager;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(TypefaceStyleUtil.applyStyles(paint.getTypeface(), style, weight, fontFamily, assetManager, context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !TextUtils.isEmpty(fontFeatureSettings)) {
            paint.setFontFeatureSettings(fontFeatureSettings);
        }
    }
}
