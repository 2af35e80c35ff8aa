package com.meituan.android.recce.host;

/**
 * The view side the running bundle talks to: which view managers exist, and the encoded view
 * changes to apply.
 */
public interface HostViewHandler {
    String[] getViewManagerNameList();

    void applyViewChanged(byte[] buffer);
}
