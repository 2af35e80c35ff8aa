/*
 * Draws a clickable recording button: an inflated text label inside a ring that shows elapsed time
 * against a suggested duration. The constructor reads colors and ring width from XML attributes,
 * `onMeasure` sizes the view from the label and the ring width, and `onDraw` paints the progress
 * arcs. Callers drive the ring by calling `setSuggestDuration` once with a positive value and then
 * `setCurrentDuration` repeatedly, each call triggering a redraw. Every method first asks
 * `PatchProxy` whether a redirect exists for it and, if so, dispatches there instead of running
 * its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * desc: 视频录制按钮
 */

public class CameraButton extends FrameLayout {

    /**
     * Label found in the inflated `inner_button` layout; its measured size is the base for this
     * view's size.
     */
    @NonNull
    private TextView innerText;

    /**
     * Ring color while elapsed time is within `suggestDuration`.
     */
    @ColorInt
    private int normalColor;

    /**
     * Ring color drawn over the first ring for time past `suggestDuration`.
     */
    @ColorInt
    private int timeoutColor;

    private Paint ringPaint;

    /**
     * Stroke width in pixels; it also sets the inset of `arcBounds` and five times it is added to
     * each side of the label's size.
     */
    private int ringWidth;

    /**
     * Denominator for both arcs, so it must be positive before progress is drawn; with the default
     * 0 the sweep becomes infinite or NaN.
     */
    private long suggestDuration;

    private long maxDuration;

    /**
     * Elapsed time in the same unit as `suggestDuration`; a negative value skips the first arc.
     */
    private float currentDuration;

    /**
     * Oval the ring is drawn on, recomputed on every measure; it is not a circle when the label is
     * not square.
     */
    private RectF arcBounds;

    private boolean showProgress;
    /**
     * Checked by `PatchProxy.isSupport` at the start of each method; when it reports a redirect,
     * `accessDispatch` handles the call in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Delegates to the three-argument constructor, so the redirect check here runs only after that
     * constructor has finished.
     */
    public CameraButton(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c5e92a31665d32507cfc85f53dcbaaaf", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c5e92a31665d32507cfc85f53dcbaaaf", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CameraButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "33f5da2369a96b56a12419ace58c65f1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "33f5da2369a96b56a12419ace58c65f1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CameraButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "54ad2045d6a3a0aa3970fef79066e09e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "54ad2045d6a3a0aa3970fef79066e09e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        currentDuration = 0f;
        arcBounds = new RectF();
        showProgress = true;
        // Attaching to `this` makes the inflated layout a child, so `findViewById` on the next
        // line can find the label.
        LayoutInflater.from(context).inflate(R.layout.inner_button, this, true);
        innerText = (TextView) findViewById(R.id.inner_btn);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CameraButton, defStyleAttr, defStyleAttr);

        normalColor = typedArray.getColor(R.styleable.CameraButton_normalColor,
                getResources().getColor(R.color.colorCameraBtnBg));
        timeoutColor = typedArray.getColor(R.styleable.CameraButton_timeoutColor,
                getResources().getColor(R.color.colorCameraDelayed));
        ringWidth = typedArray.getDimensionPixelSize(R.styleable.CameraButton_ringWidth,
                getResources().getDimensionPixelSize(R.dimen.cameraButtonRingWidth));
        typedArray.recycle();

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        // This color is overwritten in `onDraw` before each arc, so it only applies until the
        // first draw.
        ringPaint.setColor(getResources().getColor(R.color.colorCameraBtnBg));
        ringPaint.setStrokeWidth(ringWidth);

        // A `FrameLayout` skips `onDraw` by default; without this call the ring would never
        // appear.
        setWillNotDraw(false);
        setClickable(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "a6a1a23634928377aca7775d032f5e04", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "a6a1a23634928377aca7775d032f5e04", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Measures the children first, so the label's measured size is valid on the next line.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Ignores the parent's size limits. A 100×40 label with `ringWidth` 4 gives 120×60.
            setMeasuredDimension(innerText.getMeasuredWidth() + (ringWidth * 5), innerText.getMeasuredHeight() + (ringWidth * 5));

            // Insets by one ring width so the stroke, which is centred on this oval, stays inside
            // the view; for 120×60 the bounds are (4,4,116,56).
            arcBounds.set(ringWidth, ringWidth, getMeasuredWidth() - ringWidth, getMeasuredHeight() - ringWidth);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "f34fb8db8829480b632f71559469141a", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "f34fb8db8829480b632f71559469141a", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        if (!showProgress) {
            return;
        }
        if (currentDuration >= 0) {
            ringPaint.setColor(normalColor);
            // Sweeps clockwise from the top, capped at a full circle. For example, with
            // `suggestDuration` 10000 and current 2500, the sweep is 90°.
            canvas.drawArc(arcBounds, -90f, Math.min(360f, 360f * (currentDuration / suggestDuration)), false, ringPaint);
        }
        // Past the suggestion, a second arc in `timeoutColor` covers the full first ring. Current
        // 15000 sweeps 180°, and anything at or above twice the suggestion fills the whole ring.
        if (currentDuration > suggestDuration) {
            ringPaint.setColor(timeoutColor);
            canvas.drawArc(arcBounds, -90f, Math.min(360f * ((currentDuration - suggestDuration) / suggestDuration), 360f), false, ringPaint);
        }
    }

    public void setSuggestDuration(long suggestDuration) {
        if (PatchProxy.isSupport(new Object[]{new Long(suggestDuration)}, this, changeQuickRedirect, false, "71482fcf582779d2e87203174c194fbd", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(suggestDuration)}, this, changeQuickRedirect, false, "71482fcf582779d2e87203174c194fbd", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.suggestDuration = suggestDuration;
        }
    }

    public void setMaxDuration(long maxDuration) {
        if (PatchProxy.isSupport(new Object[]{new Long(maxDuration)}, this, changeQuickRedirect, false, "09e23ce6714b7268ed3c22e7cfeef234", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(maxDuration)}, this, changeQuickRedirect, false, "09e23ce6714b7268ed3c22e7cfeef234", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.maxDuration = maxDuration;
        }
    }

    public void setText(@StringRes int res) {
        if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, "ccb5954cdf25012fb8120e4ad4b338d7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, "ccb5954cdf25012fb8120e4ad4b338d7", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            innerText.setText(res);
        }
    }

    public void setCurrentDuration(float duration) {
        if (PatchProxy.isSupport(new Object[]{new Float(duration)}, this, changeQuickRedirect, false, "ec692bb72617f8eea4382f53487e5cb7", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(duration)}, this, changeQuickRedirect, false, "ec692bb72617f8eea4382f53487e5cb7", new Class[]{Float.TYPE}, Void.TYPE);
        } else {
            this.currentDuration = duration;
            // Requests a redraw so the arcs follow each new value.
            invalidate();
        }
    }

    public void setNeedShowProgress(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "693942e33b55b21436b5388ff95c2140", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "693942e33b55b21436b5388ff95c2140", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Requests a redraw so the ring appears or disappears at once; the label is
            // unaffected.
            this.showProgress = show;
            invalidate();
        }
    }
}
