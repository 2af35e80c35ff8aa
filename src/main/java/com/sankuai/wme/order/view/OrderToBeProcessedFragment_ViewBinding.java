/*
 * Binds the fragment's view pager, tab gradient view and tab layout into its fields on
 * construction, and nulls them on unbind so the fragment keeps no view references afterward. The
 * binding holds its target until unbind, which can succeed only once.
 */
package com.sankuai.wme.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.order.widget.OrderTabLayout;

public class OrderToBeProcessedFragment_ViewBinding<T extends OrderToBeProcessedFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    static {
        b.a("0dbab855a486331a4d0cee19d25ce0c1");
    }

    @UiThread
    public OrderToBeProcessedFragment_ViewBinding(T t, View view) {
        // A patch redirect, if one accepts this call, replaces the whole body below.
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "1baf7927ec001bdcc110bc11b06abf43", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "1baf7927ec001bdcc110bc11b06abf43");
            return;
        }
        this.target = t;
        t.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // mTabGradientView is bound as a plain View with no type check, while the other two are
        // checked against ViewPager and OrderTabLayout and throw if the type differs.
        t.mTabGradientView = Utils.findRequiredView(view, R.id.order_proceed_gradient_over, "field 'mTabGradientView'");
        t.mTabLayout = Utils.findRequiredViewAsType(view, R.id.order_proceed_tablayout, "field 'mTabLayout'", OrderTabLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "730bb1b30c43ffe14ce780d988d764d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "730bb1b30c43ffe14ce780d988d764d3");
            return;
        }
        T t = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mViewPager = null;
        t.mTabGradientView = null;
        t.mTabLayout = null;
        this.target = null;
    }
}
