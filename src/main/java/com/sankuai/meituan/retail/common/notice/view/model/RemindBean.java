/*
 * Holds a remind message payload: the server time plus a RemindMsgInfo that carries category,
 * text, badge count, target device types and optional jump buttons.
 */
package com.sankuai.meituan.retail.common.notice.view.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.meituan.retail.common.notice.NoticeConstants;

import java.io.Serializable;
import java.util.List;

public class RemindBean extends DataMsgModel.Data {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept beside the message so it can be compared with the device clock; the unit is not fixed
     * by this class.
     */
    public long serverTime;
    public RemindMsgInfo remindMsgInfo;

    static {
        Paladin.record(-7648568551008384221L);
    }

    /**
     * Plain field holder; the explicit no-arg constructor leaves numbers at 0 and strings and
     * lists at null until they are filled in.
     */
    public static class RemindMsgInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long id; //	消息ID
        public int channelType;
        public int categoryCode; //	分类编码
        public String categoryName; //	String	分类名称
        public String categoryUrl; //	String	分类图标
        public String profile; //	String	消息摘要
        public String title; //	String	消息标题
        public String content; //	String	消息内容
        public int contentType; //	Int	内容类型
        /**
         * Badge count for the message; 0 is also the value when nothing was set.
         */
        public int reminder; //	Int	消息角标
        public List<Integer> deviceTypeList; // 设备类型
        /**
         * May be null or empty, so code that renders buttons must handle having none.
         */
        public List<RemindButtonInfo> buttonList; // 消息携带自定义跳转按钮

        public RemindMsgInfo() {
        }
    }

    public static class RemindButtonInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String buttonName; // String	按钮名称
        public int buttonType; // Int	类型
        public String buttonUrl; // String	跳转URL
        /**
         * The annotation ties action to the NoticeConstants.NoticeActionType set of constants
         * instead of any int.
         */
        @NoticeConstants.NoticeActionType
        public int action; //Int	动作


        public RemindButtonInfo() {
        }
    }
}
