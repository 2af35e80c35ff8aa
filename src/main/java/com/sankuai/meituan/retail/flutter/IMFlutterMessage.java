/*
 * Flattens an IM session or single message into public fields for the Flutter side to read. The
 * constructor takes the unread count from a Session and hands its latest message to
 * updateIMMessage. That method copies header values, derives flags through MsgUtils, picks a
 * display text by message subclass, and then parses the message's JSON extension into the ex*
 * fields. updateIMMessage can be called again on an existing instance; any field it does not write
 * for the new message keeps its earlier value.
 */
package com.sankuai.meituan.retail.flutter;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.entry.Session;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class IMFlutterMessage {
    public int unread;
    public boolean isSelfSendMessage;
    public long stamp;
    public int msgType;
    public int category;
    public int channel;
    public int atMeType;   // 0 none 1 @me 2 @all
    public long chatId;
    public String msgUuid;
    public boolean isSmartReply;
    public String exUserId;
    public int exGeneralMsgType;
    public boolean exIsGeneralManualMsg;
    public String exCName;
    public String exTailNumber;
    public String exOrderCount;
    public short peerAppId;
    public long peerUid;
    public int direction;
    public long fromUid;
    public String fromName;
    public int msgStatus;
    public String textContent;
    public int exSubType;
    public int exMsgType;
    public String exCountDownTimeStamp;
    public int exChatReplyType;
    public String exSource;

    static {
        Paladin.record(1455299131178032434L);
    }

    /**
     * With a null session, or a session without a message, the constructor returns early and every
     * field stays at its Java default (0, false or null).
     */
    public IMFlutterMessage(Session session) {
        if (session == null || session.getIMMessage() == null) {
            return;
        }
        this.unread = session.getUnRead();
        updateIMMessage(session.getIMMessage());
    }

    public void updateIMMessage(IMMessage message) {
        this.category = message.getCategory();
        this.chatId = message.getChatId();
        this.stamp = message.getSts();
        this.msgUuid = message.getMsgUuid();
        this.fromUid = message.getFromUid();
        this.msgType = message.getMsgType();
        this.msgStatus = message.getMsgStatus();
        this.fromName = message.getFromName();
        this.peerAppId = message.getPeerAppId();
        this.peerUid = message.getPeerUid();
        this.channel = message.getChannel();
        this.direction = message.getDirection();
        isSelfSendMessage = MsgUtils.isSelfSent(message);
        this.isSmartReply = MsgUtils.isSmartReplyText(message);
        // @all is tested first, so a message that is both @all and @me gets 2, not 1; a message
        // that is neither gets 0.
        atMeType = MsgUtils.isAtAllMessage(message) ? 2 : (MsgUtils.isAtMeMessage(message) ? 1 : 0);
        // Display text depends on the subclass; for a GeneralMessage whose type is none of those
        // listed below, textContent is left as it was (null on a fresh instance).
        if (message instanceof TextMessage) {
            textContent = ((TextMessage) message).getText();
        } else if (message instanceof EventMessage) {
            // A non-empty risk notice takes precedence over the event's own text.
            String text = MsgContentFactory.extractRiskNotice(message);
            if (!TextUtils.isEmpty(text)) {
                textContent = text;
            } else {
                textContent = ((EventMessage) message).getText();
            }
        } else if (message instanceof GeneralMessage) {
            GeneralMessage generalMessage = (GeneralMessage) message;
            int type = MsgUtils.getType(generalMessage);
            if (type == 106) {
                this.textContent = MsgContentFactory.extractStrongReminderContent(message);
            } else if (type == 128 || type == 133 || type == 134 || type == 135) {
                this.textContent = MsgUtils.getSummary2(generalMessage);
            }
            // These two fields are only written for a GeneralMessage; other messages leave them
            // unchanged.
            this.exGeneralMsgType = MsgUtils.getType(generalMessage);
            this.exIsGeneralManualMsg = MsgUtils.isDisplayType(generalMessage);
        } else {
            textContent = MsgUtils.getMessageDigest(message, AppEnv.getAppContext());
        }

        // Keys are read one at a time, so if one getInt throws, the keys handled before it keep
        // their new values and the later ones keep their old values; an extension that is not a
        // JSON object fails at construction and changes none of them.
        try {
            JSONObject extObj = new JSONObject(message.getExtension());
            if (extObj.has("subType")) {
                exSubType = extObj.getInt("subType");
            }
            if (extObj.has("c_name")) {
                exCName = extObj.getString("c_name");
            }
            if (extObj.has("tailNumber")) {
                exTailNumber = extObj.getString("tailNumber");
            }
            if (extObj.has("user_id")) {
                // optLong yields 0 for a value it cannot read as a number, so exUserId becomes "0"
                // in that case.
                exUserId = String.valueOf(extObj.optLong("user_id"));
            }
            if (extObj.has("poi_order_count")) {
                exOrderCount = extObj.getString("poi_order_count");
            }
            if (extObj.has("msgType")) {
                exMsgType = extObj.getInt("msgType");
            }
            if (extObj.has("countdown_timestamp")) {
                exCountDownTimeStamp = extObj.optString("countdown_timestamp");
            }
            if (extObj.has("chat_reply_type")) {
                exChatReplyType = extObj.getInt("chat_reply_type");
            }
            if (extObj.has("source")) {
                exSource = extObj.optString("source");
            }
        } catch (JSONException e) {
            AppLogger.logThrowable(e);
        }
    }
}
