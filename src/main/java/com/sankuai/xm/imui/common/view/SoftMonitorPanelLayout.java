/*
 * A FrameLayout panel whose hidden flag only changes how it is measured: hidePanel and showPanel
 * flip mIsHide, and onMeasure reads it. While hidden on a device with a navigation bar, onMeasure
 * sets the extra height to 0 through UiUtils.updateExtraHeight and measures with zero width and
 * height in the incoming modes; in every other case it measures normally.
 */
package com.sankuai.xm.imui.common.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.common.util.UiUtils;

public class SoftMonitorPanelLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False by default, so a new panel reports isVisible as true and measures at its normal size.
     */
    private boolean mIsHide;

    public SoftMonitorPanelLayout(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fc27a6928af16951f0a32c7a982473cb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fc27a6928af16951f0a32c7a982473cb", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SoftMonitorPanelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "547386b5fe005e7b0061a00730be2b90", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "547386b5fe005e7b0061a00730be2b90", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SoftMonitorPanelLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "3b45bc30d31167c305eb98be20d33d7d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "3b45bc30d31167c305eb98be20d33d7d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Only sets the flag and requests no layout, so the panel collapses at the next measure pass.
     */
    public void hidePanel() {
        mIsHide = true;
    }

    public void showPanel() {
        mIsHide = false;
    }

    /**
     * Reports the flag rather than the View visibility, so it can be true while the view is GONE.
     */
    public boolean isVisible() {
        return !mIsHide;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "aea0c4122f93ffcb20ac04121db6679c", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "aea0c4122f93ffcb20ac04121db6679c", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (mIsHide && UiUtils.hasDeviceNavigationBar(getContext())) {
            // The extra height is set to 0 before the zero-size measure runs, so the collapse and
            // this reset happen in the same pass.
            UiUtils.updateExtraHeight(this, 0);
            int specMode = MeasureSpec.getMode(heightMeasureSpec);
            // Both sizes are forced to 0 but keep their incoming modes, so with EXACTLY the hidden
            // panel measures to zero size.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.getMode(widthMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, specMode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
