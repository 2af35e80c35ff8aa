package com.sankuai.xm.im.message.opposite;

import com.sankuai.xm.im.session.SessionId;

/**
 * Read receipts (opposite info) of public-account chats. They come from the server, which this
 * build does not reach, so listeners registered on {@link com.sankuai.xm.im.IMClient} hear
 * nothing.
 */
public class PubOppositeController {

    public interface PubOppositeChangeListener {
        void onOppositeConfigChanged();

        /**
         * The peer of the session has read the messages from minMsgId on, at receiveTime.
         */
        void onOppositeChanged(SessionId sessionId, long minMsgId, long receiveTime);
    }
}
