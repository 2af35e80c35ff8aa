/*
 * Serializable product summary for lists, with prices kept as strings and monthly sales and stock
 * as nullable Integers.
 */
package com.sankuai.wme.wmproductapi.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SpuVoBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7725214835900628110L);
    }

    public static final int STOCK_NO_LIMIT = -1;
    public static final int STOCK_ERROR = -2;

    public long id;
    public String name;
    public long tagId;
    public String productUrl;
    public String price;
    public String skuMaxPrice;
    public Integer monthSale;
    /**
     * Starts at STOCK_ERROR (-2) rather than STOCK_NO_LIMIT (-1), so a stock that was never
     * assigned does not read as unlimited.
     */
    public Integer stock = STOCK_ERROR;
    public long secondTagId;
}
