/*
 * Shows one skeleton block as a plain colored view with rounded corners and no animation. On
 * construction the style is applied to the view, the background color comes from the style's "c"
 * attribute and colorParam, and the corner radius is the fifth value of style.block. Each layout
 * rebuilds a rounded clip path at the view's current size, and draw clips to it before anything is
 * painted.
 */
package com.sankuai.eh.plugins.skeleton.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.sankuai.eh.component.service.utils.JsonUtils2;

/**
 * Default skeleton block view. no animation.
 */
public class SKTBlock extends View {

    public SkeletonViewFactory.SkeletonStyle style;
    public Path clipPath;
    public RectF bounds;
    public int cornerRadius;

    public SKTBlock(Context context, SkeletonViewFactory.SkeletonStyle s){
        super(context);
        this.style = s;
        applyStyle();
    }


    private void applyStyle(){

        clipPath = new Path();
        bounds = new RectF();
        // A missing "c" attribute is passed on as an empty string.
        int color = com.sankuai.eh.plugins.skeleton.util.ColorUtils.parseColor(JsonUtils2.optString(style.attributes.get("c"), ""), style.colorParam);
        style.applyTo(this);
        this.setBackgroundColor(color);

        // Uses the same x, y, width, height, radius order as the shimmer blocks, so style.block
        // must hold at least five values.
        cornerRadius = style.block.get(4);
    }

    /**
     * Returns the style's clip flag.
     */
    private boolean isClipped(){
        return style.clipped;
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt on every layout so the clip follows size changes; the path is empty until the
        // first layout.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);

    }

    @Override
    public void draw(Canvas canvas) {
        // clip to the rounded rectangle
        canvas.clipPath(clipPath);
        // Runs after clipping, so the background color set in applyStyle only shows inside the
        // rounded corners.
        super.draw(canvas);
    }


}
