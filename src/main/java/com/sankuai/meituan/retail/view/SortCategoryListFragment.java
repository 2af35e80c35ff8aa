/*
 * Category list screen that reuses BaseCategoryListFragment and plugs in a CategorySortPresenter.
 * createPresenter returns a provider rather than a presenter, so the base classes decide when to
 * ask for one.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.presenter.BaseCategoryListPresenter;
import com.sankuai.meituan.retail.presenter.CategorySortPresenter;

public class SortCategoryListFragment extends BaseCategoryListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6128658296684250344L);
    }

    @Override
    public final PresenterProvider2<BaseCategoryListPresenter> createPresenter() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = SortCategoryListFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41cc9ef42d0158633d0161781dc6096d", 4611686018427387904L)) {
            // When PatchProxy reports support, the provider comes from accessDispatch instead of
            // the one built below.
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41cc9ef42d0158633d0161781dc6096d");
        }
        return new PresenterProvider2<BaseCategoryListPresenter>() {
            @Override
            public final BaseCategoryListPresenter getPresenter() {
                // Each call builds a new CategorySortPresenter; no instance is kept here.
                return createCategorySortPresenter();
            }

            private BaseCategoryListPresenter createCategorySortPresenter() {
                return new CategorySortPresenter();
            }
        };
    }
}
