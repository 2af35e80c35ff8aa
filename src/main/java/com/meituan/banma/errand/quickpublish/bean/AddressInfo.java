/*
 * Gson-mapped address for one order: the @SerializedName values fix each JSON key, so renaming a
 * Java field leaves the wire format unchanged, but editing an annotation changes it.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 地址
 */
public class AddressInfo extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("693f41d104a18651118e96f479bfdb8e");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 地址
     */
    @SerializedName("address")
    public String address;

    /**
     * 联系人手机号
     */
    @SerializedName("phone")
    public String phone;
    /**
     * 联系人隐私手机号
     */
    @SerializedName("privacyPhone")
    public String privacyPhone;

    /**
     * 联系人名称
     */
    @SerializedName("contactName")
    public String contactName;

    /**
     * 补充地址信息，如楼栋楼层信息
     */
    @SerializedName("addressDetail")
    public String addressDetail;
    /**
     * Coordinates are primitives, so a response that omits lng or lat leaves them at 0.0 rather
     * than null, and that cannot be told apart from a real zero.
     */
    @SerializedName("lng")
    public double lng;
    @SerializedName("lat")
    public double lat;
}
