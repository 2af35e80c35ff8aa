package com.sankuai.xm.base.callback;

/**
 * Hears events of one type.
 */
public interface OnEventListener<T> {
    /**
     * @return true when the event is consumed, so later listeners do not get it
     */
    boolean onEvent(T event);
}
