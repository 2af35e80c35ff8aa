/*
 * Receives the result of an image load and shows it as the sticker. When a bitmap arrives, it is
 * wrapped in a BitmapDrawable and handed to the sticker view along with the URL captured at
 * construction, so the view gets the drawable together with the request it came from. A cleared
 * load does nothing.
 */
package com.sankuai.meituan.retail.view.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.config.ImageLoaderConfig;

import pnf.this_.object.does.not.Exist;

public final class RetailStickerView$1 implements ImageLoaderConfig.ImageLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailStickerView retailStickerView;
    /**
     * The URL this load was started for, passed back unchanged with the drawable.
     */
    public final String url;

    public RetailStickerView$1(RetailStickerView retailStickerView, String str) {
        this.retailStickerView = retailStickerView;
        this.url = str;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Exist.mark(Exist.check() ? 1 : 0);
        // When a patch is registered for this method, PatchProxy runs it instead and the drawable
        // is not set here.
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, patchRedirect, false, "28ff9253d79671652821c743a3ec45f0", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, patchRedirect, false, "28ff9253d79671652821c743a3ec45f0", new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        this.retailStickerView.setStickerDrawable(bitmapDrawable, this.url);
    }

    @Override
    public final void onLoadCleared() {
    }
}
