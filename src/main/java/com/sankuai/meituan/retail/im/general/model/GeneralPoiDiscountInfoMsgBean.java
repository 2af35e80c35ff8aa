/*
 * Message bean for store discounts. Data wraps a GeneralPoiDiscount with a tip, a description and
 * a list of ActivityModel entries, each a description plus an int activityType.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class GeneralPoiDiscountInfoMsgBean extends GeneralMsgTypeModel<GeneralPoiDiscountInfoMsgBean.Data> {

    /**
     * Type code declared for this kind. The inherited type field is not set from it here.
     */
    public static final int TYPE = 122;
    static {
        Paladin.record(-7823653475439146447L);
    }

    @Keep
    public static class ActivityModel {
        public String activityDesc;
        /**
         * Int code; its values are not defined in this class.
         */
        public int activityType;

    }
    @Keep
    public static class GeneralPoiDiscount {
        /**
         * 推荐提示语
         */
        public String activityTip;
        /**
         * 提示语
         */
        public String activityDesc;
        /**
         * 活动列表
         */
        public List<ActivityModel> activityList;
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public GeneralPoiDiscount activity;
    }
}
