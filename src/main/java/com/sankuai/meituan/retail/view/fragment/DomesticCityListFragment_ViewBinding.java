/*
 * Connects the fragment's two view fields to views found in the inflated layout and later
 * disconnects them. The constructor stores the fragment as target and assigns both fields, and
 * unbind clears those fields and target, so it can run only once per binding.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DomesticCityListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DomesticCityListFragment target;

    static {
        Paladin.record(-6306983860325606591L);
    }

    @UiThread
    public DomesticCityListFragment_ViewBinding(DomesticCityListFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f959cfd816179ccf87de525282cd115", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0f959cfd816179ccf87de525282cd115");
            return;
        }
        this.target = target;
        // findRequiredView throws if no view with the confirmLayout id exists under source; the
        // string names the field in that error.
        target.mConfirmBtn = Utils.findRequiredView(source, R.id.confirmLayout, "field 'mConfirmBtn'");
        // This lookup also checks that the cityLabel view is a TextView before assigning it.
        target.mCityLabel = Utils.findRequiredViewAsType(source, R.id.cityLabel, "field 'mCityLabel'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        DomesticCityListFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mConfirmBtn = null;
        target.mCityLabel = null;
    }
}
