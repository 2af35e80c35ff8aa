/*
 * One row on the rate screen: title is the label and value is the text shown beside it, both
 * filled by OrderRatePresenter.
 */
package com.sankuai.meituan.retail.order.modules.order.rate;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RateItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2865709111565854738L);
    }
    public String value;
    public String title;
}
