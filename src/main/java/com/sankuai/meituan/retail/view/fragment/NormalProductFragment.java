/*
 * A product-selection list for ordinary products that reuses ProductSelectFragment and gives it
 * its own empty-state text and image, adapter and presenter. initViews lets the parent set up the
 * views and then sets the empty view's main image, main text and subtext. getAdapter always
 * returns the one IMProductSelectAdapter created with the instance. createPresenter supplies a
 * FoodSelectPresenter as the ProductSelectPresenter.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.presenter.FoodSelectPresenter;
import com.sankuai.meituan.retail.presenter.ProductSelectPresenter;
import com.sankuai.meituan.retail.view.adapter.IMProductSelectAdapter;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter;

public class NormalProductFragment extends ProductSelectFragment implements FoodSelectContract.FoodSelectView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per fragment, so every getAdapter call returns this same adapter.
     */
    public IMProductSelectAdapter adapter = new IMProductSelectAdapter();

    static {
        Paladin.record(5589219259539403345L);
    }

    @Override
    public final void initViews(View view) {
        // super.initViews runs first, which is where mEmptyView is expected to be ready before its
        // text and image are set.
        super.initViews(view);
        mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page), getString(R.string.retail_product_select_nodata));
        mEmptyView.setSubEmptyText(getString(R.string.retail_product_select_normal_subtext));
    }

    /**
     * FoodSelectPresenter calls this on a tag change. This list has no select-all control (its
     * selection is capped at MAX_SELECTED_COUNT), and the presenter has already cleared the
     * selected products, so there is no further state to reset here.
     */
    @Override
    public final void setAllSelected(boolean selected) {
    }

    @Override
    public final ProductSelectAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final PresenterProvider2<ProductSelectPresenter> createPresenter() {
        // Each getPresenter call creates a new FoodSelectPresenter, typed as its
        // ProductSelectPresenter parent.
        return new PresenterProvider2<ProductSelectPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final ProductSelectPresenter getPresenter() {
                return newPresenter();
            }

            private ProductSelectPresenter newPresenter() {
                return new FoodSelectPresenter();
            }
        };
    }
}
