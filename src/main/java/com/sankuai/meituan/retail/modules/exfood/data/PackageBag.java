/*
 * Plain serializable holder with five public fields: two integer selections, a list of prices, a
 * package price and a package count. It has no behavior of its own.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

public class PackageBag implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int selectOrder;
    public int selectProduct;
    public ArrayList<Double> priceList;
    public double pkgPrice;
    public int pkgCount;

    static {
        Paladin.record(-9103100277786184033L);
    }
}
