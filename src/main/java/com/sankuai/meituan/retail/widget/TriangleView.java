/*
 * Draws a filled triangle of a fixed pixel size in a chosen colour. The two-argument constructor
 * reads colour, size and direction from XML attributes and builds the triangle once into path.
 * onDraw fills that path on each draw, and onMeasure reports width and height as the view's size
 * whatever the parent's constraints.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TriangleView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5216831362421457508L);
    }

    public Paint paint;
    public int color;
    public int width;
    public int height;
    public int direction;
    public Path path;

    /**
     * Direction codes matched against the integer read from the retail_triv_direction attribute;
     * an unmatched value leaves path empty, so nothing is drawn.
     */
    public final int directionLeft = 0;
    public final int directionRight = 1;
    public final int directionBottom = 2;
    public final int directionTop = 3;

    /**
     * Code-only construction keeps the defaults, black and 50 by 50 pixels, but builds no path, so
     * this view draws nothing.
     */
    public TriangleView(Context context) {
        super(context);
        paint = new Paint();
        color = Color.BLACK;
        width = 50;
        height = 50;
        direction = directionLeft;
        path = new Path();
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        color = Color.BLACK;
        width = 50;
        height = 50;
        direction = directionLeft;
        path = new Path();

        // Indices into ta follow this array's order: 0 colour, 1 direction, 2 height, 3 width;
        // reordering the array breaks the reads below.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, new int[]{
                R.attr.retail_triv_color,
                R.attr.retail_triv_direction,
                R.attr.retail_triv_resolutionHeight,
                R.attr.retail_triv_resolutionWidth
        }, 0, 0);

        color = ta.getColor(0, color);
        // getDimension returns pixels as a float and the cast truncates, e.g. 12.7 becomes 12.
        width = (int) ta.getDimension(3, width);
        height = (int) ta.getDimension(2, height);
        direction = ta.getInt(1, direction);
        ta.recycle();

        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Example with width 40 and height 20: case 0 gives (0,20), (40,20), (20,0), a base along
        // the bottom with the apex at top centre; case 1 gives (0,0), (20,20), (40,0), apex at
        // bottom centre. Case 2 points right from the left edge, case 3 points left from the right
        // edge. Integer division floors odd sizes, so width 41 puts the apex at x 20.
        switch (direction) {
            case directionLeft:
                path.moveTo(0, height);
                path.lineTo(width, height);
                path.lineTo(width / 2, 0);
                break;
            case directionRight:
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            case directionBottom:
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height / 2);
                break;
            case directionTop:
                path.moveTo(0, height / 2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured, so wrap_content and match_parent both yield exactly
        // width by height pixels.
        setMeasuredDimension(width, height);
    }

    private void updatePath(){
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        switch (direction) {
            case directionLeft:
                path.moveTo(0, height);
                path.lineTo(width, height);
                path.lineTo(width / 2, 0);
                break;
            case directionRight:
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            case directionBottom:
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height / 2);
                break;
            case directionTop:
                path.moveTo(0, height / 2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // FILL style fills the open three-point contour as if it were closed, so the triangle
            // is complete on the first draw too.
            canvas.drawPath(path, paint);
        } finally {
            path.close();
        }
    }
}
