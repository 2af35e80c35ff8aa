/*
 * Response telling whether the logo settings screen may offer local upload. The upload flag
 * arrives as a String rather than a boolean, so callers must compare its text.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

/**
 * poi店铺设置中是否可用图标上传控件接口
 */
public class PoiSettingLogoLocalUploadJudgeResponse extends BaseResponse<PoiSettingLogoLocalUploadJudgeResponse.PoiSettingLogoLocalUploadJudgeData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("9b76769c3acb61b91cc5fc409806b32e");
    }

    public static class PoiSettingLogoLocalUploadJudgeData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A fixed serialVersionUID keeps serialized instances readable after compatible field
         * changes; change it only when old serialized data must be rejected.
         */
        private static final long serialVersionUID = 5119917415147387984L;
        public String url;
        /**
         * 是否可用本地上传
         * true 可用
         * false 不可用
         */
        public String upload;
    }
}
