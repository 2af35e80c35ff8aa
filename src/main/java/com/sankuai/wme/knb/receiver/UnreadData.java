package com.sankuai.wme.knb.receiver;

/**
 * Payload of the "wmb_notify_unread_msg_change" broadcast: whether the service tab has unread
 * messages.
 */
public class UnreadData {
    public boolean hasUnreadMsg;
}
