/*
 * Callback that SessionTracker runs after each new session id is stored.
 */
package com.meituan.android.base;

public interface SessionListener {

	public abstract void onSessionChanged();

}
