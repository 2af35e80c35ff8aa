/*
 * Gson-mapped wrapper whose only data field is the relationOrderList array; when the response
 * lacks that key, the list stays null rather than empty.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RelatedOrderList extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("5d7b5403109d47ff406cb93a04284e9b");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("relationOrderList")
    public List<RelatedOrder> relationOrderList;
}
