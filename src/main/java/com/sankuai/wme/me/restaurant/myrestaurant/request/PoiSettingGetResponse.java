/*
 * Response for the store setting query in PoiSettingGetService. It carries name, category and
 * logo, each with its own int status. The outer class defines the constants 0 to 3 that name audit
 * states for merchant verification info.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

/**
 * 商家个人认证信息开关请求
 *
 * */

public class PoiSettingGetResponse extends BaseResponse<PoiSettingGetResponse.PoiSettingGetData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("fc60405b9791505bb38b993d9f02f8ac");
    }
    /**
     * 商家认证信息状态（审核进行中）
     */
    public static final int AUDITING = 0;

    /**
     * 商家认证信息状态（审核通过）
     */
    public static final int AUDIT_PASS = 1;

    /**
     * 商家认证信息状态（审核驳回）
     */
    public static final int AUDIT_REJECT = 2;

    /**
     * 商家认证信息审核次数已达上限。
     */
    public static final int AUDIT_LIMIT = 3;



    /**
     * Serializable so the whole data object can travel as one Intent or Bundle extra.
     */
    public static class PoiSettingGetData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;

        public String category;

        /**
         * nameStatus, categoryStatus and logoStatus are plain ints, each belonging to the field
         * beside it.
         */
        public int nameStatus;

        public int categoryStatus;
        /**
         * 店铺logo 的照片地址
         */
        public String logo;

        public int logoStatus;
    }
}
