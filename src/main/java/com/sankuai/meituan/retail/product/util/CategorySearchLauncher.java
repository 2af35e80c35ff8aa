package com.sankuai.meituan.retail.product.util;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.food.saletime.data.SaleTimePageEnterData;
import com.sankuai.wme.Router;

/**
 * Opens the retail category search page.
 */
public final class CategorySearchLauncher {
    public static ChangeQuickRedirect quickRedirect;

    private CategorySearchLauncher() {
    }

    /**
     * Starts the category search for a result under requestCode; edited tells the page whether
     * the category was already changed on the edit screen.
     */
    public static void startSearch(Activity activity, int requestCode, boolean edited) {
        Router.getInstance().build("/retail/commodity/category/search").withBoolean("is_edited", edited).startForResult(activity, requestCode);
    }
    /**
     * Opens the sale-time editor for the product's shipping time and first shop category name
     * (as RetailRouter.openSaleTimeEdit does), for a result under requestCode.
     */
    public static void startSaleTimeEdit(Activity activity, RetailEditProductValueData editData, int requestCode) {
        String shippingTime = editData != null && editData.getShippingTimeX() != null ? editData.getShippingTimeX().getValue() : "";
        String tagName = editData != null && editData.getTag() != null && editData.getTagList() != null && editData.getTagList().getValue() != null && editData.getTagList().getValue().size() >0 && editData.getTagList().getValue().get(0) != null ? editData.getTagList().getValue().get(0).name : "";
        SaleTimePageEnterData data = new SaleTimePageEnterData();
        data.setShippingTimeX(shippingTime);
        data.setTagName(tagName);
        Router.getInstance().build("/retail/modules/food/editsaletime").withParcelable("SaleTimePageEnterData", data).startForResult(activity, requestCode);
    }
}
