package com.sankuai.xm.ui.entity;

/**
 * The entries of the menu a long click on a chat message opens.
 */
public enum ChatMsgMenuType {
    MSG_STATUS,
    COPY,
    FORWARD,
    DELETE,
    COLLECT,
    SAVE,
    CANCEL,
    QUOTE,
    MORE
}
