/*
 * Contract for a source that runs single-fix requests, can be stopped, and reports fixes through
 * LocationCallback.
 */
package com.meituan.banma.matrix.location;

import android.app.Activity;

public interface LocationService {
    void startOnceLocation2(Activity activity, String tag);

    void stopLocation();

    public interface LocationCallback {
        void onLocation(LocationInfo locationInfo);
    }
}
