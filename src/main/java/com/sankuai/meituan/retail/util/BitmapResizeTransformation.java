/*
 * Image-loader transformation that hands each loaded bitmap and the target view size to
 * ImageUtil2.centerCrop and returns that result unchanged, giving the fill-and-crop behavior the
 * class comment describes.
 */
package com.sankuai.meituan.retail.util;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.utils.ImageUtil2;

/**
 * 改变输出的bitmap大小，铺满imageview， 多余的部分剪裁掉
 */
public final class BitmapResizeTransformation implements BitmapTransformation {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1784501571202853103L);
    }

    @Override
    public final Bitmap transform(final Bitmap bitmap, final int viewWidth, final int viewHeight) {
        Object[] os = {bitmap, new Integer(viewWidth), new Integer(viewHeight)};
        ChangeQuickRedirect changeQuickRedirect = BitmapResizeTransformation.changeQuickRedirect;
        // Unlike the static helpers, this instance method passes this and false to PatchProxy, so
        // a patch receives the transformation object itself.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a920566ab618b8349e4b9a7362a1e951",
                4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "a920566ab618b8349e4b9a7362a1e951");
        }
        return ImageUtil2.centerCrop(bitmap, viewWidth, viewHeight);
    }
}
