/*
 * Binds a PassOrderActivity's ViewPager, date picker TextView and TabLayout to its fields by
 * looking them up under a root view, and clears them again on unbind. Each constructor asks
 * PatchProxy whether a patch replaces it, and the two-argument one returns before binding when so.
 * Construction must come before unbind, and unbind succeeds only once per binding.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PassOrderActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    public PassOrderActivity activity;

    static {
        Paladin.record(-5957353228000375174L);
    }

    @UiThread
    private PassOrderActivity_ViewBinding(PassOrderActivity passOrderActivity) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(passOrderActivity, passOrderActivity.getWindow().getDecorView());
        Object[] objArr = {passOrderActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0cdb1e5b669975b9416a3633cbbe4a76", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0cdb1e5b669975b9416a3633cbbe4a76");
        }
    }

    @UiThread
    public PassOrderActivity_ViewBinding(PassOrderActivity passOrderActivity, View view) {
        Object[] objArr = {passOrderActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84c47fa983e13029f99bebf701f268f1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84c47fa983e13029f99bebf701f268f1");
            // A patched constructor replaces the binding entirely, leaving the activity's fields
            // unset.
            return;
        }
        this.activity = passOrderActivity;
        // Throws if the id is missing or the view is not of the given type; the description string
        // names the field in that error.
        passOrderActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.vp_pass_content, "field 'mViewPager'", ViewPager.class);
        passOrderActivity.mDatePickerTV = Utils.findRequiredViewAsType(view, R.id.tv_pass_date_picker, "field 'mDatePickerTV'", TextView.class);
        passOrderActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tl_indicator, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassOrderActivity passOrderActivity = this.activity;
        // Nulling the activity here makes any second unbind fall through to the exception below.
        if (passOrderActivity != null) {
            this.activity = null;
            passOrderActivity.mViewPager = null;
            passOrderActivity.mDatePickerTV = null;
            passOrderActivity.mTabLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
