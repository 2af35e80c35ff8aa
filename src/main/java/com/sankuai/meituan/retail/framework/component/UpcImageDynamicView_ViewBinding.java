/*
 * Binds an UpcImageDynamicView to its root layout, picture RecyclerView and error hint text in an
 * inflated layout, and detaches them on unbind. The constructor stores the target and fills the
 * three fields. unbind nulls those fields and the target, so a second call fails.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class UpcImageDynamicView_ViewBinding<T extends UpcImageDynamicView> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("0ed112a96775d4871a078dc9f9e23e93");
    }

    @UiThread
    public UpcImageDynamicView_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b9efd074aa302f307c781441a7bd181b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b9efd074aa302f307c781441a7bd181b");
            return;
        }
        this.target = target;

        // The root is looked up without a type check, while the picture list must be a
        // RecyclerView and the hint a TextView, otherwise the lookup throws.
        target.rootLayout = Utils.findRequiredView(source, R.id.cl_root, "field 'mRoot'");
        target.picRecycler = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'picRV'", RecyclerView.class);
        target.errorHintView = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'errorHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2cdde769237dd6c2b5e7cd9aabba36f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2cdde769237dd6c2b5e7cd9aabba36f");
            return;
        }
        T target = this.target;
        // Reached on any call after the first successful unbind, since target is then null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the component's references to views of the discarded layout.
        target.rootLayout = null;
        target.picRecycler = null;
        target.errorHintView = null;
        this.target = null;
    }
}
