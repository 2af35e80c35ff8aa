/*
 * Stateless static helpers that turn IM-layer sessions and card data into UI entities and pass
 * category and type mappings through to VCardController and MessageUtils. A session list is mapped
 * item by item, each UIChatlistInfo copying fields from the session's message plus its unread
 * count. Summary text comes from IMUIMsgUtils using the IMClient context.
 */
package com.sankuai.xm.ui.chatbridge;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.im.vcard.VCardController;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.common.util.IMUIMsgUtils;
import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.entity.UIInfo;

import java.util.ArrayList;
import java.util.List;

public class UIMessageHandler {

    static {
        Paladin.record(7854282553302079336L);
    }

    /**
     * A null list yields an empty list, and null entries become blank objects, so the output
     * always has one element per input element, in the same order.
     */
    public static List<UIChatlistInfo> chatList2UIChatlistInfos(List<Session> chatlistInfos) {
        List<UIChatlistInfo> list = new ArrayList<>();
        if (chatlistInfos == null) return list;
        for (Session info : chatlistInfos) {
            list.add(chatList2UIChatlistInfo(info));
        }
        return list;
    }

    public static UIChatlistInfo chatList2UIChatlistInfo(Session chatlistInfo) {
        UIChatlistInfo info = new UIChatlistInfo();
        // A null session, or one without a message, yields a blank object rather than null, so
        // the list loop can add it unchecked.
        if (chatlistInfo == null || chatlistInfo.getIMMessage() == null) return info;
        // Every field except unread is read from the session's message, which is fetched again for
        // each field.
        info.chatFormat = chatlistInfo.getIMMessage().getCategory();
        info.msgType = chatlistInfo.getIMMessage().getMsgType();
        info.msgStatus = chatlistInfo.getIMMessage().getMsgStatus();
        info.unread = chatlistInfo.getUnRead();
        info.body = chatlistInfo.getIMMessage();
        info.fromNick = chatlistInfo.getIMMessage().getFromName();
        info.msgUuid = chatlistInfo.getIMMessage().getMsgUuid();
        info.chatId = chatlistInfo.getIMMessage().getChatId();
        info.sender = chatlistInfo.getIMMessage().getFromUid();
        info.stamp = chatlistInfo.getIMMessage().getSts();
        info.groupName = chatlistInfo.getIMMessage().getGroupName();
        info.peerAppid = chatlistInfo.getIMMessage().getPeerAppId();
        info.pub_kf_uid = chatlistInfo.getIMMessage().getPeerUid();
        info.extension = chatlistInfo.getIMMessage().getExtension();
        // Must stay after body is set, because the summary is built from info.body; the call also
        // writes contentSummary into info itself.
        info.contentSummary = getDefaultContentSummary(info);
        info.channel = chatlistInfo.getIMMessage().getChannel();
        info.sid = chatlistInfo.getIMMessage().getSID();
        info.fromPubId = chatlistInfo.getIMMessage().getFromPubId();
        info.fromPubName = chatlistInfo.getIMMessage().getFromPubName();
        info.msgSource = chatlistInfo.getIMMessage().getMsgSource();
        return info;
    }

    public static String getDefaultContentSummary(UIChatlistInfo info) {
        if (info == null) return null;
        // Mutates the passed object as well as returning the summary, so callers holding the info
        // see the new text.
        info.contentSummary = IMUIMsgUtils.getMsgSummary(info.body, IMClient.getInstance().getContext());
        return info.contentSummary;
    }

    /**
     * Computes the same summary straight from a session without building a UIChatlistInfo,
     * returning null when the session or its message is null.
     */
    public static String getDefaultContentSummary(Session chatlistInfo) {
        if (chatlistInfo == null || chatlistInfo.getIMMessage() == null) return null;
        return IMUIMsgUtils.getMsgSummary(chatlistInfo.getIMMessage(), IMClient.getInstance().getContext());
    }

    /**
     * The card type (1 user, 2 group, 3 pub account) of a chat of the category.
     */
    public static short categoryToUIInfoType(int category) {
        return com.sankuai.xm.im.vcard.VCardController.messageCategoryToInfoType(category);
    }

    public static int pushChatTypeToCategory(String type) {
        return MessageUtils.pushChatTypeToCategory(type);
    }

    public static short getMessageSenderInfoType(@NonNull IMMessage message) {
        return VCardController.getMessageSenderInfoType(message);
    }

    /**
     * Copies seven fields into a new UIInfo; a null card gives null.
     */
    @Deprecated
    public static UIInfo transfer2UIInfo(VCardInfo info) {
        if (info == null) return null;
        UIInfo uiInfo = new UIInfo();
        uiInfo.avatarUrl = info.avatarUrl;
        uiInfo.name = info.name;
        uiInfo.infoId = info.infoId;
        uiInfo.type = info.type;
        uiInfo.status = info.status;
        uiInfo.inGroup = info.inGroup;
        uiInfo.sid = info.sid;
        return uiInfo;
    }

    public static int vcardTypeFromSessionId(@NonNull SessionId id) {
        // Starts from the info type the session's category maps to and then narrows one case.
        short type = VCardController.messageCategoryToInfoType(id.getCategory());
        // info type 3 maps to 1 unless the session's sub category is 4
        if (type == 3 && id.getSubCategory() != 4) {
            // Example: a category mapping to 3 with sub category 2 returns 1, while sub category 4
            // keeps 3; other types pass through unchanged.
            type = 1;
        }
        return type;
    }
}
