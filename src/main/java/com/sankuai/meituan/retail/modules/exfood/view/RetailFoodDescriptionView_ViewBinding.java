/*
 * Binds a RetailFoodDescriptionView's fields to views found under a source root and forwards
 * clicks on the description text to the view's onClickDescription. The constructor looks up the
 * required views, stores them in the target's fields and keeps the clickable one in
 * descriptionView. It then installs a debounced click listener on that view. unbind later nulls
 * the target's fields and detaches the listener. Each instance can be unbound once: a second call
 * finds target already null and throws.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

public class RetailFoodDescriptionView_ViewBinding implements Unbinder {
    /**
     * Patch hook read by every method here; when PatchProxy.isSupport reports a redirect for the
     * call, accessDispatch runs instead and most methods return without running their own body.
     */
    public static ChangeQuickRedirect patchRedirect;


    /**
     * Set by the constructor and nulled by unbind, which relies on the null to detect a repeated
     * unbind.
     */
    private RetailFoodDescriptionView target;

    /**
     * Held only so unbind can remove the click listener it was given.
     */
    private View descriptionView;

    /**
     * Uses the target itself as the root for view lookups. The two-argument constructor has
     * already done all binding before this patch check runs, so a dispatch here comes after
     * binding rather than replacing it.
     */
    @UiThread
    private RetailFoodDescriptionView_ViewBinding(RetailFoodDescriptionView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "24ce36f61658f6e71bfc1e7871ff3b89", 6917529027641081856L, new Class[]{RetailFoodDescriptionView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "24ce36f61658f6e71bfc1e7871ff3b89", new Class[]{RetailFoodDescriptionView.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailFoodDescriptionView_ViewBinding(RetailFoodDescriptionView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "515e1dffc6199c93b5bfa5d0a99f37a4", 6917529027641081856L, new Class[]{RetailFoodDescriptionView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "515e1dffc6199c93b5bfa5d0a99f37a4", new Class[]{RetailFoodDescriptionView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // Throws if tv_commodity_desc is missing under source; the description string only names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_commodity_desc, "field 'mTvCommodityDesc' and method 'onClickDescription'");
        target.mTvCommodityDesc = Utils.castView(view, R.id.tv_commodity_desc, "field 'mTvCommodityDesc'", TextView.class);
        descriptionView = view;
        // The debouncing base class suppresses rapid repeated clicks before doClick forwards to
        // the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "90de6beafbc2969280b15ebcb51ef43e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "90de6beafbc2969280b15ebcb51ef43e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClickDescription();
            }
        });
        // Bound without a cast or handler, so the field receives a plain View.
        target.mIvFoodDescription = Utils.findRequiredView(source, R.id.iv_food_description, "field 'mIvFoodDescription'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8951a0d7c264a5b53c5bcd5034639e28", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8951a0d7c264a5b53c5bcd5034639e28", new Class[0], Void.TYPE);
            return;
        }
        RetailFoodDescriptionView target = this.target;
        // target is cleared on the next line, so any later call to unbind fails here instead of
        // touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCommodityDesc = null;
        target.mIvFoodDescription = null;

        // Removing the listener stops the anonymous class from keeping the binding and its target
        // reachable from the view.
        descriptionView.setOnClickListener(null);
        descriptionView = null;
    }
}
