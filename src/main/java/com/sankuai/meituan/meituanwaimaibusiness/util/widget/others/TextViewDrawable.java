/*
 * Text view that resizes its left and right compound drawables to sizes given in XML and can shift
 * them vertically. All constructors funnel into the three-argument one, which reads the widths,
 * heights and alignTop flag. On each size change, onSizeChanged takes the current compound
 * drawables and sets bounds on the left and right ones through setDrawableBounds. It then puts all
 * four back, leaving top and bottom untouched. A configured size of 0 means the drawable's
 * intrinsic size.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class TextViewDrawable extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to true; when false, setDrawableBounds moves the side drawables up by an offset
     * based on the line count.
     */
    private boolean alignTop;
    /**
     * Pixel sizes from XML; 0, which is also the default, means use the drawable's intrinsic size
     * for that dimension.
     */
    private int leftHeight;
    private int leftWidth;
    private int rightHeight;
    private int rightWidth;

    public TextViewDrawable(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs here, and this one passes defStyle 0.
        // Attribute reading therefore happens once, in the three-argument constructor.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3db0608563e0282e37a29190ea9acb7f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3db0608563e0282e37a29190ea9acb7f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TextViewDrawable(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bed4a7e81c9fa07977f6257f8b502480", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bed4a7e81c9fa07977f6257f8b502480", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "d7c37db934e473d7e45f8a828a2d0f53", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "d7c37db934e473d7e45f8a828a2d0f53", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Set before the attribute branch, so alignTop is true even when the dispatch branch below
        // skips reading attributes.
        this.alignTop = true;
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "d4bc90aba1a74e6f88899d393c7a1b8e", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "d4bc90aba1a74e6f88899d393c7a1b8e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Indexes 0 to 4 of the TextViewDrawable styleable hold left width, right width, left
            // height, right height and alignTop, in that order.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);
            this.leftWidth = array.getDimensionPixelSize(0, 0);
            this.rightWidth = array.getDimensionPixelSize(1, 0);
            this.leftHeight = array.getDimensionPixelSize(2, 0);
            this.rightHeight = array.getDimensionPixelSize(3, 0);
            this.alignTop = array.getBoolean(4, true);
            array.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "555b080b181152f0e033bf9b7c95728b", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "555b080b181152f0e033bf9b7c95728b", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // Drawing is left to AppCompatTextView; the custom sizes take effect through the bounds
        // set in onSizeChanged.
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "0582bfdd7c092f8006dee9959ca12393", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "0582bfdd7c092f8006dee9959ca12393", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // getCompoundDrawables returns left, top, right and bottom in that order. Indexes 0 and 2
        // are also the flag values passed to setDrawableBounds.
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];
        if (drawableLeft != null) {
            setDrawableBounds(drawableLeft, 0, this.leftWidth, this.leftHeight);
        }
        if (drawableRight != null) {
            setDrawableBounds(drawableRight, 2, this.rightWidth, this.rightHeight);
        }
        // setCompoundDrawables keeps the bounds just set, unlike
        // setCompoundDrawablesWithIntrinsicBounds. All four drawables are passed back so top and
        // bottom are not dropped.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    /**
     * Left edge is 0 and right edge is the width. Only flags 0 and 2 are handled; any other flag
     * leaves the bounds at 0, 0, 0, 0.
     */
    private void setDrawableBounds(Drawable drawable, int flag, int width, int height) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{drawable, new Integer(flag), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "104413fd3992e4e7f7cd3fb9093d4f5b", 4611686018427387904L, new Class[]{Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable, new Integer(flag), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "104413fd3992e4e7f7cd3fb9093d4f5b", new Class[]{Drawable.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int w = width;
        int h = height;
        // Example: leftWidth 0 with a 48 px drawable gives w = 48.
        if (w == 0) {
            w = drawable.getIntrinsicWidth();
        }
        if (h == 0) {
            h = drawable.getIntrinsicHeight();
        }
        int top = 0;
        int right = 0;
        int bottom = 0;
        switch (flag) {
            case 0:
            case 2:
                // When not aligned to top, shift the drawable from the vertical centre up to the first line
                top = this.alignTop ? 0 : ((-getLineCount()) * getLineHeight()) / 2 + getLineHeight() / 2;
                right = w;
                // Bottom is moved by the same top, so the height stays h. Example: 3 lines of
                // height 40 with alignTop false give top = (-3*40)/2 + 40/2 = -40, so a 48 px
                // drawable spans -40 to 8. With one line, the offset is 0.
                bottom = h + top;
                break;
        }
        // The text view places side drawables beside the text and centres them vertically, so a
        // negative top raises the drawable from that centred spot.
        drawable.setBounds(0, top, right, bottom);
    }
}
