/*
 * Chooses wording that depends on the kind of the current store. getLabel reads the POI info from
 * PoiManager: a retail tag selects retail words, while a food tag or missing POI info selects food
 * words. The format helpers then put that word into a pattern or a string resource. The TEXT_
 * constants choose which word is wanted, for example shop versus restaurant, and getPoiName reads
 * the same POI info for the store name.
 */
package com.sankuai.meituan.retail.util;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

/**
 * 根据标签处理不同的文案
 */
public final class PoiLabelUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4508838854614724478L);
    }

    /**
     * The PoiInfo.poiTag values that getLabel recognises; any other tag value produces a null
     * label.
     */
    public static final int POI_TAG_RETAIL = 0;
    public static final int POI_TAG_FOOD = 1;

    /**
     * Word selectors passed as tag to the label methods. Values outside 0 to 5 fall to the default
     * branch and give null.
     */
    public static final int TEXT_GOODS = 0;
    public static final int TEXT_SHOP = 1;
    public static final int TEXT_STOCK = 2;
    public static final int TEXT_PACKAGING = 3;
    public static final int TEXT_GOODS_NAME = 4;
    public static final int TEXT_SHIPPING = 5;

    /**
     * Works like formatLabel, but takes its pattern from a string resource that is resolved
     * through the context.
     */
    private static String formatPoiLabel(Context context, int stringId, int tag) {
        return String.format(context.getString(stringId), getLabel(tag));
    }

    /**
     * The label fills the pattern's placeholder. For a retail store, formatLabel("%s", TEXT_SHOP)
     * returns "店铺"; for a food store it returns "餐厅". String.format writes a null label as the
     * text null.
     */
    public static String formatLabel(String pOriginal, int tag) {
        return String.format(pOriginal, getLabel(tag));
    }

    private static String getLabel(int tag) {
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        String result = null;
        // Missing POI info falls back to the food wording instead of returning no label.
        switch (info != null ? info.poiTag : PoiLabelUtil.POI_TAG_FOOD) {
            case PoiLabelUtil.POI_TAG_RETAIL:
                result = getRetailLabel(tag);
                break;
            case PoiLabelUtil.POI_TAG_FOOD:
                result = getFoodLabel(tag);
                break;
        }
        return result;
    }

    public static String getPoiName() {
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        // Returns an empty string when no POI info is loaded.
        return info == null ? "" : info.poiName;
    }

    private static String getRetailLabel(int tag) {
        String name;
        switch (tag) {
            case TEXT_GOODS:
                name = "商品";
                break;
            case TEXT_SHOP:
                name = "店铺";
                break;
            case TEXT_STOCK:
                name = "货";
                break;
            case TEXT_PACKAGING:
                name = "包装";
                break;
            case TEXT_GOODS_NAME:
                name = "商品名";
                break;
            case TEXT_SHIPPING:
                name = "发货";
                break;
            default:
                name = null;
                break;
        }
        return name;
    }

    private static String getFoodLabel(int tag) {
        String name;
        switch (tag) {
            case TEXT_GOODS:
                name = "菜品";
                break;
            case TEXT_SHOP:
                name = "餐厅";
                break;
            case TEXT_STOCK:
                name = "餐";
                break;
            case TEXT_PACKAGING:
                name = "餐盒";
                break;
            case TEXT_GOODS_NAME:
                name = "菜名";
                break;
            case TEXT_SHIPPING:
                name = "送餐";
                break;
            default:
                name = null;
                break;
        }
        return name;
    }

}
