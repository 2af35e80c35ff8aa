/*
 * A Gson-mapped page of compensation orders. The cansunList field holds Order entries from
 * "cansunList", and pageNum holds the page number from "pageNum".
 */
package com.sankuai.meituan.retail.workbench.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;

@Keep
public class RetailOrderCompensateBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("cansunList")
    public ArrayList<Order> cansunList;
    @SerializedName("pageNum")
    public int pageNum;

    static {
        com.meituan.android.paladin.b.a("94fc68eb605340ea9a0064d8e341cd7c");
    }
}
