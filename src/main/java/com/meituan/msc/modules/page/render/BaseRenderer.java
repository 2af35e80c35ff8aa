package com.meituan.msc.modules.page.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;

import java.util.Collections;
import java.util.Map;

/**
 * Base of the page renderers (web view, native). Renderers add their own tags to a page's FFP
 * report through getFFPTags.
 */
public abstract class BaseRenderer {

    /** The kind of renderer (web view, native...). */
    public abstract RendererType getRendererType();

    /** The id of the view the page is rendered into, View.NO_ID when it has none. */
    public int getViewId() {
        return View.NO_ID;
    }

    /**
     * The tags this renderer adds to the FFP report of the page; none by default.
     */
    public Map<String, Object> getFFPTags(FFPPageInfo info) {
        return Collections.emptyMap();
    }

    /**
     * Whether the page shows nothing: its view is not attached, has no size, or (with checkPixels)
     * draws a single colour everywhere. With drawAtHalfSize the view is drawn at half its size for
     * the check, which is faster and enough for a blank page.
     */
    public boolean isWhiteScreen(boolean attachedToWindow, View view, boolean checkPixels, boolean drawAtHalfSize) {
        if (!attachedToWindow || view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return true;
        }
        if (!checkPixels) {
            return false;
        }
        float scale = drawAtHalfSize ? 0.5f : 1f;
        int width = Math.max(1, (int) (view.getWidth() * scale));
        int height = Math.max(1, (int) (view.getHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(scale, scale);
            view.draw(canvas);
            int first = bitmap.getPixel(0, 0);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitmap.getPixel(x, y) != first) {
                        return false;
                    }
                }
            }
            return true;
        } finally {
            bitmap.recycle();
        }
    }
}
