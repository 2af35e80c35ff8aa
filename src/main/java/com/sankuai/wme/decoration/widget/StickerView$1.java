/*
 * Image-load callback for a StickerView. When the bitmap for url arrives, it becomes the view's
 * sticker and the view is redrawn. A failed load leaves the current sticker as it is.
 */
package com.sankuai.wme.decoration.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.utils.text.StringUtils2;

public final class StickerView$1 implements ImageConfig.LoadCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String url;
    public final StickerView stickerView;

    public StickerView$1(StickerView stickerView, String str) {
        this.stickerView = stickerView;
        this.url = str;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        StickerView view = this.stickerView;
        String str = this.url;
        // Replace the sticker only when it shows a different image
        if (view.sticker == null || !StringUtils2.isEqual(str, view.sticker.url)) {
            // The new sticker starts with an identity matrix, so any transform the previous
            // sticker had is not carried over.
            view.sticker = new StickerDrawable(drawable, str);
            view.invalidate();
        }
    }

    @Override
    public final void onFailed() {
    }
}
