/*
 * Binds and clears the three banner views of a BalanceActionController. The constructor looks up
 * each id in the source view and stores the view in the target's field. unbind nulls those fields
 * and forgets the target, so it can run only once per binding. Both methods first ask PatchProxy
 * whether a redirect is installed; if one is, they hand the call to it and return without doing
 * their own work.
 */
package com.sankuai.wme.order.view.proceed.prepare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BalanceActionController_ViewBinding<T extends BalanceActionController> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("28618cfa7328af915ad3842f990d820b");
    }

    protected T target;

    @UiThread
    public BalanceActionController_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ad917d548bbc8264c8a68ef24985c94c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ad917d548bbc8264c8a68ef24985c94c");
            return;
        }
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // the wrong type.
        target.mRootPoiBalanceStatus = Utils.findRequiredViewAsType(source, R.id.root_poi_balance_status, "field 'mRootPoiBalanceStatus'", RelativeLayout.class);
        target.mRlPoiBalanceStatus = Utils.findRequiredViewAsType(source, R.id.rl_poi_balance_status, "field 'mRlPoiBalanceStatus'", RelativeLayout.class);
        target.mTvPoiBalanceStatus = Utils.findRequiredViewAsType(source, R.id.tv_poi_balance_status, "field 'mTvPoiBalanceStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c587102d891cd7d230cd120a6781e77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c587102d891cd7d230cd120a6781e77");
            return;
        }
        T target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRootPoiBalanceStatus = null;
        target.mRlPoiBalanceStatus = null;
        target.mTvPoiBalanceStatus = null;

        this.target = null;
    }
}
