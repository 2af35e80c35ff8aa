/*
 * Registered by RouterInitializer.bindCityProvider to hear value changes from a TimeProvider. It
 * asks RouterInitializer to fetch the route config again when the reported value differs from the
 * stored city id, and ignores equal values.
 */
package com.sankuai.meituan.router;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TimeChangeListener implements TimeProvider.TimeListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public final void onTimeChanged(long j) {
    Object[] objArr = {Long.valueOf(j)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "11409f94ed84e4a89c961a8725b94da0", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "11409f94ed84e4a89c961a8725b94da0");
    } else if (j != RouterInitializer.getCityId()) {
      RouterInitializer.reloadConfig();
    }
  }
}
