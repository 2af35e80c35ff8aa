/*
 * Handlers receive an ActivityHost through attach and drop it on release.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

public interface ActivityBoundHandler {
    void attach(ActivityHost activityProvider);
    void release();
}
