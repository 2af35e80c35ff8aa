/*
 * Picks the Chinese wording for a tab label from the shop's tag and fills it into format strings.
 * getLabel asks AccountIpcBridge for the tag on every call and stores it in poiTag. It then maps
 * the tab constant through the goods table for TYPE_DISH or the dish table for TYPE_RESTAURANT.
 * Any other tag, or a tab outside 0 to 5, yields null, which String.format prints as "null".
 */
package com.sankuai.wme.common;

import android.content.Context;

import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;

public final class PoiLabelHelper {
    public static final int TYPE_DISH = 0;
    public static final int TYPE_RESTAURANT = 1;
    // tab标签通用部分
    public static final int TAB_GOODS = 0; // 商品
    public static final int TAB_SHOP = 1; // 店铺
    public static final int TAB_ITEM = 2; // 货
    public static final int TAB_PACKAGING = 3; // 包装
    public static final int TAB_GOODS_NAME = 4; // 商品名
    public static final int TAB_DELIVERY = 5; // 发货

    /**
     * getLabel overwrites this on each call, so it holds the tag from the latest lookup and does
     * not stay fixed at TYPE_RESTAURANT.
     */
    public static int poiTag = TYPE_RESTAURANT;

    public static String getFormattedLabel(Context context, int stringResId, int tabType) {
        // The resource text needs one %s slot; for example, "选择%s" with TAB_SHOP under
        // TYPE_RESTAURANT becomes "选择餐厅".
        return String.format(context.getString(stringResId), getLabel(tabType));
    }

    public static String formatLabel(String finalStr, int tabType) {
        return String.format(finalStr, getLabel(tabType));
    }

    public static String getLabel(int labelType) {
        String labelStr = null;
        // The tag is fetched on every call instead of read from poiTag, so the wording follows
        // whatever tag AccountIpcBridge reports at that moment.
        poiTag = AccountIpcBridge.getPoiTag(1);
        switch (poiTag) {
            case TYPE_DISH:
                // Tag 0 uses the goods wording, so TAB_GOODS gives "商品", while tag 1 uses the dish
                // wording and gives "菜品".
                labelStr = getGoodsLabel(labelType);
                break;
            case TYPE_RESTAURANT:
                labelStr = getDishLabel(labelType);
                break;
            default:
                break;
        }
        return labelStr;
    }

    private static String getGoodsLabel(int labelType) {
        String labelStr = null;
        switch (labelType) {
            case TAB_GOODS:
                labelStr = "商品";
                break;
            case TAB_SHOP:
                labelStr = "店铺";
                break;
            case TAB_ITEM:
                labelStr = "货";
                break;
            case TAB_PACKAGING:
                labelStr = "包装";
                break;
            case TAB_GOODS_NAME:
                labelStr = "商品名";
                break;
            case TAB_DELIVERY:
                labelStr = "发货";
                break;
            default:
                break;
        }
        return labelStr;
    }

    private static String getDishLabel(int labelType) {
        String labelStr = null;
        switch (labelType) {
            case TAB_GOODS:
                labelStr = "菜品";
                break;
            case TAB_SHOP:
                labelStr = "餐厅";
                break;
            case TAB_ITEM:
                labelStr = "餐";
                break;
            case TAB_PACKAGING:
                labelStr = "餐盒";
                break;
            case TAB_GOODS_NAME:
                labelStr = "菜名";
                break;
            case TAB_DELIVERY:
                labelStr = "送餐";
                break;
            default:
                break;
        }
        return labelStr;
    }

}
