/*
 * Told by PageViewMonitor, on its worker thread, when the first activity starts and the last one
 * stops.
 */
package com.meituan.android.base.analyse;

import android.app.Activity;

public interface ActivityLifecycleListener {

	public abstract void onActivityStarted(Activity activity);

	public abstract void onActivityStopped(Activity activity);
}
