/*
 * Lets each bundle list entry report the row layout that shows it.
 */
package com.sankuai.waimai.mach.assistant.bundle;

public interface BundleItem {
    int getLayoutId();
}
