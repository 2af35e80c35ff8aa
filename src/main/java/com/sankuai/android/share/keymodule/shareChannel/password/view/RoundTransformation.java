/*
 * Sends each bitmap to BitmapUtils.roundCorners along with the bitmap's own width and a zero, and
 * returns a fixed string as its key. A single shared instance is created when the class loads.
 */
package com.sankuai.android.share.keymodule.shareChannel.password.view;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.BitmapUtils;
import com.squareup.picasso.ak;

public final class RoundTransformation implements ak {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RoundTransformation INSTANCE;

    static {
        Paladin.record(8741898799646725889L);
        INSTANCE = new RoundTransformation();
    }

    public static RoundTransformation getInstance() {
        return INSTANCE;
    }

    @Override // com.squareup.picasso.ak
    public final Bitmap transform(Bitmap bitmap) {
        // The width is read from the incoming bitmap, so a null bitmap throws here before
        // roundCorners is reached.
        return BitmapUtils.roundCorners(bitmap, bitmap.getWidth(), 0);
    }

    @Override // com.squareup.picasso.ak
    public final String key() {
        return "com.sankuai.android.share.keymodule.shareChannel.password.view.RoundTransformation";
    }
}
