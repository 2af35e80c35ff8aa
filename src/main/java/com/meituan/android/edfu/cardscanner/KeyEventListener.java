package com.meituan.android.edfu.cardscanner;

import android.view.KeyEvent;

/**
 * Key-event callback. Per the note below, only the top UI layer should handle events.
 */
public interface KeyEventListener {
    /**
     * 将keyEvent分发。只有UI上层才可处理事件
     *
     * @param keyCode  键码
     * @param keyEvent 事件
     */
    boolean onKeyEvent(int keyCode, KeyEvent keyEvent);
}
