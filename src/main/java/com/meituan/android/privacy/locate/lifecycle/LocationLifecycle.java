// Stand-in for com.meituan.android.privacy.locate.lifecycle.LocationLifecycle: a LocateLifecycle (not the original).
package com.meituan.android.privacy.locate.lifecycle;

public interface LocationLifecycle extends LocateLifecycle {
}
