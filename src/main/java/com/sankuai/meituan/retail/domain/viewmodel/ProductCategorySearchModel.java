/*
 * Holds the latest CategoryTreeBySearchValue in a MutableLiveData that getCategorySearchResult
 * creates on its first call and reuses afterwards. Each new result replaces the previous value for
 * all observers.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeBySearchValue;

public class ProductCategorySearchModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the getter runs; its value stays null until a search result is posted, so
     * observers must handle null.
     */
    public MutableLiveData<CategoryTreeBySearchValue> categorySearchResult;

    static {
        Paladin.record(733470808229696753L);
    }

    public final MutableLiveData<CategoryTreeBySearchValue> getCategorySearchResult() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductCategorySearchModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "72c308f63498fe0088587489cf1ba524",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "72c308f63498fe0088587489cf1ba524");
        }
        // Built once per ViewModel instance; later calls return this same holder.
        if (categorySearchResult == null) {
            categorySearchResult = new MutableLiveData<>();
        }
        return categorySearchResult;
    }
}
