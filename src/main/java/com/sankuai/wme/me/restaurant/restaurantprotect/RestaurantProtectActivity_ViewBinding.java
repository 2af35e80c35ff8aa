/*
 * Connects a RestaurantProtectActivity to its root view and later disconnects it. The constructor
 * finds the view with id restaurant_protect_root inside the source view and stores it in the
 * activity's public mRoot field. unbind clears that field and the stored target, and it throws if
 * called a second time.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RestaurantProtectActivity_ViewBinding<T extends RestaurantProtectActivity> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected T target;

    static {
        PaladinResolver.register("3206dc6f2a5c982c7a9add0cda3c6315");
    }

    @UiThread
    public RestaurantProtectActivity_ViewBinding(T target, View source) {
        // If PatchProxy reports a redirect, accessDispatch handles the call, and mRoot and target
        // are left unassigned here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "5dd21dc557b9361c7e940fb42efb2ae8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "5dd21dc557b9361c7e940fb42efb2ae8");
            return;
        }

        this.target = target;

        // findRequiredView throws when the id is absent, and the quoted field name appears in that
        // error message.
        target.mRoot = Utils.findRequiredView(source, R.id.restaurant_protect_root, "field 'mRoot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b110a077cfd9153d51fdd654fba4474", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b110a077cfd9153d51fdd654fba4474");
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRoot = null;

        // Clearing target makes a repeated unbind throw instead of silently nulling fields again.
        this.target = null;
    }
}
