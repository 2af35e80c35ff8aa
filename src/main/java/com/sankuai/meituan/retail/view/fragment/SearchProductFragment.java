/*
 * Shows product search results on top of ProductSelectFragment. It swaps in an
 * IMFoodSelectAdapter, turns off pull-to-refresh in both directions and runs a search each time
 * the keyword in the activity-scoped SearchSelectViewModel changes. Because that view model
 * belongs to the activity, any fragment in the same activity that updates the keyword drives this
 * search. The presenter comes from createPresenter as a SearchPresenter3, and the keyword observer
 * casts it to that type.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.domain.viewmodel.SearchSelectViewModel;
import com.sankuai.meituan.retail.presenter.ProductSelectPresenter;
import com.sankuai.meituan.retail.presenter.SearchPresenter3;
import com.sankuai.meituan.retail.view.adapter.IMFoodSelectAdapter;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter;

public class SearchProductFragment extends ProductSelectFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until initViews creates it; getAdapter returns this field.
     */
    public IMFoodSelectAdapter adapter;

    static {
        Paladin.record(-6379400303157901441L);
    }

    /**
     * Static accessor that the keyword observer uses to reach the adapter.
     */
    public static IMFoodSelectAdapter adapterOf(SearchProductFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public final void initViews(@NonNull View view) {
        super.initViews(view);
        // Created after the base initViews, so any getAdapter call made before this line returns
        // null.
        this.adapter = new IMFoodSelectAdapter(getContext());
        this.mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page), getString(R.string.retail_product_select_nodata));
        this.mEmptyView.setSubEmptyText(getString(R.string.retail_product_select_search_subtext));
        // With both refresh directions off, results change only when the keyword changes.
        this.mRefreshView.setFooterRefreshale(false);
        this.mRefreshView.setHeaderRefreshable(false);
        // Run a new search whenever the shared keyword changes
        ViewModelProviders.of(getActivity()).get(SearchSelectViewModel.class).getKeyword().observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable Object obj) {
                // The observed value is cast to String; a null keyword is passed through
                // unchanged.
                String str = (String) obj;
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d342a44633f7ad9ace6577b807804e82", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d342a44633f7ad9ace6577b807804e82");
                } else {
                    // The adapter gets the keyword before the search starts. The cast relies on
                    // createPresenter producing a SearchPresenter3.
                    SearchProductFragment.adapterOf(SearchProductFragment.this).keyword = str;
                    ((SearchPresenter3) SearchProductFragment.this.getPresenter()).search(str);
                }
            }
        });
    }

    @Override
    public final ProductSelectAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final PresenterProvider2<ProductSelectPresenter> createPresenter() {
        // Each getPresenter call on this provider builds a new SearchPresenter3; the keyword
        // observer relies on this type when it casts.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a6a32b06e4c780bd3cb4186a81a5e48", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a6a32b06e4c780bd3cb4186a81a5e48") : new PresenterProvider2<ProductSelectPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ProductSelectPresenter getPresenter() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b90cf4442734812b38d1401dc76636f", 4611686018427387904L) ? (ProductSelectPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b90cf4442734812b38d1401dc76636f") : new SearchPresenter3();
            }
        };
    }
}
