/*
 * Message bean for business-hours details. Its Data wraps one GeneralBusinessInfo whose four
 * fields are all Strings.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralBusinessInfoMsgBean extends GeneralMsgTypeModel<GeneralBusinessInfoMsgBean.Data> {

    /**
     * Type code declared for this kind. The inherited type field is not set from it here.
     */
    public static final int TYPE = 119;
    static {
        Paladin.record(6714477181641425035L);
    }
    @Keep
    public static class GeneralBusinessInfo {
        // 配送时间
        public String deliveryTime;
        // 配送时长
        public String deliveryHours;
        /**
         * Kept as a String like the other timing fields, so no unit or numeric range is enforced.
         */
        public String mealLength;

        public String businessTip;

    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public GeneralBusinessInfo business;
    }
}
