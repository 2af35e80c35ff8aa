/*
 * Presenter type that extends BasePresenter2 over ProductListPresenter and also implements
 * ProductListView, with no members beyond the static Robust redirect field.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.view.ProductListContract;

public final class TagManagePresenter extends BasePresenter2<ProductListContract.ProductListPresenter> implements
        ProductListContract.ProductListView {

    static {
        Paladin.record(6724534813640512278L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
