package com.meituan.android.common.weaver.interfaces;

import android.support.annotation.NonNull;

/**
 * Receives weaver events and keeps listeners, each registered under its listener interface.
 */
public interface IWeaver {

    void weave(@NonNull WeaverEvent event);

    <T> void registerListener(@NonNull T listener, Class<T> listenerClass);

    <T> void unregisterListener(@NonNull T listener, Class<T> listenerClass);
}
