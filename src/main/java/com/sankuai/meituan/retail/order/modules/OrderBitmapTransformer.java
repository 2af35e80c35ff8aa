/*
 * Implements the image loader's BitmapTransformation hook by center-cropping each bitmap to the
 * requested width and height through ImageUtil2. It has no instance state, so one instance can
 * serve many loads.
 */
package com.sankuai.meituan.retail.order.modules;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.utils.ImageUtil2;

public final class OrderBitmapTransformer implements BitmapTransformation {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6698635086675801074L);
    }

    @Override
    public final Bitmap transform(final Bitmap bitmap, final int width, final int height) {
        return ImageUtil2.centerCrop(bitmap, width, height);
    }
}
