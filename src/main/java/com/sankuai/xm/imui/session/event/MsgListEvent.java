package com.sankuai.xm.imui.session.event;

/**
 * Events of the message list of the conversation screen.
 */
public class MsgListEvent {

    /**
     * The message list was scrolled; the position of its first visible message.
     */
    public static class OnScroll {
        private final int firstVisiblePosition;

        public OnScroll(int firstVisiblePosition) {
            this.firstVisiblePosition = firstVisiblePosition;
        }

        public int getFirstVisiblePosition() {
            return firstVisiblePosition;
        }
    }

    /**
     * Asks the message list to scroll to a position, or to its end when the position is negative.
     */
    public static class ScrollRequest {
        private final int position;

        public ScrollRequest(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * A message row of the list came into view or left it; the message is named by its uuid.
     */
    public static class MsgItemVisibilityEvent {
        private final String msgUuid;
        private final boolean visible;

        public MsgItemVisibilityEvent(String msgUuid, boolean visible) {
            this.msgUuid = msgUuid;
            this.visible = visible;
        }

        public String getMsgUuid() {
            return msgUuid;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}
