package com.sankuai.xm.ui.chat;

/**
 * How the chat screen fills its history: DEFAULT loads the chat's messages page by page back from
 * the newest; START_END shows only the messages between the history start and end stamps of
 * {@link ChatCenter}.
 */
public enum ChatHistoryFillType {
    DEFAULT,
    START_END
}
