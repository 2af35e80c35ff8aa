/*
 * Serializable holder of product counts by status plus extra entry and guide values. All fields
 * are public and are read or written directly, with no checks or logic.
 */
package com.sankuai.meituan.retail.modules.exfood.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RetailGetCount implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2736603981304532425L);
    }

    public int total;//全部商品
    public int inSale;//在售
    public int soldOut;//售罄
    public int suspended;//暂停
    public int noPic;// 无图商品
    public int incomplete;//信息不完整
    public int pkgEntrance;
    public int needTag;
    public boolean showTopGuide;
}
