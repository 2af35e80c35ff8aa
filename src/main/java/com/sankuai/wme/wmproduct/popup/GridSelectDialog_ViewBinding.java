/*
 * Connects a GridSelectDialog to the views inside its layout. Each required view is looked up in
 * source, cast, and written into the dialog's public fields. The cancel and done views get click
 * listeners that call onTvCancelClicked and onTvDoneClicked, and both views are kept here so
 * unbind can remove those listeners. unbind then nulls every field it set and clears target, so a
 * second call throws.
 */
package com.sankuai.wme.wmproduct.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class GridSelectDialog_ViewBinding<T extends GridSelectDialog> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The dialog whose fields are filled; null after unbind.
     */
    protected T target;
    /**
     * Holds the cancel view so unbind can detach its listener.
     */
    private View view2131494555;
    /**
     * Holds the done view, for the same reason.
     */
    private View view2131494583;

    static {
        com.meituan.android.paladin.b.a("e5a46c7eaab7798fddf01a657d46d7af");
    }

    @UiThread
    public GridSelectDialog_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cbc93f414b88cdbadcdef4ae7a45c994", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cbc93f414b88cdbadcdef4ae7a45c994");
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.view2131494555 = view;
        // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a fast
        // double tap leads to a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "8b29bf0b4458500a9098379743b0fef1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "8b29bf0b4458500a9098379743b0fef1");
                } else {
                    target.onTvCancelClicked();
                }
            }
        });
        // The done button gets the same lookup, cast and listener wiring as the cancel view.
        View view2 = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onTvDoneClicked'");
        target.tvDone = Utils.castView(view2, R.id.tv_done, "field 'tvDone'", TextView.class);
        this.view2131494583 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view3) {
                Object[] objArr2 = {view3};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "a24979323e0dd91f41166a5a02b7a0ba", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "a24979323e0dd91f41166a5a02b7a0ba");
                } else {
                    target.onTvDoneClicked();
                }
            }
        });
        // The grid and tip views carry no click handlers, so they are only assigned.
        target.mGvContent = Utils.findRequiredViewAsType(source, R.id.gv_content, "field 'mGvContent'", GridView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "38e2b5369577291e2e4cdc65b6d32435", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "38e2b5369577291e2e4cdc65b6d32435");
            return;
        }
        T t = this.target;
        // A null target means unbind has already run, so calling it twice is an error.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvTitle = null;
        t.tvCancel = null;
        t.tvDone = null;
        t.mGvContent = null;
        t.tvTip = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the dialog.
        this.view2131494555.setOnClickListener(null);
        this.view2131494555 = null;
        this.view2131494583.setOnClickListener(null);
        this.view2131494583 = null;
        this.target = null;
    }
}
