/*
 * Connects a FoodLabelBaseDialog to the frame view that it inflates. The constructor looks up the
 * cancel icon, the content frame, the action cell and the root layout, and assigns each one to the
 * matching field on the dialog. The cancel icon, the content frame and the root layout each get a
 * debouncing listener that calls onCancel, onContentClick or onBlankClick; the action cell is
 * bound without a listener. unbind nulls the dialog's four fields, detaches the three listeners
 * and throws if the binding has already been cleared. Every method lets PatchProxy run an
 * installed replacement first.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.cell.view.root.RelativeRootCell;
import com.sankuai.wme.label.widget.action.FoodLabelActionCell;

public class FoodLabelBaseDialog_ViewBinding<T extends FoodLabelBaseDialog> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The dialog being bound. A null value here marks a binding that has already been cleared.
     */
    protected T target;
    /**
     * Only the three views that get click listeners are kept, so unbind can detach exactly those
     * listeners.
     */
    private View cancelView;
    private View contentView;
    private View rootView;

    static {
        PaladinResolver.record("ed23b1e5ca12f484223cebddf0d72d4c");
    }

    @UiThread
    public FoodLabelBaseDialog_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "7386a6b0cf391cb966ae7c6cb2867ec7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "7386a6b0cf391cb966ae7c6cb2867ec7");
            return;
        }
        this.target = t;
        // The lookup throws if dialog_cancel is missing from the frame layout, so every subclass
        // frame must keep that id.
        View cancelView = Utils.findRequiredView(view, R.id.dialog_cancel, "field 'mCancelImg' and method 'onCancel'");
        t.mCancelImg = Utils.castView(cancelView, R.id.dialog_cancel, "field 'mCancelImg'", ImageView.class);
        this.cancelView = cancelView;
        // Routes taps on the cancel icon to onCancel, which dismisses the dialog. Debouncing stops
        // a double tap from dismissing the dialog twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.label.widget.FoodLabelBaseDialog_ViewBinding.1
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                if (PatchProxy.isSupport(objArr2, this, patchRedirect, false, "e9ca42be46e16f2a4674d7aaeaad9523", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, patchRedirect, false, "e9ca42be46e16f2a4674d7aaeaad9523");
                } else {
                    t.onCancel();
                }
            }
        });
        // The custom_content frame is found after the subclass content has been added to it in
        // onCreate.
        View contentView = Utils.findRequiredView(view, R.id.custom_content, "field 'mContentLayout' and method 'onContentClick'");
        t.mContentLayout = Utils.castView(contentView, R.id.custom_content, "field 'mContentLayout'", FrameLayout.class);
        this.contentView = contentView;
        // Clicks on the content frame reach the empty onContentClick. Having a listener makes the
        // frame clickable, so it absorbs the taps that would otherwise go to the root layout.
        contentView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.label.widget.FoodLabelBaseDialog_ViewBinding.2
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                if (PatchProxy.isSupport(objArr2, this, patchRedirect, false, "fdf5b93e8743c65af29ea83d07e4f4f3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, patchRedirect, false, "fdf5b93e8743c65af29ea83d07e4f4f3");
                } else {
                    t.onContentClick();
                }
            }
        });
        // The action cell only gets a type-checked field: no click handling is wired for it here.
        t.mActionCell = Utils.findRequiredViewAsType(view, R.id.custom_bottom_action_view, "field 'mActionCell'", FoodLabelActionCell.class);
        // The root layout covers the whole window, so its click handler fires for any tap that no
        // clickable child has already taken.
        View rootView = Utils.findRequiredView(view, R.id.base_dialog_layout, "field 'mRootCell' and method 'onBlankClick'");
        t.mRootCell = Utils.castView(rootView, R.id.base_dialog_layout, "field 'mRootCell'", RelativeRootCell.class);
        this.rootView = rootView;
        // Routes blank-area taps to onBlankClick, which closes the dialog the same way that the
        // cancel icon does.
        rootView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.label.widget.FoodLabelBaseDialog_ViewBinding.3
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                if (PatchProxy.isSupport(objArr2, this, patchRedirect, false, "1e0ef9ddeeb9148888368cb5b9a7a7b9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, patchRedirect, false, "1e0ef9ddeeb9148888368cb5b9a7a7b9");
                } else {
                    t.onBlankClick();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "9271a13e6d4b21e4242dc06fd3ba1a5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "9271a13e6d4b21e4242dc06fd3ba1a5b");
            return;
        }
        T t = this.target;
        // The check comes first so that a repeat call fails before it can call methods on views
        // that are already null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The dialog's fields are cleared first, then each listener is detached before its view
        // reference is dropped, because the view reference is needed to reach the listener.
        t.mCancelImg = null;
        t.mContentLayout = null;
        t.mActionCell = null;
        t.mRootCell = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.contentView.setOnClickListener(null);
        this.contentView = null;
        this.rootView.setOnClickListener(null);
        this.rootView = null;
        this.target = null;
    }
}
