/*
 * Receives the current activity's name, or an empty string, after a screenshot is detected.
 */
package com.sankuai.wme.errorcode.screenshot;

/**
 * 对外提供的监听截屏事件
 */

public interface ScreenShotListener {
    void onScreenShotSuccess(String activity);
}
