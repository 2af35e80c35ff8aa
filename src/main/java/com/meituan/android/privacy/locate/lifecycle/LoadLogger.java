// Stand-in for com.meituan.android.privacy.locate.lifecycle.LoadLogger: a LocateLifecycle that logs loads (not the original).
package com.meituan.android.privacy.locate.lifecycle;

public interface LoadLogger extends LocateLifecycle {
}
