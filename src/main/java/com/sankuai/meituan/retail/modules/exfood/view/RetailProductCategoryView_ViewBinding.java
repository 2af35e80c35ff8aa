/*
 * Binds six view fields of a RetailProductCategoryView to children of a source view and attaches
 * two click handlers, and unbind undoes all of it. The public constructor looks up each required
 * view by id and stores it into the target's fields. It keeps the two clickable views so their
 * listeners can be removed later. Taps on those views reach the target's onClickProductCategory
 * and onClickSugCategory through debounced listeners. Each binding can be unbound once, which
 * nulls the fields and listeners so the views no longer reach the target.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

public class RetailProductCategoryView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RetailProductCategoryView target;
    /**
     * Held only so unbind can detach the click listeners, since the target's own fields are nulled
     * before that step.
     */
    private View rlProductCategoryView, tvSugCategoryChangeView;

    /**
     * When PatchProxy reports support for this call, the call goes through it instead and none of
     * the lookups below run, so the target's fields stay unset.
     */
    @UiThread
    public RetailProductCategoryView_ViewBinding(final RetailProductCategoryView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c47c346e10d32552f1d21c6f65efa052", 6917529027641081856L, new Class[]{RetailProductCategoryView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c47c346e10d32552f1d21c6f65efa052", new Class[]{RetailProductCategoryView.class, View.class}, Void.TYPE);
            return;
        }
        // Set before any lookup, because unbind treats a null target as a second call.
        this.target = target;
        target.mIvProductCategory = Utils.findRequiredViewAsType(source, R.id.ivProductCategory, "field 'mIvProductCategory'", ImageView.class);
        target.mTvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'mTvProductCategory'", TextView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // so a missing view reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.rlProductCategory, "field 'mRlProductCategory' and method 'onClickProductCategory'");
        // castView checks that the found view is a RelativeLayout before storing it.
        target.mRlProductCategory = Utils.castView(view, R.id.rlProductCategory, "field 'mRlProductCategory'", RelativeLayout.class);
        rlProductCategoryView = view;
        // The anonymous listener captures the final target, which is why unbind must take it off
        // the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "deb4e76257899ae4c03684ec349e8cc3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "deb4e76257899ae4c03684ec349e8cc3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClickProductCategory();
            }
        });
        target.mTvSugCategory = Utils.findRequiredViewAsType(source, R.id.tvSugCategory, "field 'mTvSugCategory'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tvSugCategoryChange, "field 'mTvSugCategoryChange' and method 'onClickSugCategory'");
        target.mTvSugCategoryChange = Utils.castView(view2, R.id.tvSugCategoryChange, "field 'mTvSugCategoryChange'", TextView.class);
        tvSugCategoryChangeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "8a9c87260e08e028ec377afb07776dc5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "8a9c87260e08e028ec377afb07776dc5", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClickSugCategory();
            }
        });
        // This view gets no click handler, so no reference is kept for unbind.
        target.mRlSugCategory = Utils.findRequiredViewAsType(source, R.id.rlSugCategory, "field 'mRlSugCategory'", RelativeLayout.class);
    }

    /**
     * Searches the target itself as the root, for when the target holds every bound child. The
     * patch check comes after the delegated constructor, so the binding is already done when it
     * runs.
     */
    @UiThread
    private RetailProductCategoryView_ViewBinding(RetailProductCategoryView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "1b0c5720ce9573b796d03efb162f4297", 6917529027641081856L, new Class[]{RetailProductCategoryView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "1b0c5720ce9573b796d03efb162f4297", new Class[]{RetailProductCategoryView.class}, Void.TYPE);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4eba0cdad03e546d827299de152178a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4eba0cdad03e546d827299de152178a6", new Class[0], Void.TYPE);
            return;
        }
        // Reading and then clearing target first makes a second unbind throw rather than touch
        // views that are already released.
        RetailProductCategoryView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvProductCategory = null;
        target.mTvProductCategory = null;
        target.mRlProductCategory = null;
        target.mTvSugCategory = null;
        target.mTvSugCategoryChange = null;
        target.mRlSugCategory = null;
        // Removing the listeners stops the views from holding the anonymous classes that capture
        // the target.
        rlProductCategoryView.setOnClickListener(null);
        rlProductCategoryView = null;
        tvSugCategoryChangeView.setOnClickListener(null);
        tvSugCategoryChangeView = null;

    }
}
