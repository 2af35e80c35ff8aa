/*
 * ButterKnife binding for the adapter's product row holder. The constructor finds the picture,
 * name and price views in the row view by id and stores them in the holder's fields, and unbind
 * clears those fields. ButterKnife.bind in ProductViewHolder looks up and builds this class.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailPosterProductDetailAdapter$ProductViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPosterProductDetailAdapter.ProductViewHolder target;

    /**
     * findRequiredViewAsType throws if an id is missing from the view or the found view is not of
     * the given class, and the quoted field text names the field in that error. When PatchProxy
     * takes the call, none of the fields is set.
     */
    @UiThread
    public RetailPosterProductDetailAdapter$ProductViewHolder_ViewBinding(RetailPosterProductDetailAdapter.ProductViewHolder productViewHolder, View view) {
        Object[] objArr = {productViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6865e4d73a4421f70370ae2ab16405ac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6865e4d73a4421f70370ae2ab16405ac");
            return;
        }
        this.target = productViewHolder;
        productViewHolder.mPicImg = Utils.findRequiredViewAsType(view, R.id.product_img, "field 'mPicImg'", ImageView.class);
        productViewHolder.mFoodName = Utils.findRequiredViewAsType(view, R.id.food_name, "field 'mFoodName'", TextView.class);
        productViewHolder.mFoodPrice = Utils.findRequiredViewAsType(view, R.id.food_price, "field 'mFoodPrice'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null. The holder's view
     * fields are nulled so it no longer refers to the row's views.
     */
    @Override
    @CallSuper
    public void unbind() {
        RetailPosterProductDetailAdapter.ProductViewHolder productViewHolder = this.target;
        if (productViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            productViewHolder.mPicImg = null;
            productViewHolder.mFoodName = null;
            productViewHolder.mFoodPrice = null;
        }
    }
}
