/*
 * Clips the image to a rounded rectangle whose corner radii come from roundArray. By default the
 * two top corners have a 10dp radius and the bottom corners stay square. Each draw rebuilds the
 * clip path from the current width and height, so size changes are picked up without any extra
 * call. setRoundArray swaps the radii and redraws. The image bitmap is cleared when the view
 * leaves the window.
 */
package com.sankuai.wme.baseui.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.DisplayUtil2;

public class OvalImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4178844397467549329L);
    }

    public Path path = new Path();

    public RectF bounds = new RectF();

    /**
     * Field initializers run after the super constructor, so getContext() is already set here and
     * radius is ready before a constructor body builds roundArray.
     */
    public int radius = DisplayUtil2.dpToPx(getContext(), 10.0F);

    /**
     * Eight values, an x and y radius for each corner, ordered top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects.
     */
    public float[] roundArray;

    public OvalImageView(Context context) {
        super(context);
        roundArray = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        // A software layer makes canvas.clipPath take effect where hardware-accelerated canvases
        // do not support it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundArray = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public OvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundArray = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setRoundArray(float[] roundArray) {
        // When a patch is registered for this method, the call is handed to it and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{roundArray}, this, changeQuickRedirect, false, "00318bb059e4599a3f738e7718126678", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{roundArray}, this, changeQuickRedirect, false, "00318bb059e4599a3f738e7718126678");
            return;
        }
        // The caller's array is kept by reference, so later changes to it show up on the next
        // draw.
        this.roundArray = roundArray;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view that is attached again shows no image until one is set again.
        setImageBitmap(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        path.reset();
        int w = getWidth();
        int h = getHeight();
        bounds.set(0, 0, w, h);
        path.addRoundRect(bounds, roundArray, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
