/*
 * Holds back a pending map operation until the native map has loaded. execute() checks the view
 * once. If the map is already loaded, the shared AppInfo2 is moved to state 2 and proceed() runs
 * at once. Otherwise a native-map-loaded listener is registered and does the same work when the
 * map finishes loading.
 */
package com.meituan.msi.lib.map.api;

import com.meituan.msi.lib.map.api.interfaces.PendingTask;
import com.meituan.msi.lib.map.view.map.MsiMapView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 等待地图加载完成后继续执行的任务
 */
public final class MapReadyTask implements PendingTask {

  public static ChangeQuickRedirect changeQuickRedirect;

  private final BaseMapApi owner;
  private final MsiMapView mapView;
  private final AppInfo2 info;

  public MapReadyTask(final BaseMapApi owner, final MsiMapView mapView, final AppInfo2 info) {
    this.owner = owner;
    this.mapView = mapView;
    this.info = info;
  }

  @Override
  public final void execute() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = MapReadyTask.changeQuickRedirect;
    // When a PatchProxy replacement is present, it takes over and the load check below is skipped.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
        "317c3fa78b246ddee2293d88f76e0ac5", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
          false, "317c3fa78b246ddee2293d88f76e0ac5");
    } else {
      if (mapView.isMapLoaded()) {
        info.state = 2;
        info.proceed();
      } else {
        // This branch is reached only while the map is not yet loaded, so proceed() waits until
        // the listener fires.
        mapView.setNativeMapLoadedListener(new MsiMapView.NativeMapLoadedListener() {

          @Override
          public final void onNativeMapLoaded() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = MapReadyTask.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "32b7ab2450b2356463a90a47f74eb992", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                  "32b7ab2450b2356463a90a47f74eb992");
            } else {
              // This is the same transition as in the already-loaded branch, so either path leaves
              // info in state 2 before proceeding.
              info.state = 2;
              info.proceed();
            }
          }
        });
      }
    }
  }
}
