/*
 * Plugs the app's own location into MRN map components. Each location source polls
 * WMLocationManager on a timer and pushes every non-null fix, wrapped as a WMLocationAdapter, to
 * the map's listener on the main thread. The listener is kept in a field of the provider, so all
 * sources created by one provider instance share it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.maplocation;

import android.content.Context;

import com.meituan.android.mrn.component.map.MapExtraProvider;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.interfaces.LocationCallbacks;
import com.sankuai.meituan.mapsdk.maps.model.MapLocation;
import com.sankuai.waimai.foundation.location.v2.WMLocation;
import com.sankuai.waimai.foundation.location.v2.WMLocationManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description mrn地图扩展
 */
public final class WaimaiMrnMapExtraProvider implements MapExtraProvider {
    public static final String PROVIDER_NAME = "WMMRNMapExtraProvider";

    static {
        Paladin.record(-188739162648841791L);
    }

    /**
     * Shared by every source this provider creates. Any source's tick overwrites it, so a tick
     * pushes to whichever MapLocationListener was stored last.
     */
    public LocationCallbacks.MapLocationListener locationListener;

    @Override
    public final void onMapCreated(String mapName, Context context, MTMap mtMap) {
    }

    @Override
    public String getProviderId() {
        return "YOUR_MAP_KEY";
    }

    @Override
    public LocationCallbacks createLocationSource(String mapName) {

        return new LocationCallbacks() {
            /**
             * Holds only the subscription from this source's latest activate call, so another
             * map's source never cancels it. Deactivate cancels that one subscription.
             */
            private Subscription locationSubscription;

            @Override
            public void activate(final LocationCallback callback) {
                // Cancels this source's earlier interval, if any, before starting a new one.
                deactivate();
                //1s后开始5s出现一次定位
                locationSubscription = Observable.interval(1, 5, TimeUnit.SECONDS, Schedulers
                        .computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                            }

                            // The error is swallowed. An error still ends the interval, and no
                            // further locations arrive until activate is called again.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long sequence) {
                                handleLocationTick(sequence);
                            }

                            private void handleLocationTick(Long sequence) {
                                // A callback that is not a MapLocationListener leaves the shared
                                // field unchanged, so fixes keep going to the earlier listener, if
                                // there is one.
                                if (callback instanceof LocationCallbacks.MapLocationListener) {
                                    locationListener = (LocationCallbacks.MapLocationListener) callback;
                                }
                                WMLocation wmLocation = WMLocationManager.getInstance().getLocation();
                                // A tick with no fix yet is skipped and the interval keeps
                                // running, so the first location can arrive on a later 5-second
                                // tick.
                                if (null != wmLocation) {
                                    if (null != locationListener) {
                                        MapLocation mapLocation = toMapLocation(wmLocation);
                                        locationListener.onLocationChanged(mapLocation);
                                    }
                                }
                            }
                        });
            }

            @Override
            public void deactivate() {
                // The check lets deactivate run before any activate, or twice in a row, without
                // error.
                if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
                    locationSubscription.unsubscribe();
                }
            }
        };
    }


    private MapLocation toMapLocation(WMLocation location) {

        return new WMLocationAdapter(this, location);
    }

    @Override
    public File getCacheFile() {
        // Returns null, so no cache file is given to the map component.
        return null;
    }


}
