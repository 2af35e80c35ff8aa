/*
 * An image view that acts as a checkbox, keeping its own checked flag and showing the state
 * through background drawables. The drawables come from resource IDs supplied by
 * BizThemeManager.THEME and are loaded once, during construction. When both backgrounds are
 * ColorDrawables, the checked state also shows a checkmark image on top of the color. Setting the
 * view to checked calls the registered listener, and toggle goes through the same path.
 */
package com.meituan.epassport.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.meituan.epassport.R;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BizCheckBox extends AppCompatImageView implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called from setChecked on every call with true, and never on unchecking.
     */
    private OnCheckBoxClickListener mOnCheckBoxClickListener;
    private boolean mChecked;
    /**
     * A resource ID of 0 means no drawable, and the matching drawable field stays null.
     */
    private int mCheckedBackgroundRes;
    private int mUnCheckedBackgroundRes;
    /**
     * Resolved in initBizCheckBox. The resource setters below do not refresh these drawables.
     */
    private Drawable mUnCheckedBackgroundDrawable;
    private Drawable mCheckedBackgroundDrawable;

    /**
     * The chained constructor runs in full before this PatchProxy check.
     */
    public BizCheckBox(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4b24e431130ec5da4aa4bd44634f56ec", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4b24e431130ec5da4aa4bd44634f56ec", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public BizCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bf588bafefad75b37ff97aa2bd558435", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bf588bafefad75b37ff97aa2bd558435", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public BizCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When this check returns true, the return skips the field setup and initBizCheckBox.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "5a4177f5377b18c452100bdc848297a6", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "5a4177f5377b18c452100bdc848297a6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // These zeros are overwritten straight away by initBizCheckBox.
        mCheckedBackgroundRes = 0;
        mUnCheckedBackgroundRes = 0;
        initBizCheckBox();
    }

    public OnCheckBoxClickListener getOnCheckBoxClickListener() {
        return mOnCheckBoxClickListener;
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener onCheckBoxClickListener) {
        this.mOnCheckBoxClickListener = onCheckBoxClickListener;
    }

    public int getCheckedBackgroundRes() {
        return mCheckedBackgroundRes;
    }

    /**
     * Only stores the ID. setCheckedBackground keeps using the drawable already loaded.
     */
    public void setCheckedBackgroundRes(int checkedBackgroundRes) {
        this.mCheckedBackgroundRes = checkedBackgroundRes;
    }

    public int getUnCheckedBackgroundRes() {
        return mUnCheckedBackgroundRes;
    }

    public void setUnCheckedBackgroundRes(int unCheckedResId) {
        this.mUnCheckedBackgroundRes = unCheckedResId;
    }

    private void initBizCheckBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84a41ca7d42e3a19570b1bd47aa5daed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84a41ca7d42e3a19570b1bd47aa5daed", new Class[0], Void.TYPE);
            return;
        }

        mUnCheckedBackgroundRes = BizThemeManager.THEME.getUncheckedDrawableResId();
        mCheckedBackgroundRes = BizThemeManager.THEME.getCheckedDrawableResId();
        // Each drawable is loaded only when its ID is non-zero, so a theme without one leaves a
        // null background for that state.
        mUnCheckedBackgroundDrawable = mUnCheckedBackgroundRes == 0 ? null : ContextCompat.getDrawable(getContext(), mUnCheckedBackgroundRes);
        mCheckedBackgroundDrawable = mCheckedBackgroundRes == 0 ? null : ContextCompat.getDrawable(getContext(), mCheckedBackgroundRes);
        // The view starts in the unchecked look, which matches mChecked defaulting to false.
        setBackgroundResource(mUnCheckedBackgroundRes);
    }

    /**
     * True only when both states use plain colors, so a color background needs the checkmark image
     * to show it is checked.
     */
    public boolean isColorDrawable() {
        return mUnCheckedBackgroundDrawable instanceof ColorDrawable
                && mCheckedBackgroundDrawable instanceof ColorDrawable;
    }

    /**
     * Adds the checkmark image first, when needed, and then swaps the background.
     */
    public void setCheckedBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "651bcf9f2e6ebaee54eec0de87b0f563", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "651bcf9f2e6ebaee54eec0de87b0f563", new Class[0], Void.TYPE);
            return;
        }
        if (isColorDrawable()) {
            setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.biz_ic_checked));
        }
        setBackgroundDrawable(mCheckedBackgroundDrawable);
    }

    /**
     * Clears the image as well, which removes any checkmark added by setCheckedBackground.
     */
    public void setUncheckedBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15a7c725bd87228e3ba7781b9ddd5518", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15a7c725bd87228e3ba7781b9ddd5518", new Class[0], Void.TYPE);
        } else {
            setBackgroundDrawable(mUnCheckedBackgroundDrawable);
            setImageDrawable(null);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "afcaa177ae18daa58e78c7b6cdbf07b2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "afcaa177ae18daa58e78c7b6cdbf07b2", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The flag is stored before the look changes, so the listener sees isChecked() as true.
        mChecked = checked;
        if (mChecked) {
            setCheckedBackground();
            // The listener fires even when the view was already checked, because the new value is
            // not compared with the old one.
            if (getOnCheckBoxClickListener() != null) {
                mOnCheckBoxClickListener.OnClick();
            }
        } else {
            setUncheckedBackground();
        }
    }

    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27eba5a9409c8b4c9e399ff87113c28d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27eba5a9409c8b4c9e399ff87113c28d", new Class[0], Void.TYPE);
        } else {
            // Going through setChecked means toggling to checked also calls the listener.
            setChecked(!isChecked());
        }
    }

    /**
     * A single callback, with no arguments, for the moment the box becomes checked.
     */
    public interface OnCheckBoxClickListener {
        void OnClick();
    }
}
