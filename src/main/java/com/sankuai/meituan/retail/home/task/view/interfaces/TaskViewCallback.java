/*
 * Declares one no-argument refresh method for implementers to provide.
 */
package com.sankuai.meituan.retail.home.task.view.interfaces;

public interface TaskViewCallback {
    void refresh();
}
