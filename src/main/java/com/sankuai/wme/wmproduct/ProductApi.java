/*
 * Implements IWMProduct by handing the single query straight to a static network call. Results
 * reach the caller only through the given ResponseSubscriber, and nothing is returned. init has no
 * work to do.
 */
package com.sankuai.wme.wmproduct;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.wmproductapi.IWMProduct;

public class ProductApi implements IWMProduct {

    public static final String INTERFACE_NAME = "IWMProduct";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8275557306852286835L);
    }

    /**
     * Each argument is passed on unchanged. The primitives are boxed only because PatchProxy takes
     * an Object[]. When a patch is present, it replaces the network call entirely.
     */
    @Override
    public final void queryProductSpuList(String source, Context context, long poiId, int categoryId,
                                          int categoryType, int mode, ResponseSubscriber subscriber) {
        ChangeQuickRedirect changeQuickRedirect = com.sankuai.wme.wmproduct.ProductApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{source, context, new Long(poiId), new Integer(categoryId), new Integer(categoryType), new Integer(mode), subscriber}, this, changeQuickRedirect, false, "b86d9b10f97315726a6e2822e21a33c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{source, context, new Long(poiId), new Integer(categoryId), new Integer(categoryType), new Integer(mode), subscriber}, this, changeQuickRedirect, false, "b86d9b10f97315726a6e2822e21a33c8");
        } else {
            // The fully qualified name is required because the network class has the same simple
            // name, ProductApi, as this one.
            com.sankuai.wme.wmproduct.net.api.ProductApi.getFoodListByCategory(source, context, poiId, categoryId, categoryType, mode, subscriber);
        }
    }

    /**
     * This class holds no state, so there is nothing to set up.
     */
    @Override
    public final void init() {
    }
}
