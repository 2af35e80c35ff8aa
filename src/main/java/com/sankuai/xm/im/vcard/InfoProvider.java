package com.sankuai.xm.im.vcard;

import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.vcard.entity.VCardInfo;

/**
 * Gives the cards (name, avatar) the conversation shows, in place of the server's: a provider
 * answers the queries it knows and returns false for the others.
 */
public interface InfoProvider {

    /**
     * The card at once, or null when not known now.
     */
    VCardInfo getInfo(InfoQueryParams params);

    /**
     * @return true when the provider answers through the callback
     */
    boolean queryInfo(InfoQueryParams params, Callback<VCardInfo> callback);

    /**
     * The card of the sender of the message.
     *
     * @return true when the provider answers through the callback
     */
    boolean queryInfoByMessage(IMMessage message, Callback<VCardInfo> callback);
}
