/*
 * Draws one vertical dashed line down the middle of the view, running its full height, with a
 * stroke as thick as the view is wide. The three-argument constructor reads the color, dash length
 * and gap from XML attributes and builds the shared Paint and Path. onMeasure then sets the stroke
 * width from the measured width, and onDraw rebuilds the path from the current size on every
 * frame. Each method first asks PatchProxy whether quickRedirect takes over the call, and returns
 * early if it does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

/**
 * 垂直虚线View，线长为View高度，线宽为View测量宽度
 */
public class VerticalDottedLineView extends View {
    
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Holds the color and dash effect set in the constructor; its stroke width is only set in
     * onMeasure, so it follows every re-measure.
     */
    private Paint dashPaint;
    private Path dashPath;

    public VerticalDottedLineView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "01fbeb83e08652699bdb7d4e0e374646", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "01fbeb83e08652699bdb7d4e0e374646", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public VerticalDottedLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "bbbfc5cfa5c65d838148259a0293f0de", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "bbbfc5cfa5c65d838148259a0293f0de", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public VerticalDottedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "f0be945fd004b58900ba66f87fd15f6b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, quickRedirect, false, "f0be945fd004b58900ba66f87fd15f6b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.VerticalDottedLineView, defStyleAttr, defStyleAttr);
        int color = typedArray.getColor(R.styleable.VerticalDottedLineView_verticalDottedLineColor,
                getResources().getColor(R.color.red));
        // Without the attributes, dashes and gaps are 4 pixels each; this default is a raw pixel
        // count, so it does not scale with screen density.
        int dashGap = typedArray.getDimensionPixelSize(R.styleable.VerticalDottedLineView_verticalDashGap,
                4);
        int dashWidth = typedArray.getDimensionPixelSize(R.styleable.VerticalDottedLineView_verticalDashWidth,
                4);
        // The TypedArray must be recycled once its values are read, and it must not be used after
        // this point.
        typedArray.recycle();

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(color);
        // The intervals are the on-length and then the off-length, starting at phase 0. With the
        // 4/4 defaults, a 100-pixel-tall view gets dashes at 0–4, 8–12 and so on up to 96–100,
        // thirteen in all.
        dashPaint.setPathEffect(new DashPathEffect(
                new float[]{dashWidth, dashGap}, 0));

        dashPath = new Path();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, "6efee67dec1295f6bc90d516acabc290", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, quickRedirect, false, "6efee67dec1295f6bc90d516acabc290", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A 6-pixel-wide view gets a 6-pixel stroke centred at x = 3, which fills the width
        // exactly; at width 0, Android draws a hairline instead.
        dashPaint.setStrokeWidth(getMeasuredWidth());
    }

    @Override
    public void onDraw(Canvas canvas) {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{canvas}, this, quickRedirect, false, "0488f122633e50dd460a035f781d13f5", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, quickRedirect, false, "0488f122633e50dd460a035f781d13f5", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);

        // Clears the last frame's segment so lines do not pile up across redraws or after a size
        // change.
        dashPath.reset();

        // Placing the line at half the width centres the stroke, so it spans x from 0 to the full
        // width and is not clipped on either side.
        dashPath.moveTo(getWidth() / 2f, 0);
        dashPath.lineTo(getWidth() / 2f, getHeight());

        canvas.drawPath(dashPath, dashPaint);
    }

}
