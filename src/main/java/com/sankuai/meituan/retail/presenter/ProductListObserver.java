/*
 * Turns changes to a product list into the send-button state of the search view.
 * SearchResultPresenter registers one instance on its FoodSelectViewModel spu list. onChanged then
 * reads the presenter's view field and casts it to ProductSearchContract.View2.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.ProductSearchContract;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

public final class ProductListObserver implements Observer<ArrayList<WmProductSpuVo>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held so the presenter's current view is read at each change rather than captured once at
     * construction.
     */
    public final SearchResultPresenter searchResultPresenter;

    public ProductListObserver(SearchResultPresenter searchResultPresenter) {
        this.searchResultPresenter = searchResultPresenter;
    }

    @Override
    public final void onChanged(@Nullable ArrayList<WmProductSpuVo> products) {

        if (PatchProxy.isSupport(new Object[]{products}, this, changeQuickRedirect, false, "7af7043ca8d9115f994e8e72deafd2ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{products}, this, changeQuickRedirect, false, "7af7043ca8d9115f994e8e72deafd2ee");
            return;
        }

        // A null list is ignored; otherwise the button is enabled only for a non-empty list. For
        // example, three products give onSendBtnEnable(true, list), and an empty list gives
        // onSendBtnEnable(false, list).
        if (products != null) {
            ((ProductSearchContract.View2) searchResultPresenter.view).onSendBtnEnable(!products.isEmpty(), products);
        }
    }

    private void handleProducts(@Nullable ArrayList<WmProductSpuVo> products) {

        if (PatchProxy.isSupport(new Object[]{products}, this, changeQuickRedirect, false, "7af7043ca8d9115f994e8e72deafd2ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{products}, this, changeQuickRedirect, false, "7af7043ca8d9115f994e8e72deafd2ee");
            return;
        }
        if (products == null) {
            return;
        }
        ((ProductSearchContract.View2) searchResultPresenter.view).onSendBtnEnable(!products.isEmpty(), products);
    }
}
