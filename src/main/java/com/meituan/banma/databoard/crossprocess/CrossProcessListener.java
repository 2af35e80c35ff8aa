package com.meituan.banma.databoard.crossprocess;

/**
 * Receives a data change announced by another process: the key, the value's simple class name
 * and whether the value changed.
 */
public interface CrossProcessListener {
    void triggerNotice(String key, String simpleName, boolean changed);
}
