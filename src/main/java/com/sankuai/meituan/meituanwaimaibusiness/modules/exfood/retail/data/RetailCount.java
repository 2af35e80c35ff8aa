/*
 * Serializable set of six int product counters (total, in sale, sold out, incomplete, suspended,
 * without picture), all zero until assigned.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RetailCount implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int noPic;
    public int total;
    public int inSale;
    public int soldOut;
    public int incomplete;
    public int suspended;
}
