/*
 * Network image view that can derive its height from its width using a ratio read from XML. The
 * two-argument constructor reads the ratio through init. onMeasure then applies it whenever the
 * width spec is exact, so the height follows the given width. With a ratio of 0 (the default, and
 * the value left by the other two constructors, which never call init), measurement is the
 * parent's.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RatioNetWorkImageView extends NetworkImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Width divided by height; a value of 0 or less turns off the resizing in onMeasure.
     */
    private float mRatio;

    public RatioNetWorkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b0c67c8fcd16ffa2365e9e4efee7d6b9", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b0c67c8fcd16ffa2365e9e4efee7d6b9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            // Only this constructor calls init, so views built through the three-argument or
            // one-argument constructor keep mRatio at 0.
            init(context, attrs);
        }
    }

    public RatioNetWorkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "03d24d6544da3d2a39e1bba14215a74b", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "03d24d6544da3d2a39e1bba14215a74b", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public RatioNetWorkImageView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6401d1e4da7f17b22f478fb234ff5c40", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6401d1e4da7f17b22f478fb234ff5c40", new Class[]{Context.class}, Void.TYPE);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "59f9da8f0e5cc82f30c7099fb0436885", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "59f9da8f0e5cc82f30c7099fb0436885", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Reads the first attribute of the RatioNetWorkImageView styleable, defaulting to 0 when
        // it is absent. recycle hands the TypedArray back to the framework and must come after the
        // read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioNetWorkImageView);
        this.mRatio = array.getFloat(0, 0.0f);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "824c7d2ac355701faf7e7d2fcdc77fc8", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "824c7d2ac355701faf7e7d2fcdc77fc8", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeLock = View.MeasureSpec.getMode(widthMeasureSpec);
        int sizeLock = View.MeasureSpec.getSize(widthMeasureSpec);
        // 1073741824 is the numeric value of MeasureSpec.EXACTLY, so a height is derived only when
        // the width is fixed. Example: an exact width of 600 px with ratio 1.5 gives (int)(600 /
        // 1.5) = 400, passed on as an exact height spec.
        if (modeLock == 1073741824 && this.mRatio > 0.0f) {
            int heightSum = (int) (sizeLock / this.mRatio);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSum, View.MeasureSpec.EXACTLY);
        }
        // Measures again with the possibly replaced height spec; when the condition failed, this
        // repeats the first call with the original specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
