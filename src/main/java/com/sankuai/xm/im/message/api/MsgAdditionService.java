package com.sankuai.xm.im.message.api;

import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.MsgAddition;

import java.util.List;

/**
 * Message additions (data the server attaches to a message after it was sent, e.g. a changed
 * card state): listeners per channel hear their changes, and the additions of given messages can
 * be read. Obtained through IMClient.getService.
 */
public interface MsgAdditionService {

    void registerListener(short channel, MsgAdditionListener listener);

    void unregisterListener(short channel, MsgAdditionListener listener);

    /**
     * Reads the additions of the messages msgIds of the channel and message category; source
     * tells where they are read from (0 the local store first).
     */
    void queryMsgAdditions(List<Long> msgIds, short channel, int category, int source, Callback<List<MsgAddition>> callback);

    interface MsgAdditionListener {
        /**
         * The additions of the list changed; operationType tells how (added, updated, removed).
         */
        void onAdditionChange(int operationType, List<MsgAddition> additions);
    }
}
