/*
 * Callbacks for the whole app entering the foreground or the background.
 */
package com.sankuai.wme.chainmonitor.helper;

public interface ForegroundListener {

    void onForeground();

    void onBackground();
}
