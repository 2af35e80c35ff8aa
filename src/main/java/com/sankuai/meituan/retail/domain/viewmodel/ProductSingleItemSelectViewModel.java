/*
 * Holds one ProductItemWrapper in a MutableLiveData that getSingleItem creates on its first call
 * and returns on every later call. Code on the same ViewModel instance posts and observes through
 * that shared holder, unless the patch check returns a dispatched one.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.model.ProductItemWrapper;

public class ProductSingleItemSelectViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until getSingleItem runs; its value is null until a wrapper is set, and each newer set
     * replaces the older item.
     */
    public MutableLiveData<ProductItemWrapper> singleItem;

    static {
        Paladin.record(7614999393132711717L);
    }

    public final MutableLiveData<ProductItemWrapper> getSingleItem() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductSingleItemSelectViewModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "155fb47b1a263ab47698adfdd6137c5e",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "155fb47b1a263ab47698adfdd6137c5e");
        }
        // Created only once, so observers attached earlier stay registered.
        if (singleItem == null) {
            singleItem = new MutableLiveData<>();
        }
        return singleItem;
    }
}
