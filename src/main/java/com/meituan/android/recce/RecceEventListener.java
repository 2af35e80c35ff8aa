package com.meituan.android.recce;

/**
 * Listener for events of a Recce page.
 */
public interface RecceEventListener {

    void onStart();

    /**
     * @param width new width to set.
     * @param height new height to set.
     */
    void onSizeChanged(int width, int height);

    void onError(String error);

    /**
     * The tag groups messages. The extended listener adds a level-aware variant.
     */
    void onMessage(String tag, String msg);
}
