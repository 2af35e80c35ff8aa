/*
 * Response type for the store-settings request. The payload carries the logo, name and category
 * values, each paired with its own audit status code.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.restaurant;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class PoiSettingGetResponse extends BaseResponse<PoiSettingGetResponse.PoiSettingGetData> {

    /**
     * These four codes are the values taken by logoStatus, nameStatus and categoryStatus. For
     * example, a nameStatus of 2 matches AUDIT_REJECT.
     */
    public static final int AUDIT_LIMIT = 3;
    public static final int AUDIT_REJECT = 2;
    public static final int AUDIT_PASS = 1;      //完全成功
    public static final int AUDITING = 0;

    static {
        Paladin.record(4997133852685672092L);
    }

    public static class PoiSettingGetData implements Serializable {
        public int logoStatus; //门店头图（0：审核中，1：审核通过，2：审核不通过，3：重复提交超过限制）
        public String logo; //门店头图URL
        public int nameStatus; //门店名称（0：审核中，1：审核通过，2：审核不通过，3：重复提交超过限制）
        public String name; //门店名称
        public int categoryStatus; //门店品类状态（0：审核中，1：审核通过，2：审核不通过，3：重复提交超过限制）
        public String category; //门店品类
    }
}
