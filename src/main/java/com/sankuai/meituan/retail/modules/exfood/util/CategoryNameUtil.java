package com.sankuai.meituan.retail.modules.exfood.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;

/**
 * Category and sale-time helpers of the retail product edit screen.
 */
public final class CategoryNameUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CategoryNameUtil() {
    }

    /**
     * True when the product's category field is marked as modified. The category search page gets
     * this as "is_edited" and then asks before replacing the product.
     */
    public static boolean isCategoryEdited(RetailEditProductValueData data) {
        return data != null && data.getCategory() != null && data.getCategory().getModified();
    }

    /**
     * Stores the sale time returned by the sale-time page. Nothing changes when the product has no
     * sale-time field.
     */
    public static void updateShippingTimexValue(RetailEditProductValueData data, String shippingTimex) {
        if (data != null && data.getShippingTimeX() != null) {
            data.getShippingTimeX().setValue(shippingTimex);
        }
    }
}
