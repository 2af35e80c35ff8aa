/*
 * Runs category keyword searches for a CategorySearchView and publishes the matches through a
 * shared ProductCategorySearchModel. attachView lets the base class attach first, then looks up
 * the model for the view's current page; searches depend on that model, so attachView must run
 * before any text event. Text changes and submits are trimmed. When the text is not blank, it
 * becomes a SearchRequest tagged with the view's network request tag and is handed to
 * PresenterManager with a per-keyword callback. That callback stamps the keyword onto the result,
 * shows the result fragment and sets the result on the model, which is how results reach the
 * screen.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategorySearchContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.usecase.CategorySearchUseCase;
import com.sankuai.meituan.retail.domain.viewmodel.ProductCategorySearchModel;
import com.sankuai.wme.utils.ObjectIdentity;

public final class CategorySearchPresenterImpl extends BasePresenter2 implements CategorySearchContract.CategorySearchPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single use case, created once, serves every search this presenter issues.
     */
    public CategorySearchUseCase searchUseCase;
    public ProductCategorySearchModel searchModel;

    static {
        Paladin.record(8296983023380534993L);
    }

    public CategorySearchPresenterImpl() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5a55d491ec034ce2fbcdd04198820e2b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5a55d491ec034ce2fbcdd04198820e2b");
            return;
        }
        searchUseCase = new CategorySearchUseCase();
    }

    @Override
    public void attachView(ViewHost host, @Nullable Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{host, savedInstanceState}, this, changeQuickRedirect, false, "eeeb29255aaaafc41833305e6825f321", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{host, savedInstanceState}, this, changeQuickRedirect, false, "eeeb29255aaaafc41833305e6825f321");
            return;
        }
        // The base attach runs first because loadSearchModel reads view right after it.
        super.attachView(host, savedInstanceState);
        loadSearchModel();
    }

    private void loadSearchModel() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "85148ec0821fd0d5184e6adc7e7db88a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "85148ec0821fd0d5184e6adc7e7db88a");
            return;
        }
        // ViewModelProviders hands back the same ProductCategorySearchModel for the same owner, so
        // whatever observes it on the current page sees the results the callback sets.
        searchModel = ViewModelProviders.of(((CategorySearchContract.CategorySearchView) view).getCurrentPage()).get(ProductCategorySearchModel.class);
    }

    @Override
    public void onSearchTextChanged(String keyword) {

        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "cc886c33216d7eb099d20df8f4eb305e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "cc886c33216d7eb099d20df8f4eb305e");
            return;
        }
        // Null, empty and whitespace-only text hide the results, for example "  " trims to empty;
        // " milk " instead searches for "milk".
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            ((CategorySearchContract.CategorySearchView) view).hiddenCategoryResultFragment();
        } else {
            searchCategories(keyword.trim());
        }
    }

    @Override
    public void onSearchSubmit(String keyword) {

        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "8d3abfdeacacfbca4d383ff4b91e19ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "8d3abfdeacacfbca4d383ff4b91e19ec");
            return;
        }
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
        } else {
            // Only non-blank text reaches the search, with the surrounding spaces removed.
            searchCategories(keyword.trim());
        }
    }

    private void searchCategories(String keyword) {

        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "c75f5e00d62f1e043f50fe60dbf7631b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "c75f5e00d62f1e043f50fe60dbf7631b");
            return;
        }
        // The view's network request tag is read twice: once for ObjectIdentity and once to tag
        // the request.
        ObjectIdentity.setBaseUrl(((CategorySearchContract.CategorySearchView) view).getNetworkRequestTag());
        CategorySearchUseCase.SearchRequest request = CategorySearchUseCase.SearchRequest.of(((CategorySearchContract.CategorySearchView) view).getNetworkRequestTag(), keyword);
        // Each call gets a fresh callback that holds its own keyword, so a result is labelled with
        // the text it was requested for even if the user has typed further since.
        PresenterManager.getInstance().attach(searchUseCase, request, new CategorySearchCallback(keyword));

    }

    /**
     * This is a non-static inner class, so it can reach the presenter's view and searchModel.
     */
    private final class CategorySearchCallback implements BasePresenter3.PresenterCallback<CategorySearchUseCase.SearchResult> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String keyword;

        public CategorySearchCallback(String keyword) {

            if (PatchProxy.isSupport(new Object[]{CategorySearchPresenterImpl.this, keyword}, this, changeQuickRedirect, false, "55f2af80b2b6fa49584e756d5e509859", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{CategorySearchPresenterImpl.this, keyword}, this, changeQuickRedirect, false, "55f2af80b2b6fa49584e756d5e509859");
                return;
            }
            this.keyword = keyword;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onResult(@NonNull CategorySearchUseCase.SearchResult result) {

            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "59116d040847d538a3cf259183d2b4e2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "59116d040847d538a3cf259183d2b4e2");
                return;
            }
            // A response without a result body changes nothing, and the fragment and the model
            // keep their current state.
            if (result.result != null) {
                // Overwrites whatever keyword the result carried with the one this request used.
                result.result.keyword = keyword;
                // The view may be gone by the time the response arrives; the fragment is then
                // skipped, but the model is still updated.
                if (view != null) {
                    ((CategorySearchContract.CategorySearchView) view).showCategoryResultFragment();
                }
                getSearchModel(CategorySearchPresenterImpl.this).getCategorySearchResult().setValue(result.result);
            }

        }

        @Override
        public void onComplete() {

        }

    }

    /**
     * Returns the field as it is, so the value is null until attachView has run; onResult reads
     * the model through this method.
     */
    public static ProductCategorySearchModel getSearchModel(CategorySearchPresenterImpl presenter) {
        return presenter.searchModel;
    }

}
