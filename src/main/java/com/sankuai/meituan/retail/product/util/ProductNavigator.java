package com.sankuai.meituan.retail.product.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

/**
 * Opens the product screens used by the search, info-improve and monitor pages through the
 * routes of RetailRouter.
 */
public final class ProductNavigator {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ProductNavigator() {
    }

    /** Creates a product by hand in the given category (the editor without a scanned code). */
    public static void startManualCreate(Context context, TagValue tag) {
        RetailRouter.openFoodTagEditNoScan(context, tag);
    }

    /** Opens the price/stock editor of the product; mode 1 is price, 2 stock, 3 a sold-out stock. */
    public static void openErrorEdit(Context context, int requestCode, int mode, WmProductSpuVo spuVo) {
        RetailRouter.openPriceStock(context, requestCode, mode, spuVo);
    }

    /** Opens the editor of an existing product. */
    public static void openProductEdit(Context context, long spuId) {
        RetailRouter.openEditFood(context, spuId);
    }
}
