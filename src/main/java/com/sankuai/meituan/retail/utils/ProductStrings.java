/*
 * Holds constant Chinese display text and String.format patterns; each pattern takes one argument
 * per %s placeholder.
 */
package com.sankuai.meituan.retail.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ProductStrings {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8590506670668828550L);
    }


    public static final String KEY_PRODUCTS = "products";
    public static final String UNLIMITED_LABEL = "无限";
    /**
     * The embedded newline splits this label over two lines wherever it is displayed.
     */
    public static final String PAUSE_SELL_LABEL = "暂停\n售卖";
    /**
     * Filled through String.format with a count, so 9 replaces the %s.
     */
    public static final String MAX_SEND_FORMAT = "一次最多支持发送%s个商品";
    public static final String SEARCH_HINT = "输入商品名/品牌/条码/货号查询";
    public static final String ALL_PRODUCTS_LABEL = "全部商品";
    public static final String NO_SUB_CATEGORY_MSG = "该分类下暂无二级分类";
    public static final String SUB_CATEGORY_COUNT_FORMAT = "此分类下有%s个商品,无二级分类";
    public static final String LOAD_FAILED_MSG = "获取数据请求失败";
    public static final String LOADING_MSG = "数据加载中";
    /**
     * The %s takes the price text, so "12.5" yields ¥12.5.
     */
    public static final String PRICE_FORMAT = "¥%s";
    /**
     * The &#160; entities become non-breaking spaces only when the text is rendered as HTML.
     */
    public static final String STOCK_SALES_FORMAT = "库存%s&#160;&#160;&#160;月售%s";
}
