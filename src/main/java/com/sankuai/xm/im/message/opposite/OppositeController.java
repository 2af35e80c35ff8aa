package com.sankuai.xm.im.message.opposite;

import java.util.List;

/**
 * Read receipts (opposite info) of one-to-one chats. They come from the server, which this build
 * does not reach, so listeners registered on {@link com.sankuai.xm.im.IMClient} hear nothing.
 */
public class OppositeController {

    public interface OnOppositeChangeListener {
        void onOppositeConfigChanged();

        /**
         * Messages of the current user that the peer has not read / has now read.
         */
        void onOppositeChanged(List<Long> unreadMsgIds, List<Long> readMsgIds);
    }
}
