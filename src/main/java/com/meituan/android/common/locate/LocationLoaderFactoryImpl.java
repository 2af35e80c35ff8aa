package com.meituan.android.common.locate;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.loader.BaseLocationStrategy;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.common.locate.loader.LocationLoader;
import com.meituan.android.common.locate.loader.strategy.Instant;
import com.meituan.android.common.locate.loader.strategy.NaviInstant;
import com.meituan.android.common.locate.loader.strategy.Normal;
import com.meituan.android.common.locate.loader.strategy.Timer;

/**
 * Creates LocationLoaders over one MasterLocator: the load strategy picks the loader's strategy
 * (normal continuous, instant and accurate one-shot, timer, navigation), the config sets its
 * business id, timeout and flags.
 */
public class LocationLoaderFactoryImpl implements LocationLoaderFactory {

    private final MasterLocator masterLocator;

    public LocationLoaderFactoryImpl(MasterLocator masterLocator) {
        this.masterLocator = masterLocator;
    }

    private static BaseLocationStrategy strategyFor(LoadStrategy loadStrategy) {
        if (loadStrategy == null) {
            return new Normal();
        }
        switch (loadStrategy) {
            case instant:
            case accurate:
                return new Instant();
            case timer:
                return new Timer();
            case navi_instant:
                return new NaviInstant();
            case normal:
            default:
                return new Normal();
        }
    }

    @Override
    public Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy) {
        return createLocationLoader(context, strategy, (LoadConfig) null);
    }

    @Override
    public Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy, String businessId) {
        LoadConfig config = new LoadConfigImpl();
        config.set("business_id", businessId);
        return createLocationLoader(context, strategy, config);
    }

    @Override
    public Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy, LoadConfig config) {
        return createLocationLoader(context, strategy, config, null);
    }

    @Override
    public Loader<MtLocation> createLocationLoader(Context context, LoadStrategy strategy, LoadConfig config, Looper looper) {
        BaseLocationStrategy locationStrategy = strategyFor(strategy);
        locationStrategy.setConfig(config);
        return new LocationLoader(context.getApplicationContext(), masterLocator, locationStrategy, looper);
    }

    public Loader<MtLocation> createMtLocationLoader(Context context, LoadStrategy strategy, LoadConfig config) {
        return createLocationLoader(context, strategy, config);
    }
}
