/*
 * Builds tracking events and an invoice text message for a quick button in an IM chat page. Both
 * private entry points take a message map and act only when its code entry is 17, reading poi_id,
 * real_cid, bu_id and user_type from it. The view path writes a model-view event. The click path
 * first sends a text message addressed from the current SessionCenter session, then writes a
 * model-click event with the same fields. Session fields come from the SessionCenter singleton and
 * are added only when a session id exists.
 */
package com.meituan.android.ptcommonim.quickbutton;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import java.util.HashMap;
import java.util.Map;

public final class QuickButtonUtils {
    public static final String PAGE_NAME = "pt_common_im_page";
    public static final String GROUP_CID = "c_group_74zpfj6k";
    public static final String STATISTICS_CHANNEL = "group";
    public static final String INVOICE_TEXT = "开发票";

    static {
        Paladin.record(-6285967828475051057L);
    }

    /**
     * Calling the constructor always throws, so the class is used only through its static members.
     */
    public QuickButtonUtils() {
        throw new RuntimeException("Never dream initialize  it !");
    }

    /**
     * @param message IM Message info
     */
    private static void reportQuickButtonView(Map<String, Object> message) {
        // The map must hold an Integer under code, since the cast unboxes it; any code other than
        // 17 returns without reporting.
        if ((Integer)message.get("code") == 17) {
            Map<String, Object> valMap = new HashMap<>();
            valMap.put("poi_id", message.get("poi_id"));
            valMap.put("real_cid", message.get("real_cid"));
            valMap.put("bu_id", message.get("bu_id"));
            valMap.put("user_type", getUserType(message));

            SessionCenter sessionCenter = SessionCenter.getInstance();
            // Without a session id, the event carries only the four message-derived fields.
            if (sessionCenter != null && sessionCenter.getSessionId() != null) {
                SessionId sessionId = sessionCenter.getSessionId();
                valMap.put("channel_id", sessionCenter != null ? sessionId.getChannel() : "-999");
                valMap.put("chat_type", getChatType(sessionId));
                valMap.put("message_body_id", sessionId != null ? sessionId.getChatId() : "-999");
                valMap.put("peer_uid", sessionId != null ? sessionId.getSubChatId() : "-999");
                // A null or empty SID is reported as "-999".
                valMap.put("sid", sessionId != null && !TextUtils.isEmpty(sessionId.getSID()) ? sessionId.getSID() : "-999");
            }
            // The view and click events share the same page, channel and cid and differ only in
            // event key and write method.
            Statistics.getChannel(STATISTICS_CHANNEL).writeModelView(PAGE_NAME, "b_group_re9bj1f4_mv", valMap, GROUP_CID);
        }
    }

    private static String getChatType(SessionId sessionId) {
        // With no session, a null JSON is passed, so chatType is empty and "-999" is returned.
        String chatType = JsonUtils2.getString(sessionId != null ? sessionId.getJson() : null, "chatType");
        return TextUtils.isEmpty(chatType) ? "-999" : chatType;
    }

    private static String getUserType(@Nullable Map<String, Object> message) {
        PTIMCommonBean.UserType userType = null;
        if (message != null && (message.get("user_type") instanceof PTIMCommonBean.UserType)) {
            userType = (PTIMCommonBean.UserType)message.get("user_type");
        }
        // TYPE_B maps to 商家 and TYPE_C to 用户; a null map, an absent key or a value of another type
        // gives null here and so "-999".
        return userType == PTIMCommonBean.UserType.TYPE_B ? "商家" : userType == PTIMCommonBean.UserType.TYPE_C ? "用户" : "-999";
    }

    private static void handleInvoiceClick(Map<String, Object> message) {
        Integer code = (Integer)message.get("code");
        // Unlike the view path, a missing code is null-checked and simply skipped.
        if (code != null && code == 17) {
            String title = (String)message.get("title");
            String url = (String)message.get("url");
            // The caller's extension map is reused and changed in place, for example {"a":"x"}
            // becomes {"a":"x","invoice_quick":1} before being serialized as the message
            // extension.
            Map<String, Object> map = (Map<String, Object>)message.get("extension");
            if (map == null) {
                map = new HashMap<>();
            }
            map.put("invoice_quick", 1);
            IMMessage imMessage = createInvoiceMessage(INVOICE_TEXT, title, map);
            SessionCenter sessionCenter = SessionCenter.getInstance();
            imMessage.setExtension(JsonUtils2.toJsonString(map));
            // Sender, chat and recipient all use the session chat id, while the peer uid comes
            // from the sub-chat id, so a session must be active here.
            imMessage.setFromUid(sessionCenter.getChatId());
            imMessage.setChatId(sessionCenter.getChatId());
            imMessage.setCategory(sessionCenter.getCategory());
            imMessage.setPeerUid(sessionCenter.getSessionId().getSubChatId());
            imMessage.setToUid(sessionCenter.getChatId());
            imMessage.setToAppId(sessionCenter.getToAppID());
            imMessage.setPeerAppId(sessionCenter.getToAppID());
            imMessage.setMsgStatus(9);
            imMessage.setChannel(sessionCenter.getSessionId().getChannel());
            // The message is sent before the click event is recorded, so the event is written
            // after the send call returns.
            IMUIManager.getInstance().sendSimpleMessage(imMessage, false);

            // The click event carries the same fields as the view event built in
            // reportQuickButtonView.
            Map<String, Object> valMap = new HashMap<>();
            valMap.put("poi_id", message.get("poi_id"));
            valMap.put("real_cid", message.get("real_cid"));
            valMap.put("bu_id", message.get("bu_id"));
            valMap.put("user_type", getUserType(message));

            SessionCenter sessionCenter2 = SessionCenter.getInstance();
            if (sessionCenter2 != null && sessionCenter2.getSessionId() != null) {
                SessionId sessionId = sessionCenter2.getSessionId();
                valMap.put("channel_id", sessionCenter2 != null ? sessionId.getChannel() : "-999");
                valMap.put("chat_type", getChatType(sessionId));
                valMap.put("message_body_id", sessionId != null ? sessionId.getChatId() : "-999");
                valMap.put("peer_uid", sessionId != null ? sessionId.getSubChatId() : "-999");
                valMap.put("sid", sessionId != null && !TextUtils.isEmpty(sessionId.getSID()) ? sessionId.getSID() : "-999");
            }
            Statistics.getChannel(STATISTICS_CHANNEL).writeModelClick(PAGE_NAME, "b_group_re9bj1f4_mc", valMap, GROUP_CID);
        }
    }

    /**
     * The message body is built from the text alone; handleInvoiceClick attaches the extension
     * JSON and addressing afterward.
     */
    private static IMMessage createInvoiceMessage(String text, String title, @NonNull Map<String, Object> extension) {
        return IMKitMessageUtils.createTextMessage(text);
    }

}
