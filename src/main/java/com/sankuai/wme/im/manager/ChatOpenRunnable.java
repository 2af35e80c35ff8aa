/*
 * Receives a chat ID and channel as strings from an MSI event and, on the main thread, passes them
 * as a long and a short to the manager's chat-open listener.
 */
package com.sankuai.wme.im.manager;

import com.meituan.robust.ChangeQuickRedirect;

final class ChatOpenRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MsiEventListener listener;
    private final String chatId;
    private final String channel;

    ChatOpenRunnable(MsiEventListener listener, String chatId, String channel) {
        this.listener = listener;
        this.chatId = chatId;
        this.channel = channel;
    }

    @Override
    public final void run() {
        // Nothing happens while no ChatOpenListener is set. Text that is not a number in range
        // makes the parse calls throw NumberFormatException.
        if (GrayStrategyManager.getChatOpenListener(listener.manager) != null) {
            GrayStrategyManager.getChatOpenListener(listener.manager).onChatOpened(Long.parseLong(chatId), Short.parseShort(channel));
        }
    }
}
