/*
 * Parameterless notification that the unread message count changed; it carries no new value.
 */
package com.sankuai.xm.ui.service;

public interface UnreadCountChangedListener {
    /**
     * 未读消息变化通知
     */
    void onUnreadCountChanged();
}
