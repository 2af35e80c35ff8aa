package com.meituan.android.recce.views.base;

/**
 * Receives the host activity's resume, pause and destroy for a Recce context.
 */
public interface RecceLifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
