/*
 * Connects a RetailShopSignListFragment to its inflated layout. The constructor looks up the list
 * and two clickable views inside source and stores the list and the update button in the
 * fragment's fields. It also installs debounced listeners that forward clicks to onUpdateClick and
 * onNiceCaseClick. The views that carry listeners are kept here so that unbind can detach those
 * listeners and clear the fragment's fields, and unbind may run only once.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailShopSignListFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RetailShopSignListFragment target;
    /**
     * Kept only so unbind can remove its listener; the fragment's mUpdateSign holds the same view,
     * cast to Button.
     */
    private View updateSignView;
    private View niceCaseView;

    @UiThread
    public RetailShopSignListFragment_ViewBinding(final RetailShopSignListFragment target, View source) {
        // If PatchProxy reports a dispatch for this constructor through changeQuickRedirect,
        // accessDispatch handles it and the method returns early with nothing bound and target
        // still null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "865566dfa4cbb453d79672212263b98e", 6917529027641081856L, new Class[]{RetailShopSignListFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "865566dfa4cbb453d79672212263b98e", new Class[]{RetailShopSignListFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if shop_sign_list is missing or is not a RecyclerView, and
        // the quoted text names the field in that error.
        target.mShopSignList = Utils.findRequiredViewAsType(source, R.id.shop_sign_list, "field 'mShopSignList'", RecyclerView.class);
        View updateSignView2 = Utils.findRequiredView(source, R.id.btn_update_shop_sign, "field 'mUpdateSign' and method 'onUpdateClick'");
        target.mUpdateSign = Utils.castView(updateSignView2, R.id.btn_update_shop_sign, "field 'mUpdateSign'", Button.class);
        this.updateSignView = updateSignView2;
        // The listener captures the final target parameter, so this view keeps the fragment
        // reachable until unbind removes the listener; DebouncingOnClickListener drops taps that
        // arrive before an earlier click has been handled.
        updateSignView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a940958a2c711fab4100b65452dd1003", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a940958a2c711fab4100b65452dd1003", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onUpdateClick();
                }
            }
        });
        // This view is required to exist, but only its click is bound, so the fragment gets no
        // field for it.
        View niceCaseView2 = Utils.findRequiredView(source, R.id.text_nice_case, "method 'onNiceCaseClick'");
        this.niceCaseView = niceCaseView2;
        niceCaseView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7595579a6b961ac476c412f5d9bd8aed", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7595579a6b961ac476c412f5d9bd8aed", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onNiceCaseClick();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97611e1de352b0966e35b4839c4b99d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97611e1de352b0966e35b4839c4b99d9", new Class[0], Void.TYPE);
            return;
        }
        RetailShopSignListFragment target = this.target;
        // target doubles as the bound flag: it is nulled just below, so a second unbind fails here
        // instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mShopSignList = null;
        target.mUpdateSign = null;
        // Removing the listener drops the view's reference to the captured fragment before the
        // stored view is released.
        this.updateSignView.setOnClickListener(null);
        this.updateSignView = null;
        this.niceCaseView.setOnClickListener(null);
        this.niceCaseView = null;
    }
}
