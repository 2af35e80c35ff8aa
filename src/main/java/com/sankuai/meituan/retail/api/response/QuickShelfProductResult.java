/*
 * Gson-mapped payload with two product lists, bound to the JSON keys productList and
 * standardProductList. Either list is null when its key is missing from the response.
 */
package com.sankuai.meituan.retail.api.response;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;

import java.util.List;

public final class QuickShelfProductResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("productList")
    public List<QuickShelfProduct> productList;

    @SerializedName("standardProductList")
    public List<QuickShelfProduct> standardProductList;

    static {
        Paladin.record(4002442099154474417L);
    }
}
