/*
 * Picasso transformation that passes each bitmap, its width and 0 to BitmapUtils.roundCorners and
 * returns the result.
 */
package com.meituan.mmp.lib.widget;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.BitmapUtils;
import com.squareup.picasso.Transformation;

/**
 * Picasso 生成圆角图的转换器
 */
public final class RoundTransformation implements Transformation {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3221932316019169960L);
    }

    /**
     * One shared instance, since the transformation holds no state.
     */
    public static final RoundTransformation INSTANCE = new RoundTransformation();

    private static RoundTransformation getInstance() {
        return INSTANCE;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        return BitmapUtils.roundCorners(bitmap, bitmap.getWidth(), 0);
    }

    @Override
    public String key() {
        // Picasso uses this constant as part of its cache key, so every use of this transformation
        // shares cached results.
        return "com.meituan.mmp.lib.widget.RoundTransformation";
    }
}
