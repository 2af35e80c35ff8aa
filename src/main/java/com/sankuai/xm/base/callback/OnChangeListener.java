package com.sankuai.xm.base.callback;

/**
 * Told when the data it listens to (e.g. the input drafts of a business) changed.
 */
public interface OnChangeListener<T> {
    void onChange(T data);
}
