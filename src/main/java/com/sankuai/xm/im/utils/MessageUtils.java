package com.sankuai.xm.im.utils;

import com.sankuai.xm.im.IMConstant;

/**
 * Helpers on IM messages.
 */
public class MessageUtils {

    /**
     * Whether messages of the category belong to a public account: the public account itself or
     * its business or custom customer service.
     */
    public static boolean isPubService(int category) {
        return category == IMConstant.Message.CATEGORY_PUB
                || category == IMConstant.Message.CATEGORY_KF_BUSINESS
                || category == IMConstant.Message.CATEGORY_KF_CUSTOM;
    }

    /**
     * Whether messages of the category are one-to-one chats: personal or custom personal.
     */
    public static boolean isIMPeerService(int category) {
        return category == IMConstant.Message.CATEGORY_PERSONAL
                || category == IMConstant.Message.CATEGORY_CUSTOM_PERSONAL;
    }

    /**
     * The push chat type ({@link IMConstant.PushChatType}) of a message category and its pub
     * sub category, the same mapping as SessionId.getChatType; "" for an unknown category.
     */
    public static String categoryToPushChatType(int category, int subCategory) {
        switch (category) {
            case IMConstant.Message.CATEGORY_PERSONAL:
                return IMConstant.PushChatType.IM_PEER;
            case IMConstant.Message.CATEGORY_CUSTOM_PERSONAL:
                return IMConstant.PushChatType.IM_PEER_CUSTOM;
            case IMConstant.Message.CATEGORY_GROUP:
                return IMConstant.PushChatType.IM_GROUP;
            case IMConstant.Message.CATEGORY_PUB:
                return subCategory == IMConstant.Message.PUB_CATEGORY_KF
                        ? IMConstant.PushChatType.PUB_PROXY : IMConstant.PushChatType.PUB_SERVICE;
            case IMConstant.Message.CATEGORY_CUSTOM_PUB_PUB:
                return IMConstant.PushChatType.PUB_SERVICE_CUSTOM;
            case IMConstant.Message.CATEGORY_CUSTOM_PUB_KF:
                return IMConstant.PushChatType.PUB_PROXY_CUSTOM;
            default:
                return "";
        }
    }

    /**
     * The message category of a push chat type, the reverse of categoryToPushChatType (both pub
     * types give CATEGORY_PUB); 0 for an unknown or null type.
     */
    public static int pushChatTypeToCategory(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case IMConstant.PushChatType.IM_PEER:
                return IMConstant.Message.CATEGORY_PERSONAL;
            case IMConstant.PushChatType.IM_PEER_CUSTOM:
                return IMConstant.Message.CATEGORY_CUSTOM_PERSONAL;
            case IMConstant.PushChatType.IM_GROUP:
                return IMConstant.Message.CATEGORY_GROUP;
            case IMConstant.PushChatType.PUB_SERVICE:
            case IMConstant.PushChatType.PUB_PROXY:
                return IMConstant.Message.CATEGORY_PUB;
            case IMConstant.PushChatType.PUB_SERVICE_CUSTOM:
                return IMConstant.Message.CATEGORY_CUSTOM_PUB_PUB;
            case IMConstant.PushChatType.PUB_PROXY_CUSTOM:
                return IMConstant.Message.CATEGORY_CUSTOM_PUB_KF;
            default:
                return 0;
        }
    }

    /**
     * Logs the ids (uuid and msgId) of the messages, for tracing which messages a result held.
     */
    public static void printMsgIds(java.util.List<com.sankuai.xm.im.message.bean.IMMessage> messages) {
        if (messages == null || messages.isEmpty()) {
            IMLog.i("MessageUtils::printMsgIds no message");
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (com.sankuai.xm.im.message.bean.IMMessage message : messages) {
            if (message != null) {
                builder.append(message.getMsgUuid()).append('/').append(message.getMsgId()).append(' ');
            }
        }
        IMLog.i("MessageUtils::printMsgIds %s", builder.toString());
    }
}
