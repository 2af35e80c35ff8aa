/*
 * Binds the description activity's EditText and counter TextView fields to views looked up by id
 * under a root view, and nulls them on unbind. The one-argument constructor uses the activity's
 * window decor view as the root. unbind may be called only once per bind.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailDesctiptionActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailDesctiptionActivity target;

    static {
        Paladin.record(7128666491797499434L);
    }

    @UiThread
    private RetailDesctiptionActivity_ViewBinding(RetailDesctiptionActivity retailDesctiptionActivity) {
        // The delegated bind runs first, so both fields are set before the PatchProxy check that
        // follows.
        this(retailDesctiptionActivity, retailDesctiptionActivity.getWindow().getDecorView());
        Object[] objArr = {retailDesctiptionActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b18455187cd5874e851686301ae1a7c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b18455187cd5874e851686301ae1a7c");
        }
    }

    @UiThread
    public RetailDesctiptionActivity_ViewBinding(RetailDesctiptionActivity retailDesctiptionActivity, View view) {
        Object[] objArr = {retailDesctiptionActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the return skips the lookups, leaving target and both fields null, so a
        // later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61eb449d2285c5e5b2ece2685a8df81f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61eb449d2285c5e5b2ece2685a8df81f");
            return;
        }
        this.target = retailDesctiptionActivity;
        // Throws if ed_food_desc is absent under view or is not an EditText. The quoted text names
        // the field in that message.
        retailDesctiptionActivity.mEdFoodDesc = Utils.findRequiredViewAsType(view, R.id.ed_food_desc, "field 'mEdFoodDesc'", EditText.class);
        retailDesctiptionActivity.mTvFoodDescSize = Utils.findRequiredViewAsType(view, R.id.tv_food_desc_size, "field 'mTvFoodDescSize'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailDesctiptionActivity retailDesctiptionActivity = this.target;
        if (retailDesctiptionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw instead of silently repeating.
        this.target = null;
        retailDesctiptionActivity.mEdFoodDesc = null;
        retailDesctiptionActivity.mTvFoodDescSize = null;
    }
}
