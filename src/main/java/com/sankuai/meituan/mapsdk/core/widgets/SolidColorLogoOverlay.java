/*
 * A logo overlay whose image is one solid color: setColor paints a 1×1 ARGB bitmap and hands it to
 * the inherited setBitmap. The constructor anchors it bottom-start with zero padding and layout
 * priority 10, higher than the 3 that LogoScaleManager gives its overlays.
 */
package com.sankuai.meituan.mapsdk.core.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SolidColorLogoOverlay extends LogoOverlay {
    static {
        Paladin.record(4741344563512789102L);
    }

    public static final int DEFAULT_TYPE = 1;

    public static final int DEFAULT_GRAVITY = Gravity.BOTTOM | Gravity.START;

    public static final int[] DEFAULT_PADDING = new int[]{0, 0, 0, 0};

    public SolidColorLogoOverlay(RenderContext renderContext) {
        super(renderContext);
        setLayoutPriority(10);
        setPosition(DEFAULT_PADDING, DEFAULT_GRAVITY);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 设置logo背景色
     *
     * @param color 颜色
     */
    public void setColor(int color) {
        // A registered runtime patch may supply the bitmap in place of createColorBitmap; either
        // way the result goes to setBitmap.
        final ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        final Bitmap bitmap = PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect2, false, "564730bb6e9204b672f1239ce929886e", 4611686018427387904L) ? (Bitmap) PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect2, false, "564730bb6e9204b672f1239ce929886e") : createColorBitmap(color);
        setBitmap(bitmap);
    }

    private Bitmap createColorBitmap(int color) {
        Object[] objArr = {new Integer(color)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "564730bb6e9204b672f1239ce929886e", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "564730bb6e9204b672f1239ce929886e");
        }

        // drawColor fills the whole bitmap, so the color's alpha byte is kept. Example: 0xFF202020
        // gives one opaque dark gray pixel.
        final Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        return bitmap;
    }
}
