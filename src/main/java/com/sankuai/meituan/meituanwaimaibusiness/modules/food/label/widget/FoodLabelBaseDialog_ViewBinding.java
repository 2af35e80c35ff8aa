/*
 * Wires FoodLabelBaseDialog's views to a given root view. The constructor looks up each required
 * view by id, casts it into the dialog's public fields, and attaches debounced click listeners
 * that call onCancel, onContentClick and onBlankClick. It keeps the three clickable views so
 * unbind can detach their listeners and clear the dialog's fields. The object is live from
 * construction until a single unbind; a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.FoodLabelActionCell;
import com.sankuai.wme.cell.view.root.RelativeRootCell;

import pnf.this_.object.does.not.Exist;

public class FoodLabelBaseDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set to null by unbind; unbind checks it to detect a repeat call.
     */
    private FoodLabelBaseDialog target;
    /**
     * The three clickable views are kept only so unbind can remove the listeners set on them.
     */
    private View cancelView;
    private View contentView;
    private View rootView;

    @UiThread
    private FoodLabelBaseDialog_ViewBinding(FoodLabelBaseDialog foodLabelBaseDialog) {
        // Searches the dialog window's whole decor view, so every id is looked up across the
        // dialog's full content.
        this(foodLabelBaseDialog, foodLabelBaseDialog.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{foodLabelBaseDialog}, this, quickRedirect, false, "03200f3faef8605f4071b8e4f18cdafe", 6917529027641081856L, new Class[]{FoodLabelBaseDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelBaseDialog}, this, quickRedirect, false, "03200f3faef8605f4071b8e4f18cdafe", new Class[]{FoodLabelBaseDialog.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodLabelBaseDialog_ViewBinding(final FoodLabelBaseDialog foodLabelBaseDialog, View view) {
        if (PatchProxy.isSupport(new Object[]{foodLabelBaseDialog, view}, this, quickRedirect, false, "d0e9cf49eb35efce6fa5c612cd27378c", 6917529027641081856L, new Class[]{FoodLabelBaseDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodLabelBaseDialog, view}, this, quickRedirect, false, "d0e9cf49eb35efce6fa5c612cd27378c", new Class[]{FoodLabelBaseDialog.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodLabelBaseDialog;
        // findRequiredView throws, quoting this description, if the id is missing from the tree,
        // so every id bound here must exist in the inflated layout.
        View findRequiredView = Utils.findRequiredView(view, R.id.dialog_cancel, "field 'mCancelImg' and method 'onCancel'");
        // castView throws if the view found under this id is not an ImageView.
        foodLabelBaseDialog.mCancelImg = Utils.castView(findRequiredView, R.id.dialog_cancel, "field 'mCancelImg'", ImageView.class);
        this.cancelView = findRequiredView;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has
        // finished on the main thread, so fast repeated taps run onCancel once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.record(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, quickRedirect, false, "b790667ee79424b6e8f755b099f39a19", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, quickRedirect, false, "b790667ee79424b6e8f755b099f39a19", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodLabelBaseDialog.onCancel();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.custom_content, "field 'mContentLayout' and method 'onContentClick'");
        foodLabelBaseDialog.mContentLayout = Utils.castView(findRequiredView2, R.id.custom_content, "field 'mContentLayout'", FrameLayout.class);
        this.contentView = findRequiredView2;
        // This listener only routes to the empty onContentClick, which keeps taps on the content
        // from reaching the root layout.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.record(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, quickRedirect, false, "d3fa9c63c9d440ae95095851290bb1c8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, quickRedirect, false, "d3fa9c63c9d440ae95095851290bb1c8", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodLabelBaseDialog.onContentClick();
                }
            }
        });
        // The action cell gets no click listener, so it is not kept for unbind; only the dialog
        // field is set and later cleared.
        foodLabelBaseDialog.mActionCell = Utils.findRequiredViewAsType(view, R.id.custom_bottom_action_view, "field 'mActionCell'", FoodLabelActionCell.class);
        // The root layout's listener closes the dialog on taps around the content.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.base_dialog_layout, "field 'mRootCell' and method 'onBlankClick'");
        foodLabelBaseDialog.mRootCell = Utils.castView(findRequiredView3, R.id.base_dialog_layout, "field 'mRootCell'", RelativeRootCell.class);
        this.rootView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.record(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, quickRedirect, false, "12610a1a1a810c9bf1c5c41d59ba2f21", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, quickRedirect, false, "12610a1a1a810c9bf1c5c41d59ba2f21", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodLabelBaseDialog.onBlankClick();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.record(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d5f798d3339422f43449be0f2253d226", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d5f798d3339422f43449be0f2253d226", new Class[0], Void.TYPE);
            return;
        }
        // target is read and checked before it is nulled, so a second unbind throws instead of
        // clearing fields twice.
        FoodLabelBaseDialog foodLabelBaseDialog = this.target;
        if (foodLabelBaseDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the dialog's view fields are null, and any later use of them sees null.
        foodLabelBaseDialog.mCancelImg = null;
        foodLabelBaseDialog.mContentLayout = null;
        foodLabelBaseDialog.mActionCell = null;
        foodLabelBaseDialog.mRootCell = null;
        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the dialog.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.contentView.setOnClickListener(null);
        this.contentView = null;
        this.rootView.setOnClickListener(null);
        this.rootView = null;
    }
}
