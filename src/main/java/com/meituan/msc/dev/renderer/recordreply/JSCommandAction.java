package com.meituan.msc.dev.renderer.recordreply;

/** What JSCommandsManager does with a page's JS commands: nothing, record them, or replay them. */
public enum JSCommandAction {
    NONE,
    RECORD,
    REPLAY
}
