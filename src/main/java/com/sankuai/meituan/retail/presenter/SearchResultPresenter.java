/*
 * Runs the product search screen. On attach it fetches SearchSelectViewModel and
 * FoodSelectViewModel from the host activity and subscribes a ProductListObserver to the spu list.
 * doSearch and clearProducts push the view's search text into the keyword LiveData. showProducts
 * returns the chosen products to the calling activity and closes it. Both view models are assigned
 * only in attachView, so the other methods must run after it.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.ProductSearchContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.viewmodel.FoodSelectViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.SearchSelectViewModel;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

public final class SearchResultPresenter extends BasePresenter2 implements ProductSearchContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1857610232942351035L);
    }
    /**
     * Scoped to the activity through ViewModelProviders, so any fragment in the same activity that
     * asks for this class gets this same instance.
     */
    public SearchSelectViewModel searchSelectViewModel;
    public FoodSelectViewModel foodSelectViewModel;

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle savedInstanceState) {
        ProductSearchContract.View2 searchView = (ProductSearchContract.View2) viewHost;
        if (PatchProxy.isSupport(new Object[]{searchView, savedInstanceState}, this, changeQuickRedirect, false, "a02c7468e9afebe741599d2e4db10c1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{searchView, savedInstanceState}, this, changeQuickRedirect, false, "a02c7468e9afebe741599d2e4db10c1a");
            return;
        }
        super.attachView(searchView, savedInstanceState);
        searchSelectViewModel = ViewModelProviders.of(searchView.getFragmentActivity()).get(SearchSelectViewModel.class);
        foodSelectViewModel = ViewModelProviders.of(searchView.getFragmentActivity()).get(FoodSelectViewModel.class);
        // LiveData delivers updates to this observer only while the page lifecycle owner is
        // active, and drops the observer when that owner is destroyed.
        foodSelectViewModel.getSpuList().observe(searchView.getPageLifecycleOwner(), new ProductListObserver(this));
    }

    @Override
    public final void clearProducts() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "887e66bb240a2554ed9fe8e6c26ad0da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "887e66bb240a2554ed9fe8e6c26ad0da");
            return;
        }

        ((ProductSearchContract.View2) view).onSendBtnEnable(false, null);
        // After the send button is disabled with a null list, the view's current text is published
        // as the keyword, just as doSearch does.
        searchSelectViewModel.getKeyword().setValue(((ProductSearchContract.View2) view).getSearchContent());
    }

    @Override
    public final void showProducts(ArrayList<WmProductSpuVo> spuVoList) {

        if (PatchProxy.isSupport(new Object[]{spuVoList}, this, changeQuickRedirect, false, "c97e8e2a30daa5f6b64a39ae9b99253f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVoList}, this, changeQuickRedirect, false, "c97e8e2a30daa5f6b64a39ae9b99253f");
            return;
        }

        // The list goes under the "products" extra. setResult is called before finish so that
        // RESULT_OK and this intent reach the calling activity.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("products", spuVoList);
        ((ProductSearchContract.View2) view).getFragmentActivity().setResult(Activity.RESULT_OK, intent);
        ((ProductSearchContract.View2) view).getFragmentActivity().finish();
    }

    /**
     * Publishes the view's current search text as the keyword; the search list observes it.
     */
    public final void doSearch() {
        searchSelectViewModel.getKeyword().setValue(((ProductSearchContract.View2) view).getSearchContent());
    }
}
