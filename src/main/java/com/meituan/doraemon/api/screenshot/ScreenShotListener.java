package com.meituan.doraemon.api.screenshot;

/**
 * Told each time the user takes a screenshot.
 */
public interface ScreenShotListener {
    void onScreenshoted();
}
