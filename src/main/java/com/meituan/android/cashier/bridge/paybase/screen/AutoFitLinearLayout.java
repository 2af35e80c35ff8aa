/*
 * A LinearLayout whose own attributes, and its children's layout attributes, are scaled through
 * AutoFitHandleAttrs and the shared ScreenAutoFit singleton. Children inflated from XML get
 * AutoFitLinearLayoutParams, which scale their size and margins when created. Every added child is
 * passed to ScreenAutoFit.applyToView. The layout's own scaled values are applied whenever its
 * layout params are set.
 */
package com.meituan.android.cashier.bridge.paybase.screen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 添加至布局中，替换{@link LinearLayout}
 */
@SuppressWarnings("all")
public class AutoFitLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3679077062369428977L);
    }

    public AutoFitHandleAttrs attrs;

    public AutoFitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = new AutoFitHandleAttrs(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflation calls this with each child's XML attributes, so the child's size and margins
        // are scaled before the child is added.
        return new AutoFitLinearLayoutParams(getContext(), attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        ScreenAutoFit.getInstance().applyToView(child);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Scales the incoming params before the parent stores them. Padding, minimum size and text
        // size are applied to this layout afterwards.
        attrs.applyToLayoutParams(params);
        super.setLayoutParams(params);

        attrs.applyToView(this);
    }

    public final class AutoFitLinearLayoutParams extends LinearLayout.LayoutParams implements ScreenAutoFit.AutoFitLayoutParams {

        public AutoFitLinearLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            if (PatchProxy.isSupport(new Object[]{AutoFitLinearLayout.this, c, attrs}, this, changeQuickRedirect, false, "cddf3076e3649d8df83e8644471f6378", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{AutoFitLinearLayout.this, c, attrs}, this, changeQuickRedirect, false, "cddf3076e3649d8df83e8644471f6378");
                return;
            }
            // Built with the outer layout's context rather than c.
            autoFitHandleAttrs = new AutoFitHandleAttrs(getContext(), attrs);
            autoFitHandleAttrs.applyToLayoutParams(this);
        }

        public AutoFitHandleAttrs autoFitHandleAttrs;

        @Override
        public final AutoFitHandleAttrs getHandleAttrs() {
            return autoFitHandleAttrs;
        }
    }
}
