/*
 * Message bean for a red-envelope activity. The payload holds the activity's name, id, type label
 * and logo, each as a String that stays null when not set.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneraRedEnvelopeMsgBean extends GeneralMsgTypeModel<GeneraRedEnvelopeMsgBean.Data> {

    static {
        Paladin.record(-1306464064756736860L);
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {

        // 活动名称
        public String activityName;

        // 活动标识
        public String activityId;

        // 活动提示
        public String activityTypeName;

        // 红包logo
        public String redPackingLogo;
    }
}
