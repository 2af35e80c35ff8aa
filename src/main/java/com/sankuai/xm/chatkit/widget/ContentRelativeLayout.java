/*
 * A RelativeLayout that limits its width to a fraction of the screen width, 0.68 by default. The
 * fraction can come from the contentWidthRatio XML attribute or from setMaxWidthRate, and
 * enableMaxWidthRate turns the limit on or off. The shorter constructors chain into the
 * three-argument one, which sets the defaults and reads the attribute. onMeasure then swaps in the
 * capped width spec. Each constructor and onMeasure first asks PatchProxy whether a redirect
 * applies and, if so, dispatches to it.
 */
package com.sankuai.xm.chatkit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;

import pnf.this_.object.does.not.Exist;

public class ContentRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When false, onMeasure passes the parent's width spec through unchanged.
     */
    private boolean enable;
    private float widthRatio;

    /**
     * The value is only stored and nothing requests a layout here, so the new ratio applies at the
     * next measure pass.
     */
    public void setMaxWidthRate(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void enableMaxWidthRate(boolean enable) {
        this.enable = enable;
    }

    public ContentRelativeLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a11fd2e4a17aa4b15c189f4460e11b74", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a11fd2e4a17aa4b15c189f4460e11b74", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ContentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7f64a77783537c3e8b32f33b1c50a774", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "7f64a77783537c3e8b32f33b1c50a774", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ContentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "7f3be63118f2ab4f5cd8740635715d8e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "7f3be63118f2ab4f5cd8740635715d8e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // These defaults are set before the attribute is read, so they serve as its fallback
        // value.
        this.widthRatio = 0.68f;
        this.enable = true;
        // attrs is null when the one-argument constructor is used, and the attribute then keeps
        // the 0.68 fallback.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.XMUIMsgContentRelativeLayout);
        this.widthRatio = array.getFloat(R.styleable.XMUIMsgContentRelativeLayout_contentWidthRatio, this.widthRatio);
        // Recycling returns the array to the framework pool, so it must not be read after this
        // line.
        array.recycle();
    }

    @Override // android.widget.RelativeLayout, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "e29d6a00f47239f6edcbe67ecda45e41", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "e29d6a00f47239f6edcbe67ecda45e41", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // On a screen 1080 pixels wide, 1080 × 0.68 = 734.4, which truncates to 734 with AT_MOST.
        // Children may measure narrower, but the layout never exceeds 734. The incoming width spec
        // is ignored in that case.
        super.onMeasure(this.enable ? View.MeasureSpec.makeMeasureSpec((int) (getResources().getDisplayMetrics().widthPixels * this.widthRatio), View.MeasureSpec.AT_MOST) : widthMeasureSpec, heightMeasureSpec);
    }
}
