package com.meituan.epassport.base.ui.basedialog;

/**
 * How urgent an exclusive dialog is, for whoever decides which of several goes on screen.
 */
public enum DialogPriority {
    LOW,
    NORMAL,
    HIGH
}
