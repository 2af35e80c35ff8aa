/*
 * Holds the data for a rider on a map: a list of OrbitListBean points, an arrival point, an avatar
 * URL, display strings for distance and time, and raw distances to the merchant and the
 * destination.
 */
package com.sankuai.meituan.retail.card.logistics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class RetailLogisiticMapObject implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int estimateVersion;
    public List<OrbitListBean> orbitList;
    public long rangeThreshold;
    public OrbitListBean riderArrivedPoint;
    public String riderAvatarUrl;
    public String riderDistance;
    public String riderEstimateTime;
    public long riderToDestinationDistance;
    public long riderToMerchantDistance;

    static {
        Paladin.record(5235405769396745858L);
    }

    public static class OrbitListBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Coordinates are whole numbers, so their scale is set by whatever code fills the bean.
         */
        public long lat;
        public long lng;
    }
}
