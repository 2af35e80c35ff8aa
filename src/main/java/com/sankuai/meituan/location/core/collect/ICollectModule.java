package com.sankuai.meituan.location.core.collect;

import android.content.Context;
import android.location.Location;

/** The location data collector module, found through ServiceLoader under "locate.collect". */
public interface ICollectModule {

    void onLocationChanged(Location location);

    String getCurrentCollectVersion();

    void startReportNew(Context context);

    void stopCollector();

    void updateHornConfig(String config);
}
