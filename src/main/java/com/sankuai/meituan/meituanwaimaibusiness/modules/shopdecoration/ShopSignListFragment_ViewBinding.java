/*
 * Connects a ShopSignListFragment's fields and click handlers to the views of its inflated layout.
 * The constructor stores the list, update button, icon and label views in the fragment, and
 * attaches debouncing listeners that call the fragment's onUpdateClick and onNiceCaseClick. The
 * update button is both a field and a click target, so the same view is saved in mUpdateSign and
 * in updateSignView. unbind() undoes this once: it nulls the fragment's fields and detaches both
 * listeners, and a second call throws IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ShopSignListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields were filled; null after unbind(), or when a patch skipped the
     * constructor body.
     */
    private ShopSignListFragment target;
    /**
     * Views holding the click listeners, kept here so unbind() can detach them.
     */
    private View niceCaseView;
    private View updateSignView;

    @UiThread
    public ShopSignListFragment_ViewBinding(final ShopSignListFragment shopSignListFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{shopSignListFragment, view}, this, changeQuickRedirect, false, "e57501cfa62bb23f160d4464715f7071", 6917529027641081856L, new Class[]{ShopSignListFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopSignListFragment, view}, this, changeQuickRedirect, false, "e57501cfa62bb23f160d4464715f7071", new Class[]{ShopSignListFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = shopSignListFragment;
        shopSignListFragment.mShopSignList = Utils.findRequiredViewAsType(view, R.id.shop_sign_list, "field 'mShopSignList'", RecyclerView.class);
        // One lookup serves both the field and the click handler; the description names both in
        // the error raised when the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_update_shop_sign, "field 'mUpdateSign' and method 'onUpdateClick'");
        shopSignListFragment.mUpdateSign = findRequiredView;
        // Kept separately because unbind() nulls mUpdateSign on the fragment and then detaches the
        // listener through this field.
        this.updateSignView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4bde69fb8d692bce49af4414eb116361", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4bde69fb8d692bce49af4414eb116361", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Reaches the fragment through the captured parameter; refreshButtons disables
                // this view while a sign is CHECKING, and a disabled view does not deliver the
                // click.
                shopSignListFragment.onUpdateClick();
            }
        });
        // These lookups throw on a missing id or wrong type; a failure leaves the update listener
        // already attached and the nice-case view unbound.
        shopSignListFragment.mIconSubmit = Utils.findRequiredViewAsType(view, R.id.iv_submit, "field 'mIconSubmit'", ImageView.class);
        shopSignListFragment.mTvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        // The nice-case view has no fragment field, so niceCaseView is the only reference unbind()
        // can use to detach its listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.text_nice_case, "method 'onNiceCaseClick'");
        this.niceCaseView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1e4dff90b0833ed164095558b8b5c215", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1e4dff90b0833ed164095558b8b5c215", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                shopSignListFragment.onNiceCaseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26e972847c792823a9f5ce9f7df2cf8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26e972847c792823a9f5ce9f7df2cf8c", new Class[0], Void.TYPE);
            return;
        }
        ShopSignListFragment shopSignListFragment = this.target;
        // Null target means the bindings were already cleared, so a repeat unbind() fails instead
        // of passing silently.
        if (shopSignListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shopSignListFragment.mShopSignList = null;
        shopSignListFragment.mUpdateSign = null;
        shopSignListFragment.mIconSubmit = null;
        shopSignListFragment.mTvSubmit = null;
        // Removing the listeners stops the views from holding the anonymous classes and, through
        // them, the fragment they captured.
        this.updateSignView.setOnClickListener(null);
        this.updateSignView = null;
        this.niceCaseView.setOnClickListener(null);
        this.niceCaseView = null;
    }
}
