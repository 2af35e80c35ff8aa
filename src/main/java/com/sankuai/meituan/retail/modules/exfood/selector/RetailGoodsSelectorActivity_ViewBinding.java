/*
 * ButterKnife binder for RetailGoodsSelectorActivity: its constructor sets the activity's
 * mViewPager from the view tree and mStringHotSellPopKey from string resources. The one-argument
 * constructor binds against the window's decor view by delegating to the two-argument one. unbind
 * clears the target and only mViewPager; the string field keeps its value. A second unbind call
 * throws, so the binder must be unbound exactly once.
 */
package com.sankuai.meituan.retail.modules.exfood.selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.widget.CustomViewPager;

public class RetailGoodsSelectorActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(-6122346969512611273L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailGoodsSelectorActivity target;

    @UiThread
    private RetailGoodsSelectorActivity_ViewBinding(RetailGoodsSelectorActivity retailGoodsSelectorActivity) {
        // Delegation runs first, so all binding is finished before this constructor's own patch
        // check.
        this(retailGoodsSelectorActivity, retailGoodsSelectorActivity.getWindow().getDecorView());
        Object[] objArr = {retailGoodsSelectorActivity};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d6e5b0f11543dc7dc3b2932b4dbd019", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d6e5b0f11543dc7dc3b2932b4dbd019");
            return;
        }
    }

    @UiThread
    public RetailGoodsSelectorActivity_ViewBinding(RetailGoodsSelectorActivity retailGoodsSelectorActivity, View view) {
        Object[] objArr = {retailGoodsSelectorActivity, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5e208a66ec82898ab2e20f3f74259b98", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5e208a66ec82898ab2e20f3f74259b98");
            return;
        }
        this.target = retailGoodsSelectorActivity;
        // findRequiredViewAsType throws if R.id.view_pager is absent from the tree or is not a
        // CustomViewPager, so the layout must contain it.
        retailGoodsSelectorActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
        // The string is read through the bound view's context, not the activity itself, so it
        // comes from whatever resources that view carries.
        retailGoodsSelectorActivity.mStringHotSellPopKey = view.getContext().getResources().getString(R.string.retail_key_hot_sell_pop);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailGoodsSelectorActivity retailGoodsSelectorActivity = this.target;
        // target doubles as the "still bound" flag; null means unbind already ran.
        if (retailGoodsSelectorActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailGoodsSelectorActivity.mViewPager = null;
    }
}
