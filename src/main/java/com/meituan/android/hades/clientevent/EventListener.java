package com.meituan.android.hades.clientevent;

/**
 * Runs on whichever thread calls EventBus2.dispatch, including checker executor threads.
 */
public interface EventListener {

    /**
     * @param code  事件码
     * @param value 事件值
     */
    void onEvent(int code, Object value);

}
