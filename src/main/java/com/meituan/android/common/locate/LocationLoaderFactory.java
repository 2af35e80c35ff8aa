package com.meituan.android.common.locate;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.Loader;

/** Creates loaders delivering locations, each driven by a load strategy. */
public interface LocationLoaderFactory {

    /** How a loader locates: continuously, once, once with the best accuracy, on a timer or for navigation. */
    enum LoadStrategy {
        normal,
        instant,
        accurate,
        timer,
        navi_instant
    }

    Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy);

    /** The business id names the caller. */
    Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy, String businessId);

    Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy, LoadConfig config);

    Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy, LoadConfig config, Looper looper);
}
