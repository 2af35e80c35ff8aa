/*
 * Wires the two menu items in IMMorePOPWindow's inflated layout to its click methods, and removes
 * those listeners on unbind. The found views are kept in fields because unbind must reach them
 * again to clear their listeners. The target gets no view fields of its own, so unbind only
 * detaches listeners and drops references.
 */
package com.sankuai.wme.im.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMMorePOPWindow_ViewBinding<T extends IMMorePOPWindow> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    public T target;
    public View deviceTypeView;
    public View complaintBusinessManageView;

    static {
        Paladin.record(-342842535179240571L);
    }

    @UiThread
    public IMMorePOPWindow_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb2825ac9cf2132d2b9e147579ea48fc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb2825ac9cf2132d2b9e147579ea48fc");
            return;
        }
        this.target = t;
        // Throws when the id is missing from view; the quoted text only names the method in that
        // error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.im_device_type, "method 'onClickDeviceType'");
        this.deviceTypeView = findRequiredView;
        // A DebouncingOnClickListener drops repeat clicks that arrive before the previous click
        // has been handled, so a fast double tap runs the handler once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                t.onClickDeviceType();
            }
        });
        // Same pattern for the complaint item, which calls onClickComplaintBusinessManage.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.im_complaint_business_manage, "method 'onClickComplaintBusinessManage'");
        this.complaintBusinessManageView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                t.onClickComplaintBusinessManage();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3ddffd09f10638fc5ab1d28676c5d34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3ddffd09f10638fc5ab1d28676c5d34");
            return;
        }
        T t = this.target;
        if (t != null) {
            // Listeners are cleared before the references are dropped, so these views no longer
            // call into the popup after unbind.
            this.deviceTypeView.setOnClickListener(null);
            this.deviceTypeView = null;
            this.complaintBusinessManageView.setOnClickListener(null);
            this.complaintBusinessManageView = null;
            this.target = null;
            return;
        }
        // Reached only when target is already null, meaning unbind was called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
