/*
 * Response for the combined category and logo query. Its data pairs the current main and second
 * categories, each with a name, numeric id and audit text, with the logo in normal and big forms.
 * It also holds a status int for category and one for logo, and a list of PoiSettingTip entries.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * poi店铺设置三级类目及logo
 */
public class PoiSettingCategoryLogoResponse extends BaseResponse<PoiSettingCategoryLogoResponse.PoiSettingCategoryLogoData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8340771c2170acee68887472d190679f");
    }

    /**
     * Serializable, which also requires every element type of tips to be Serializable.
     */
    public static class PoiSettingCategoryLogoData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String categoryDesc;
        public String logo;
        public String logoBig;
        public String categoryTime;
        public String logoAudit;
        public String logoDesc;
        public String mainCategory;
        /**
         * Category ids are long, unlike the int status fields below.
         */
        public long mainCategoryId;
        public String secondCategory;
        public long secondCategoryId;
        public int categoryStatus;
        public int logoStatus;
        public String mainCategoryAudit;
        public String secondCategoryAudit;

        public String logoAuditTime;

        /**
         * Shares the PoiSettingTip shape with PoiSettingNameResponse.
         */
        public List<PoiSettingTip> tips;
    }
}
