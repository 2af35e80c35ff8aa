package com.meituan.android.aurora;

/**
 * Foreground/background switch callbacks; see {@link AppForegroundCallbacks}.
 */
public abstract class ActivitySwitchCallbacks extends AppForegroundCallbacks {
}
