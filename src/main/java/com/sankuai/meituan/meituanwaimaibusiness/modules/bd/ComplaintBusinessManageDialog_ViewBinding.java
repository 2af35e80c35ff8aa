/*
 * Connects a ComplaintBusinessManageDialog to its content view for Butter Knife. It assigns the
 * required list view to the dialog's recyclerView field and forwards debounced clicks on the
 * dialog button to the dialog's onClick, passing the clicked view. unbind reverses both steps and
 * may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ComplaintBusinessManageDialog_ViewBinding<T extends ComplaintBusinessManageDialog> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Held only so unbind can remove the button's listener; the dialog itself keeps no field for
     * this view.
     */
    private View dialogButtonView;

    static {
        Paladin.record("e7175c611905e23b93fde36dc875e2ca");
    }

    @UiThread
    public ComplaintBusinessManageDialog_ViewBinding(final T target, View view) {
        Object[] args = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the redirect handles construction, recyclerView is not bound and target stays null,
        // so a later unbind would throw.
        if (PatchProxy.isSupport(args, this, redirect, false, "538658188252cc1822bb11027d0819b7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "538658188252cc1822bb11027d0819b7");
            return;
        }
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.id_dialog_recycle, "field 'recyclerView'", RecyclerView.class);
        // Only a method is bound to this view, so the description names onClick for the error
        // raised if the id is missing.
        View dialogButton = Utils.findRequiredView(view, R.id.id_dialog_button, "method 'onClick'");
        this.dialogButtonView = dialogButton;
        dialogButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clicked) {
                Object[] clickArgs = {clicked};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "fec8cd105c27fe93b3529c33c730927f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "fec8cd105c27fe93b3529c33c730927f");
                    return;
                }
                // The clicked view is passed through because the dialog's handler takes a View
                // parameter.
                target.onClick(clicked);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "054c5e674077563c88c36d12b2c67575", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "054c5e674077563c88c36d12b2c67575");
            return;
        }
        T target = this.target;
        // target is cleared at the end of a successful unbind, so a second call reaches this
        // throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerView = null;
        // Detaching the listener releases the anonymous class's captured reference to the dialog.
        this.dialogButtonView.setOnClickListener(null);
        this.dialogButtonView = null;
        this.target = null;
    }
}
