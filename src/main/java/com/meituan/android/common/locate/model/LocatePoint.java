/*
 * Models one position fix with a time in milliseconds, coordinates rounded to six decimals, and an
 * accept flag. The constructor works out that flag once, from the source string, the time and the
 * coordinates. Each nested point kind fixes the coordinate type to WGS84 and overrides
 * accept(old). That override combines the flag with a minimum time gap since an earlier point,
 * read from LastLocationController. Speed and altitude are not constructor inputs and are set
 * afterward through their setters.
 */
package com.meituan.android.common.locate.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.meituan.android.common.locate.controller.LastLocationController;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 位置点
 */
public class LocatePoint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String session;
    public String fdId;
    public double latitude;
    public double longitude;
    public float speed;
    public double altitude;
    public int accuracy;
    public String type;
    public String source;
    public String poi;
    public boolean accept;

    static {
        Paladin.record(1389878605935331120L);
    }

    @SuppressLint("DefaultLocale")
    public LocatePoint(long time, double lat, double lon, int accuracy, String type, String source, String fdId) {
        // The argument array is handed to PatchProxy; when it reports a redirect for this
        // constructor, the redirected code runs and the rest of the body below is skipped.
        Object[] objArr = {new Long(time), new Double(lat), new Double(lon), new Integer(accuracy), type, source, fdId};
        ChangeQuickRedirect changeQuickRedirect = LocatePoint.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "99b91f1d24dbc80c5fa7454c35e88408", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "99b91f1d24dbc80c5fa7454c35e88408");
            return;
        }
        String str = "";
        this.fdId = str;
        boolean z = true;
        this.accept = true;
        this.id = time;
        this.fdId = fdId;
        try {
            // Rounds through text: 39.12345678 formats as "39.123457" and parses back to
            // 39.123457. If the default locale writes a decimal comma, the parse throws and the
            // raw value is kept instead.
            this.latitude = Double.parseDouble(String.format("%.6f", Double.valueOf(lat)));
        } catch (Exception e) {
            this.latitude = lat;
        }
        try {
            this.longitude = Double.parseDouble(String.format("%.6f", Double.valueOf(lon)));
        } catch (Exception e2) {
            this.longitude = lon;
        }
        this.accuracy = accuracy;
        this.type = type;
        this.source = source;
        // rough and cached sources are never accepted; gps points must not lie too far in the future
        if (!TextUtils.isEmpty(source)) {
            // z still holds true here, so any other non-empty source starts out accepted.
            this.accept = (source.equals("rough") || source.contains("last")) ? false : z;
            // For "gps" the flag is recomputed from scratch: a time at least
            // gpsFutureTimeThreshold ahead of the current clock gives false, and anything earlier
            // gives true.
            if (source.equals("gps")) {
                if (time - System.currentTimeMillis() >= LastLocationController.gpsFutureTimeThreshold) {
                    z = false;
                }
                this.accept = z;
            }
        } else {
            // A null or empty source is rejected outright.
            this.accept = false;
        }
        // Exactly (0, 0) is rejected whatever the source, and because this check runs last it
        // overrides the gps result.
        if (lat == 0.0d && lon == 0.0d) {
            this.accept = false;
        }
    }

    /**
     * The base type never accepts; only the nested subclasses compare against an earlier point.
     */
    public boolean accept(LocatePoint old) {
        return false;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public static class GpsPoint extends LocatePoint {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GpsPoint(long id, double lat, double lon, float heading, String originProvider, String fdId) {
            // The heading argument is truncated to int and stored as accuracy, and the type is
            // always "WGS84".
            super(id, lat, lon, (int) heading, "WGS84", originProvider, fdId);
            Object[] objArr = {new Long(id), new Double(lat), new Double(lon), new Float(heading), originProvider, fdId};
            ChangeQuickRedirect changeQuickRedirect = GpsPoint.changeQuickRedirect;
            // This check runs after super(), so all fields are already set when a redirect is
            // taken.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c40517e3186f63e6d76929f98ba9ed61", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c40517e3186f63e6d76929f98ba9ed61");
            }
        }

        @Override
        public boolean accept(LocatePoint old) {
            Object[] objArr = {old};
            ChangeQuickRedirect changeQuickRedirect = GpsPoint.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4b9c0569774b244b243e27be253e4c54", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4b9c0569774b244b243e27be253e4c54")).booleanValue();
            }
            // id holds the fix time in milliseconds, so with minPointIntervalSeconds of 5 the gap
            // must exceed 5000; a gap of exactly 5000 fails. old must be non-null because its id
            // is read.
            if (this.accept && this.id - old.id > LastLocationController.minPointIntervalSeconds * 1000L) {
                return true;
            }
            return false;
        }
    }

    public static class GearsPoint extends LocatePoint {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GearsPoint(long time, double latitude, double longitude, float accuracy, String originProvider, String fdId) {
            // The float accuracy is truncated toward zero, so 12.9f becomes 12.
            super(time, latitude, longitude, (int) accuracy, "WGS84", originProvider, fdId);
        }

        @Override
        public boolean accept(LocatePoint old) {
            // Same rule as GpsPoint.accept, but without a redirect check.
            if (this.accept && this.id - old.id > LastLocationController.minPointIntervalSeconds * 1000L) {
                return true;
            }
            return false;
        }
    }

    public static class NlpPoint extends LocatePoint {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NlpPoint(long id, double lat, double lon, float heading, String fdId) {
            // The source is fixed to "nlp", so the inherited flag depends only on the coordinates
            // not being exactly (0, 0).
            super(id, lat, lon, (int) heading, "WGS84", "nlp", fdId);
            Object[] objArr = {new Long(id), new Double(lat), new Double(lon), new Float(heading), fdId};
            ChangeQuickRedirect changeQuickRedirect = NlpPoint.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a3d3171e01e5d191e10d624fed83cd66", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a3d3171e01e5d191e10d624fed83cd66");
            }
        }

        @Override
        public boolean accept(LocatePoint old) {
            if (this.accept && this.id - old.id > LastLocationController.minPointIntervalSeconds * 1000L) {
                return true;
            }
            return false;
        }
    }

}
