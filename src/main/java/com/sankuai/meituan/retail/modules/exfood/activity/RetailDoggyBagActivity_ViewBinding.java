/*
 * Binds three views from a layout to fields of the given activity and later clears them. The
 * two-argument constructor looks up two Switch views and a RecyclerView by id under a root view
 * and stores them on the activity, keeping the activity for unbind. Unbind sets those fields and
 * the held activity back to null, so it must follow construction and can succeed only once.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailDoggyBagActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5731848841431126008L);
    }

    public RetailDoggyBagActivity activity;

    @UiThread
    private RetailDoggyBagActivity_ViewBinding(RetailDoggyBagActivity activity) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "bb1560da9a6c8332fbf80dfd95b66a57", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "bb1560da9a6c8332fbf80dfd95b66a57");
            return;
        }

    }

    @UiThread
    public RetailDoggyBagActivity_ViewBinding(RetailDoggyBagActivity activity, View source) {
        // When PatchProxy reports a dispatch for this call, the work is handed off and no view
        // fields are assigned here.
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "2cc7bb91844757bd19462320ddccf46a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "2cc7bb91844757bd19462320ddccf46a");
            return;
        }
        this.activity = activity;
        // Throws if the id is absent or the view is not the requested type; the quoted field name
        // appears in that error.
        activity.mSthProductBag = Utils.findRequiredViewAsType(source, R.id.sth_product_bag, "field 'mSthProductBag'", Switch.class);
        activity.mSthOrderBag = Utils.findRequiredViewAsType(source, R.id.sth_order_bag, "field 'mSthOrderBag'", Switch.class);
        activity.mRvPriceList = Utils.findRequiredViewAsType(source, R.id.rv_price_list, "field 'mRvPriceList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailDoggyBagActivity activity = this.activity;
        // A second unbind reaches this check with the field already null and fails.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.mSthProductBag = null;
        activity.mSthOrderBag = null;
        activity.mRvPriceList = null;
    }
}
