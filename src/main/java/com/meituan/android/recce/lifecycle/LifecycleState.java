package com.meituan.android.recce.lifecycle;

/**
 * Where the host activity of a Recce context is in its lifecycle.
 */
public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
