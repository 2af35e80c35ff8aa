/*
 * Wires the child views of a RetailFoodActionBarView into its fields and later clears them,
 * following ButterKnife's Unbinder contract. A constructor looks each view up by id under a root
 * view and writes it straight into the target's fields. unbind() may then run once, nulling the
 * same six fields and dropping target so this binding no longer reaches the view.
 */
package com.sankuai.meituan.retail.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailFoodActionBarView_ViewBinding implements Unbinder {
    /**
     * Shared by every instance; PatchProxy consults it at the start of each constructor to decide
     * whether a registered replacement takes the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only after the PatchProxy check passes and before the views are bound; null again after
     * unbind, which is how a second unbind is detected.
     */
    public RetailFoodActionBarView target;

    static {
        Paladin.record(-5007256299249868574L);
    }

    /**
     * Uses the view itself as the search root, so every id is resolved among its own children.
     */
    @UiThread
    private RetailFoodActionBarView_ViewBinding(RetailFoodActionBarView retailFoodActionBarView) {
        this(retailFoodActionBarView, retailFoodActionBarView);
        Object[] objArr = {retailFoodActionBarView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cf1ffa29f6c0f45fc238966bf75f6111", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cf1ffa29f6c0f45fc238966bf75f6111");
        }
    }

    @UiThread
    public RetailFoodActionBarView_ViewBinding(RetailFoodActionBarView retailFoodActionBarView, View view) {
        Object[] objArr = {retailFoodActionBarView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy takes the call, no field below is bound and target stays null, so unbind
        // on this instance would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b5402a0cc2c073b55aa378c538608b1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b5402a0cc2c073b55aa378c538608b1");
            return;
        }
        this.target = retailFoodActionBarView;
        // Each lookup fails with an error naming the quoted field if the id is absent under view,
        // or, for the typed lookups, if the view has another type. anchorView is fetched without a
        // type check.
        retailFoodActionBarView.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", RelativeLayout.class);
        retailFoodActionBarView.mTvFoodTitle = Utils.findRequiredViewAsType(view, R.id.tv_food_title, "field 'mTvFoodTitle'", TextView.class);
        retailFoodActionBarView.backImg = Utils.findRequiredViewAsType(view, R.id.back_iv, "field 'backImg'", ImageView.class);
        retailFoodActionBarView.imgScan = Utils.findRequiredViewAsType(view, R.id.image_scan, "field 'imgScan'", ImageView.class);
        retailFoodActionBarView.imgMore = Utils.findRequiredViewAsType(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        retailFoodActionBarView.anchorView = Utils.findRequiredView(view, R.id.anchor_view, "field 'anchorView'");
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        RetailFoodActionBarView retailFoodActionBarView = this.target;
        // A repeated call lands here because the first call cleared target.
        if (retailFoodActionBarView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        retailFoodActionBarView.container = null;
        retailFoodActionBarView.mTvFoodTitle = null;
        retailFoodActionBarView.backImg = null;
        retailFoodActionBarView.imgScan = null;
        retailFoodActionBarView.imgMore = null;
        retailFoodActionBarView.anchorView = null;
    }
}
