/*
 * Declares a single no-argument refresh callback for implementers to define.
 */
package com.sankuai.android.spawn.base;

public interface Refreshable {
    void refresh();
}
