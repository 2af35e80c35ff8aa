/*
 * Monitors expose the response key and business name that tag their reports.
 */
package com.sankuai.android.share.monitor;

public interface ShareMonitor {
    String getResponseKey();
    String getBizName();
}
