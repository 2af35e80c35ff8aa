/*
 * Location callback for a request prefetch that needs the user's position. Each result stops
 * location updates. On success it stores the latitude and longitude on the manager; on failure it
 * logs why. Either way it records a locate metric, then runs the continuation to resume the
 * prefetch. The one exception is a failure when the config does not allow prefetching without a
 * location: then the prefetch is failed instead.
 */
package com.meituan.mmp.lib.engine;

import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.mmp.lib.map.LocationCallback;
import com.meituan.mmp.lib.map.LocationHandle;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.utils.KeyValueMapUtils;
import com.meituan.mmp.lib.utils.PermissionUtils2;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.robust.ChangeQuickRedirect;

public final class RequestPrefetchManager$4 implements LocationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Runnable continuation;
    public final LocationHandle locationHandle;
    public final String locationPermission;
    public final RequestPrefetchManager manager;

    public RequestPrefetchManager$4(RequestPrefetchManager requestPrefetchManager, LocationHandle locationHandle, Runnable runnable, String str) {
        this.manager = requestPrefetchManager;
        this.locationHandle = locationHandle;
        this.continuation = runnable;
        this.locationPermission = str;
    }

    @Override
    public final void onLocationResult(int i, MsiLocation msiLocation, String str) {
        // Updates stop before the result is examined, so one result ends locating whatever its
        // outcome.
        this.locationHandle.stop();
        // A nonzero code or a null location counts as failure. The reason is overwritten in order:
        // a missing permission replaces the given message, and a null location replaces both. For
        // example, code 0 with a null location and permission granted gives "location is null!".
        if (i != 0 || msiLocation == null) {
            if (!PermissionUtils2.hasPermission(MMPEnvHelper.getContext(), this.locationPermission)) {
                str = "auth denied after request location";
            }
            if (msiLocation == null) {
                str = "location is null!";
            }
            TraceLogger.error("RequestPrefetchManager", "location failed, " + i + ", " + str);
            RequestPrefetchManager.getRuntime(this.manager).metrics.record("mmp.duration.request.prefetch.locate", KeyValueMapUtils.asMap("state", "fail", "reason", str));
            // Without a location the prefetch only goes on when the config allows it
            if (!ConfigHelper.allowPrefetchWithoutLocation()) {
                // The prefetch fails with the manager's getFailReason, not the location message
                // built above, and the continuation is skipped.
                RequestPrefetchManager.failPrefetch(this.manager, RequestPrefetchManager.getFailReason(this.manager));
                return;
            }
        } else {
            // Only latitude and longitude are copied into the manager's LocationInfo.
            RequestPrefetchManager.LocationInfo locationInfo = new RequestPrefetchManager.LocationInfo();
            locationInfo.latitude = msiLocation.latitude;
            locationInfo.longitude = msiLocation.longitude;
            RequestPrefetchManager.setLocation(this.manager, locationInfo);
            RequestPrefetchManager.getRuntime(this.manager).metrics.record("mmp.duration.request.prefetch.locate", KeyValueMapUtils.asMap("state", "success"));
        }
        this.continuation.run();
    }
}
