/*
 * Holds one page of orders under the cansunList key with its page number; the field is declared as
 * a concrete ArrayList, so Gson builds an ArrayList directly.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

@Keep
public class RetailOrderCompensateBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("pageNum")
    public int pageNum;

    @SerializedName("cansunList")
    public ArrayList<Order> cansunList;

    static {
        Paladin.record(-1819423943950726469L);
    }
}
