/*
 * Fills the title and content TextViews of one FoodLabelEditAdapter row into its ViewHolder, and
 * clears them again in unbind. The constructor reads both views from the row's root view. unbind
 * nulls both fields and the target, and it throws if called again.
 */
package com.sankuai.wme.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelEditAdapter$ViewHolder_ViewBinding<T extends FoodLabelEditAdapter.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public FoodLabelEditAdapter$ViewHolder_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "33e2ac3eb74ba755265dfdd22b6e0335", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "33e2ac3eb74ba755265dfdd22b6e0335");
            return;
        }
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7018a5b067b35bc058921a46fe6f7ff6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7018a5b067b35bc058921a46fe6f7ff6");
            return;
        }
        T t = this.target;
        // target is null once unbind has run, so a repeated call throws instead of silently doing
        // nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvTitle = null;
        t.tvContent = null;
        this.target = null;
    }
}
