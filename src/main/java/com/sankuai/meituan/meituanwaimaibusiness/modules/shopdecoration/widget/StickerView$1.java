/*
 * Image-load callback that wraps an arriving bitmap in a BitmapDrawable and adds it to the given
 * StickerView under the given name; a failed load changes nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.decoration.widget.StickerView;

import pnf.this_.object.does.not.Exist;

public final class StickerView$1 implements ImageConfig.BitmapLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final StickerView stickerView;
    /**
     * Passed along with the drawable to addSticker.
     */
    public final String name;

    public StickerView$1(StickerView stickerView, String name) {
        this.stickerView = stickerView;
        this.name = name;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Exist.consume(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "4e5f7281f50746cc0d7dc58c7405c1cc", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "4e5f7281f50746cc0d7dc58c7405c1cc", new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }
        // Each successful load adds one sticker with this listener's name.
        this.stickerView.addSticker(new BitmapDrawable(bitmap), this.name);
    }

    /**
     * A failure adds no sticker and reports nothing back.
     */
    @Override
    public final void onLoadFailed() {
    }
}
