/*
 * Runs a product search for a keyword coming from the search fragment. Params combine the view's
 * page name with the keyword, and PresenterManager runs SearchSpuUseCase with them. Results go to
 * the refresh callback inherited from ProductSelectPresenter.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.domain.usecase.SearchSpuUseCase;
import com.sankuai.meituan.retail.view.fragment.ProductSelectMvp;
import com.sankuai.meituan.retail.view.fragment.SearchFragment;

public final class SearchPresenter3 extends ProductSelectPresenter<ProductSelectMvp.ProductSelectView> implements SearchFragment.SearchFragmentListener {

    /**
     * One use case instance serves every search.
     */
    public SearchSpuUseCase searchUseCase = new SearchSpuUseCase();

    @Override
    public final void search(String keyword) {
        PresenterManager.getInstance().attach(searchUseCase, buildParams(keyword), createRefreshCallback());
    }

    private SearchSpuUseCase.SearchSpuParams buildParams(String keyword) {
        // Reads view, so a view must be attached before search is called.
        return new SearchSpuUseCase.SearchSpuParams(view.getPageName4(), keyword);
    }

}
