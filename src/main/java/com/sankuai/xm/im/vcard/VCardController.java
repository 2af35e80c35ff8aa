package com.sankuai.xm.im.vcard;

import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * The im layer's vcard rules: which kind of card (1 user, 2 group, 3 pub account) belongs to a
 * message category or a message sender.
 */
public class VCardController {

    public static final short INFO_TYPE_UNKNOWN = 0;
    public static final short INFO_TYPE_USER = 1;
    public static final short INFO_TYPE_GROUP = 2;
    public static final short INFO_TYPE_PUB = 3;

    private static volatile boolean sDBCacheDisabled;

    /**
     * Whether cards are to be fetched anew instead of read from the local card cache.
     */
    public static void disableDBCache(boolean disable) {
        sDBCacheDisabled = disable;
    }

    public static boolean isDBCacheDisabled() {
        return sDBCacheDisabled;
    }

    /**
     * The card type of a chat of the category: personal chats show a user, group chats a group,
     * every pub and customer service category a pub account; 0 for an unknown category.
     */
    public static short messageCategoryToInfoType(int category) {
        switch (category) {
            case IMConstant.Message.CATEGORY_PERSONAL:
            case IMConstant.Message.CATEGORY_CUSTOM_PERSONAL:
                return INFO_TYPE_USER;
            case IMConstant.Message.CATEGORY_GROUP:
                return INFO_TYPE_GROUP;
            case IMConstant.Message.CATEGORY_PUB:
            case IMConstant.Message.CATEGORY_KF_BUSINESS:
            case IMConstant.Message.CATEGORY_KF_CUSTOM:
            case IMConstant.Message.CATEGORY_CUSTOM_PUB_PUB:
            case IMConstant.Message.CATEGORY_CUSTOM_PUB_KF:
                return INFO_TYPE_PUB;
            default:
                return INFO_TYPE_UNKNOWN;
        }
    }

    /**
     * The card type of the message's sender: a received message of a plain pub account (pub
     * category {@link IMConstant.Message#PUB_CATEGORY_PUB}) comes from the pub account, every other
     * message (personal, group, customer service agent, own messages) from a user.
     */
    public static short getMessageSenderInfoType(IMMessage message) {
        if (message == null) {
            return INFO_TYPE_UNKNOWN;
        }
        if (messageCategoryToInfoType(message.getCategory()) == INFO_TYPE_PUB
                && message.getDirection() == IMConstant.Message.DIRECTION_IN
                && message.getPubCategory() == IMConstant.Message.PUB_CATEGORY_PUB) {
            return INFO_TYPE_PUB;
        }
        return INFO_TYPE_USER;
    }

    /**
     * Hands the result of a card query on to the caller's callback.
     */
    public static class VCardCallbackWrapper<T> implements com.sankuai.xm.im.Callback<T> {
        private final com.sankuai.xm.base.callback.Callback<T> mCallback;

        public VCardCallbackWrapper(com.sankuai.xm.base.callback.Callback<T> callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(T result) {
            if (mCallback != null) {
                mCallback.onSuccess(result);
            }
        }

        @Override
        public void onFailure(int code, String message) {
            if (mCallback != null) {
                mCallback.onFailure(code, message);
            }
        }
    }
}
