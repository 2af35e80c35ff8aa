/*
 * Generated Butter Knife binding for the example grid holder: the constructor looks up three item
 * views in the given source view and assigns them to the holder's public fields, and unbind clears
 * them again. Before binding, the constructor asks PatchProxy whether a redirect is installed; if
 * one is, it passes both arguments to that dispatch and returns without binding.
 */
package com.sankuai.meituan.retail.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailBadExampleDialogFragment$ExampleHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailBadExampleDialogFragment.ExampleHolder target;

    @UiThread
    public RetailBadExampleDialogFragment$ExampleHolder_ViewBinding(RetailBadExampleDialogFragment.ExampleHolder target, View source) {
        Object[] args = new Object[]{target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "23d71d13a15046cdc68cab1ca8dd6c1d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "23d71d13a15046cdc68cab1ca8dd6c1d");
            return;
        }
        // The holder is stored so unbind can reach it; each required lookup below fails with a
        // message naming the field if its id is absent from source.
        this.target = target;
        target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws IllegalStateException, so each
        // binding can be unbound only once.
        RetailBadExampleDialogFragment.ExampleHolder holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.ivBig = null;
            holder.tvTip = null;
            holder.root = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
