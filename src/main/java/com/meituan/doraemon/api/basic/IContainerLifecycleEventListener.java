package com.meituan.doraemon.api.basic;

/**
 * Lifecycle of the page hosting a container, forwarded to modules that must react to it.
 */
public interface IContainerLifecycleEventListener {
    void onHostCreate();

    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
