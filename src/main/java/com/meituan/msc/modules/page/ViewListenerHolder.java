/*
 * Holds a single view listener that callers can read and replace.
 */
package com.meituan.msc.modules.page;

public interface ViewListenerHolder {
    com.meituan.msi.page.IViewListener getViewListener();

    void setViewListener(com.meituan.msi.page.IViewListener viewNode);
}
