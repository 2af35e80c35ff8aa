/*
 * A Picasso transformation that rounds the corners of a loaded bitmap through BitmapUtils. It is
 * shared through the single INSTANCE built in the static block.
 */
package com.meituan.msc.modules.page.widget;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.BitmapUtils;
import com.squareup.picasso.Transformation;

public final class RoundTransformation implements Transformation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RoundTransformation INSTANCE;


    static {
        Paladin.record(5318338530991972187L);
        INSTANCE = new RoundTransformation();
    }

    private static RoundTransformation getInstance() {
        return INSTANCE;
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        return BitmapUtils.roundCorners(source, source.getWidth(), 0);
    }

    @Override
    public final String key() {
        return "com.meituan.mmp.lib.widget.RoundTransformation";
    }
}
