/*
 * Response payload of the rider-position request: status, rider avatar, distance and time strings,
 * a reminder block, orbit points and an arrival point. The nested types are Serializable as well,
 * which Java serialization of the whole object graph needs.
 */
package com.sankuai.wme.delivery.map.logisticMap;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class LogisiticMapObject implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6893134583104258006L);
    }

    /**
     * RiderMapTitleWindowView branches on codes 10, 15, 20 and 40. Any other value gets its
     * default text.
     */
    public int logisticsStatus;
    public String riderAvatarUrl;
    public String riderDistance;
    public RiderMapReminder riderMapReminder;
    public String riderEstimateTime;
    public String deliveryTime;
    public List<OrbitListBean> orbitList;
    public long rangeThreshold;
    public OrbitListBean riderArrivedPoint;

    @Keep
    public static class RiderMapReminder implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean isShow;
        public String operatText;
        public String reminderText;
    }

    public static class OrbitListBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Coordinates are longs, so they carry no fractional part. Code that builds map points
         * from them has to convert them itself.
         */
        public long lng;
        public long lat;
    }
}
