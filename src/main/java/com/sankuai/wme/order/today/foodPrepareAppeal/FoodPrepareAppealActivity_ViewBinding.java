/*
 * Connects the activity's three view fields to views in its layout and later clears them. The
 * constructor looks up each view by id and casts it to its field's type, and unbind sets those
 * fields back to null.
 */
package com.sankuai.wme.order.today.foodPrepareAppeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;

public class FoodPrepareAppealActivity_ViewBinding<T extends FoodPrepareAppealActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    static {
        Paladin.record("c23c1947f0690807761ad490791adbbe");
    }

    @UiThread
    public FoodPrepareAppealActivity_ViewBinding(T target, View view) {
        Object[] objArr = {target, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95913e6be31b6daef60541d16e6ae658", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95913e6be31b6daef60541d16e6ae658");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.mTabAppeal = Utils.findRequiredViewAsType(view, R.id.tab_appeal, "field 'mTabAppeal'", TabLayout.class);
        target.mVpAppeal = Utils.findRequiredViewAsType(view, R.id.vp_appeal, "field 'mVpAppeal'", ViewPagerFixed.class);
        target.mActionBar = Utils.findRequiredViewAsType(view, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8df7618f243a3fc0925d61d1d1ddc87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8df7618f243a3fc0925d61d1d1ddc87");
            return;
        }
        // Clearing the fields drops the activity's references to the views; a second call finds
        // target null and throws IllegalStateException.
        T target = this.target;
        if (target != null) {
            target.mTabAppeal = null;
            target.mVpAppeal = null;
            target.mActionBar = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
