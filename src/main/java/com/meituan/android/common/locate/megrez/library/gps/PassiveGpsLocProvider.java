/*
 * Listens passively for location fixes, keeps only the latest one whose provider is "gps", and
 * turns it on request into an InertialLocation hint. The constructor builds the listener, gets the
 * LocationManager, stores the looper and registers straight away, so fixes start arriving on that
 * looper's thread from construction on. getInertLocationByGps reads the stored fix from the
 * caller's thread and returns null when there is no fix or it is older than 10 seconds. Otherwise
 * it sets the heading from the bearing and the motion type from the speed.
 */
package com.meituan.android.common.locate.megrez.library.gps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.meituan.android.common.locate.megrez.library.MegrezLogUtils;
import com.meituan.android.common.locate.megrez.library.model.InertialLocation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PassiveGpsLocProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first GPS fix arrives; after that it is replaced by each newer GPS fix.
     */
    private Location mLastGpsLocation;
    private LocationListener mPassiveGPSListener;
    private LocationManager mLocationManager;
    private Looper looper;

    public PassiveGpsLocProvider(Context context, Looper looper) {
        if (PatchProxy.isSupport(new Object[]{context, looper}, this, changeQuickRedirect, false, "8c6a86d4d2a9e3f3cdd0ef8de038031d", 6917529027641081856L, new Class[]{Context.class, Looper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, looper}, this, changeQuickRedirect, false, "8c6a86d4d2a9e3f3cdd0ef8de038031d", new Class[]{Context.class, Looper.class}, Void.TYPE);
            return;
        }
        // Built before registerGPS runs, because registration passes this listener.
        this.mPassiveGPSListener = new LocationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLocationChanged(Location location) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "49d3e217a478dd7580ff72e223a6aba4", 4611686018427387904L, new Class[]{Location.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "49d3e217a478dd7580ff72e223a6aba4", new Class[]{Location.class}, Void.TYPE);
                } else if (location != null && "gps".equals(location.getProvider())) {
                    PassiveGpsLocProvider.this.mLastGpsLocation = location;
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // "location" is the value of Context.LOCATION_SERVICE.
        this.mLocationManager = (LocationManager) context.getSystemService("location");
        this.looper = looper;
        // Called last because registerGPS reads both the manager and the looper assigned above.
        registerGPS();
    }

    public InertialLocation getInertLocationByGps() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a990b8cb7b1e1115f20a7c9d47fc788d", 4611686018427387904L, new Class[0], InertialLocation.class)) {
            return (InertialLocation) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a990b8cb7b1e1115f20a7c9d47fc788d", new Class[0], InertialLocation.class);
        }
        // The fix's own timestamp is compared with the current wall clock. With fix time T, a call
        // at T+10000 still uses it and a call at T+10001 returns null.
        if (this.mLastGpsLocation == null || System.currentTimeMillis() - this.mLastGpsLocation.getTime() > 10000) {
            return null;
        }
        InertialLocation inertialLocation = new InertialLocation();
        // Without a bearing, the heading is left as InertialLocation sets it by default.
        if (this.mLastGpsLocation.hasBearing()) {
            inertialLocation.setInertHeadingFromGpsBearing(this.mLastGpsLocation.getBearing());
        }
        if (this.mLastGpsLocation.hasSpeed()) {
            // getSpeed is in metres per second, so 7.9 gives motion type 1 and 8.0 gives type 2;
            // with no speed, the motion type is left unset.
            if (this.mLastGpsLocation.getSpeed() < 8.0f) {
                inertialLocation.setMotionType(1);
            } else {
                inertialLocation.setMotionType(2);
            }
        }
        return inertialLocation;
    }

    /**
     * No permission check is made here; a refused registration surfaces as a Throwable, which is
     * caught below.
     */
    @SuppressLint({"MissingPermission"})
    private void registerGPS() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db4122e3b7176012c9b21d1fcd3f0cae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db4122e3b7176012c9b21d1fcd3f0cae", new Class[0], Void.TYPE);
            return;
        }
        try {
            // A minimum time of 0 and a distance of 0 deliver every passive fix, on this looper's
            // thread.
            this.mLocationManager.requestLocationUpdates("passive", 0L, 0.0f, this.mPassiveGPSListener, this.looper);
        } catch (Throwable e) {
            // Logged only when MegrezLogUtils logging is enabled; after a failure the listener
            // gets no fixes, so getInertLocationByGps keeps returning null.
            MegrezLogUtils.d(e.getMessage());
        }
    }

    private void unreigsterGps() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "499f59e3c2c73b4102d922bed5402724", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "499f59e3c2c73b4102d922bed5402724", new Class[0], Void.TYPE);
            return;
        }
        try {
            this.mLocationManager.removeUpdates(this.mPassiveGPSListener);
        } catch (Throwable e) {
            MegrezLogUtils.d(e.getMessage());
        }
    }
}
