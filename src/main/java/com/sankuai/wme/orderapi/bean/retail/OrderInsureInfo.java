/*
 * Carries an order's insurance section as plain data: an int status, the after-sale module text
 * and its FAQ text, and a nested ClaimInfo with the claim's title, description and link.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class OrderInsureInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -1263475859341724192L;

    static {
        Paladin.record(1099423613197073707L);
    }

    public String afterSaleModuleDescFaq;

    public int status;

    public ClaimInfo claimInfo;

    public String afterSaleModuleDesc;

}
