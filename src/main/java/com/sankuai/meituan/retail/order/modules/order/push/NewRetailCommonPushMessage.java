/*
 * Plain serializable carrier for a retail push notification, with every field held as a public
 * String. Flags such as needPopUps, needVoiceBroadcast, needPrintReceipt and needPullOrder are
 * therefore text, not booleans, and must be compared as strings.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class NewRetailCommonPushMessage implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed so serialized instances stay readable; changing it makes older serialized data fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -3602808469097920868L;
    public String title;
    public String message;
    public String alert;
    public String needPopUps;
    public String needVoiceBroadcast;
    public String voiceBroadcastInfo;
    public String msgId;
    public String url;
    public String wmPoiId;
    public String wmEPoiMsgId;
    public String wmEMsgTraceId;
    public String needPrintReceipt;
    public String needPullOrder;
    public String orderId;
    public String pushScene;
    public String orderViewId;
    public String mpush_interruption_level;
    public NewRetailCommonPushMessage() {
    }

    static {
        Paladin.record(3719460932929377474L);
    }
}
