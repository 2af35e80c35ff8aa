package com.meituan.msi.api;

/**
 * Receives the events an API keeps sending after it was called (for example TTS state changes),
 * one call per event.
 */
public interface FileListener<T> {

    void onEvent(T event);
}
