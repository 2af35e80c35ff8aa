package com.sankuai.xm.im.message.opposite;

import java.util.List;

/**
 * Read receipts (opposite info) of group chats. They come from the server, which this build does
 * not reach, so listeners registered on {@link com.sankuai.xm.im.IMClient} hear nothing.
 */
public class GroupOppositeController {

    public interface OnGroupOppositeChangeListener {
        void onOppositeConfigChanged();

        void onSendOppositeRes(int error, List<Long> msgUuidList);

        void onReceiveOppositeInfo(List<GroupOppositeMsgStatus> list);
    }

    /** The read status of one group message. */
    public static class GroupOppositeMsgStatus {
        private long msgId;
        private int status;

        public long getMsgId() {
            return msgId;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
