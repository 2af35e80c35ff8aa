/*
 * Gson-mapped service package that holds only its name and is nested in
 * OrderDetail.servicePackage; the field is null when the response omits it.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 服务包
 */
public class ServicePackage extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("0e17899b03d3a41377af8f9ff46de10e");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("name")
    public String name;
}
