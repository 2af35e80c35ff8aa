/*
 * Message bean whose payload carries a robot auto-reply switch, the reply text and a tip. All
 * three are Strings, so the switch arrives as text rather than as a boolean.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneraOpenSmartReplyMsgBean extends GeneralMsgTypeModel<GeneraOpenSmartReplyMsgBean.Data> {
    static {
        Paladin.record(4383998127499842636L);
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        // 开关类型
        public String turnOnRobotReplySwitch;
        // 机器人回复内容
        public String robotReplyContent;
        // 机器人tip
        public String robotReplyTip;
    }
}
