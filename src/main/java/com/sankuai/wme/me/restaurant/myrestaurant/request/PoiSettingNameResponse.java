/*
 * Response for the store name query in PoiSettingNameService. Its data carries the name with its
 * audit text, time, description and int status, plus a parallel set for the plaque photos. It also
 * includes an example plaque, the plaque list as PoiSettingImage entries and PoiSettingTip tips.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * poi店铺设置中店铺名
 */
public class PoiSettingNameResponse extends BaseResponse<PoiSettingNameResponse.PoiSettingNameData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("91acfad42b71baabff0878fb7d01033a");
    }

    public static class PoiSettingNameData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String examplePlaque;

        public String name;
        public String nameAudit;
        public String nameAuditTime;
        public String nameAuditDesc;
        public int nameStatus;

        /**
         * The plaque audit fields mirror the name audit fields above, with one set for each
         * reviewed item.
         */
        public String plaqueAudit;
        public String plaqueAuditTime;
        public String plaqueAuditDesc;
        public int plaqueStatus;
        /**
         * A list, so more than one plaque photo may come back, each in normal and small sizes.
         */
        public List<PoiSettingImage> plaque;

        public List<PoiSettingTip> tips;
    }
}
