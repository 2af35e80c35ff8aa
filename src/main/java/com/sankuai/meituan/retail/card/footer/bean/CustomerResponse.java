/*
 * Serializable holder of a customer-service display flag, a url and a city id, with no logic of
 * its own.
 */
package com.sankuai.meituan.retail.card.footer.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CustomerResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(7394733926283739420L);
    }
    public boolean showCustomerService;
    public String url;
    public int cityId;
}
