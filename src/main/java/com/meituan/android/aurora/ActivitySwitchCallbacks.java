package com.meituan.android.aurora;

/**
 * Foreground/background switch callbacks; see {@link a}.
 */
public abstract class ActivitySwitchCallbacks extends a {
}
