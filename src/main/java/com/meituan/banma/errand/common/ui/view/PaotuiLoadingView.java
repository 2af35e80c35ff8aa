/*
 * Custom view that draws a ring of radial strokes and cycles their opacities, producing a spinning
 * loading indicator. The constructors set defaults. initAttributes then overrides the color,
 * stroke width, stroke length and count from XML attributes and creates the paint and a
 * ValueAnimator. onFinishInflate sets that animator to repeat forever; on each frame it stores the
 * animated value in offset and invalidates the view, so onDraw repaints with the alpha pattern
 * shifted by one step. onMeasure fixes the size and the center that onDraw rotates around, and
 * stopAnimation cancels the animator.
 */
package com.meituan.banma.errand.common.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.meituan.banma.errand.common.utility.DisplayUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PaotuiLoadingView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int DEFAULT_COLOR = Color.parseColor("#ffffffff");
    private static final int DEFAULT_COUNT = 12;
    private static final int DEFAULT_LENGTH = 10;
    private static final int DEFAULT_WIDTH = 2;
    private static final String TAG = PaotuiLoadingView.class.getSimpleName();
    /**
     * Counts from segmentCount down to 1; created in initAttributes and configured and started in
     * onFinishInflate.
     */
    private ValueAnimator animator;
    /**
     * centerX and centerY are set in onMeasure; onDraw uses them as both the stroke origin and the
     * rotation pivot.
     */
    private int centerX;
    private int centerY;
    private int height;
    /**
     * Current animation step; onDraw adds it to each segment index to choose that segment's alpha.
     */
    private int offset;
    private Paint paint;
    private int segmentColor;
    private int segmentCount;
    private int segmentLength;
    private int segmentWidth;
    private int width;

    static {
        com.meituan.android.paladin.b.a("9d7f2751c6e7ed55439b345a55f79116");
    }

    /**
     * Chains to the two-argument constructor with a null AttributeSet, so initAttributes falls
     * back to every default.
     */
    public PaotuiLoadingView(Context context) {
        this(context, null);
        // Java requires the delegating this(...) call to come first, so this patch check runs only
        // after the whole constructor chain has initialized the view.
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "930e7a252363f3f0007e09c61744f4b8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "930e7a252363f3f0007e09c61744f4b8");
        }
    }

    public PaotuiLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "00c7ceeb6873e39017d49088d5499b1f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "00c7ceeb6873e39017d49088d5499b1f");
        }
    }

    public PaotuiLoadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22bde2a6086f9cb981528beddc959d50", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22bde2a6086f9cb981528beddc959d50");
            return;
        }
        // These pixel defaults are overwritten almost at once by initAttributes, which uses
        // dp-converted defaults when an attribute is missing.
        this.offset = 1;
        this.segmentCount = 12;
        this.segmentWidth = 2;
        this.segmentColor = DEFAULT_COLOR;
        this.segmentLength = 10;
        initAttributes(context, attributeSet);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab1be95c06422a417a22492839f20283", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab1be95c06422a417a22492839f20283");
            return;
        }
        // Values are read by position in this array: 0 color, 1 stroke width, 2 stroke length, 3
        // segment count; changing the array's order means changing the indices below.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{R.attr.segment_color, R.attr.segment_width, R.attr.segment_length, R.attr.segment_size});
        this.segmentColor = obtainStyledAttributes.getColor(0, DEFAULT_COLOR);
        // When the width and length attributes are missing, they fall back to 2 dp and 10 dp,
        // converted to pixels.
        this.segmentWidth = obtainStyledAttributes.getDimensionPixelSize(1, DisplayUtil.dp2px(2.0f));
        this.segmentLength = obtainStyledAttributes.getDimensionPixelSize(2, DisplayUtil.dp2px(10.0f));
        this.segmentCount = obtainStyledAttributes.getInteger(3, 12);
        // The TypedArray must not be read after recycle, so every value is fetched before this
        // call.
        obtainStyledAttributes.recycle();
        // Built after segmentCount is read, so a custom count sets the range; with the default it
        // runs from 12.0 to 1.0.
        this.animator = ValueAnimator.ofFloat((float) this.segmentCount, 1.0f);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // With STROKE style and a stroke width of segmentWidth, each drawLine paints a bar
        // segmentWidth pixels thick.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.segmentColor);
        this.paint.setStrokeWidth((float) this.segmentWidth);
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2a2b198837479dfe81ff46c3536ce55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2a2b198837479dfe81ff46c3536ce55");
            return;
        }
        int mode = View.MeasureSpec.getMode(i);
        int mode2 = View.MeasureSpec.getMode(i2);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST (wrap_content, for example), and then the view
        // takes a fixed 40 dp whatever maximum is offered; any other mode takes the size from the
        // spec.
        if (mode == Integer.MIN_VALUE) {
            // With the 10 dp default length, strokes reach 20 dp from the center, which fits
            // exactly inside a 40 dp box.
            this.width = DisplayUtil.dp2px(40.0f);
        } else {
            this.width = View.MeasureSpec.getSize(i);
        }
        if (mode2 == Integer.MIN_VALUE) {
            this.height = DisplayUtil.dp2px(40.0f);
        } else {
            this.height = View.MeasureSpec.getSize(i2);
        }
        // Integer halves, so a 41 px width gives centerX 20.
        this.centerX = this.width / 2;
        this.centerY = this.height / 2;
        setMeasuredDimension(this.width, this.height);
    }

    @Override // android.view.View
    public void onFinishInflate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10eb8a07ea942c39c7eb865c9aa069ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10eb8a07ea942c39c7eb865c9aa069ab");
            return;
        }
        // Android calls this only for views inflated from layout XML, so the animator setup below
        // does not happen for a view built in code.
        super.onFinishInflate();
        // initAttributes already creates the animator, so this branch matters only if that
        // method's body did not run.
        if (this.animator == null) {
            this.animator = ValueAnimator.ofFloat((float) this.segmentCount, 1.0f);
        }
        this.animator.setDuration(1000);
        this.animator.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE and 1 is RESTART, so each 1000 ms pass jumps back to
        // segmentCount and counts down again.
        this.animator.setRepeatCount(-1);
        this.animator.setRepeatMode(1);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                Object[] objArr = {valueAnimator};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9993aadafab52ba5fa531dcc1fa0bf03", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9993aadafab52ba5fa531dcc1fa0bf03");
                    return;
                }
                // The float is truncated, so with 12 segments offset steps through 11, 10, … 1,
                // each step lasting about 1000/11 ms; 12 appears only at the first instant of a
                // pass.
                PaotuiLoadingView.this.offset = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
                PaotuiLoadingView.this.invalidate();
            }
        });
        // Starts as soon as inflation finishes; stopAnimation is the only place in this class that
        // cancels it.
        this.animator.start();
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d194d174ea929173c688026419c7bcb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d194d174ea929173c688026419c7bcb8");
            return;
        }
        super.onDraw(canvas);
        // Each pass draws one stroke straight up from the center, then rotates the canvas so the
        // next stroke lands one step clockwise.
        for (int i = 0; i < this.segmentCount; i++) {
            // For count 12 and offset 1: i=0 gives 2*255/12 = 42, i=9 gives 11 → 233 (brightest),
            // and i=10 gives 0, which is invisible; as offset falls, this bright-then-blank pair
            // moves one segment per step.
            this.paint.setAlpha(((this.offset + i + 1) % this.segmentCount) * 255 / this.segmentCount);
            // The stroke runs from segmentLength to twice segmentLength above the center, leaving
            // an empty hole of radius segmentLength.
            canvas.drawLine((float) this.centerX, (float) (this.centerY - this.segmentLength), (float) this.centerX, (float) (this.centerY - (this.segmentLength * 2)), this.paint);
            // Integer division, so 360 / 12 gives 30 degrees, and twelve such turns add up to a
            // full 360 on this canvas.
            canvas.rotate((float) (360 / this.segmentCount), (float) this.centerX, (float) this.centerY);
        }
    }

    /**
     * Cancels the animator, so offset stops changing and the view keeps showing the last frame's
     * pattern; does nothing when the animator is null.
     */
    public final void stopAnimation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29a462cb91c58c227f06609680ad2e7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29a462cb91c58c227f06609680ad2e7b");
        } else if (this.animator != null) {
            this.animator.cancel();
        }
    }
}
