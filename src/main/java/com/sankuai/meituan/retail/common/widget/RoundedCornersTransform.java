/*
 * Adapts RoundedCornersTransformation to the image loader's BitmapTransformation interface. The
 * three-argument transform ignores its two int arguments and delegates to the parent's
 * single-argument transform. Both constructors pass their arguments straight to the parent.
 */
package com.sankuai.meituan.retail.common.widget;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;

public final class RoundedCornersTransform extends RoundedCornersTransformation implements BitmapTransformation {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-66718938233578390L);
    }

    @Override
    public final Bitmap transform(Bitmap bitmap, int i, int i2) {
        return transform(bitmap);
    }

    public RoundedCornersTransform(int i, int i2, RoundedCornersTransformation.CornerType cornerType) {
        super(i, i2, cornerType);
        // The PatchProxy check runs after super(...), so the parent part is always constructed,
        // even when a registered patch takes over the rest.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), cornerType}, this, changeQuickRedirect, false, "994c5d2c16754d4f959cef14f6aad6a9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), cornerType}, this, changeQuickRedirect, false, "994c5d2c16754d4f959cef14f6aad6a9");
            return;
        }
    }

    public RoundedCornersTransform(int i, int i2) {
        super(i, i2);
    }
}
