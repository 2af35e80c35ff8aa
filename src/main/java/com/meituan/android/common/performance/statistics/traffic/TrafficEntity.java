/*
 * Holds one page's traffic counters and page name, and turns them into the JSON payload that
 * toJson returns. Each counter setter first asks PatchProxy whether a redirect is registered in
 * changeQuickRedirect; if so, the call goes to accessDispatch and the field is left untouched. The
 * name setter and the getters read and write fields directly. toJson builds a "timer" object with
 * a metrics map and a pageName tag, writing some counters only when they are positive.
 */
package com.meituan.android.common.performance.statistics.traffic;

import com.meituan.android.common.performance.statistics.Entity;
import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TrafficEntity extends Entity {

    /**
     * Shared by every PatchProxy check in this class; while it holds no redirect, isSupport lets
     * each method run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    /**
     * Serialized only when greater than zero, like flagPictureTraffic and pictureTraffic; traffic
     * is the only counter that is always written.
     */
    private long flagTraffic;
    private long traffic;
    private long pictureTraffic;
    private long flagPictureTraffic;

    private static final String TAG = "TrafficEntity";

    public TrafficEntity() {
        // There is no else branch because the constructor body is empty, so a redirect only adds
        // behaviour here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4d3327cfd97e63f59827e45753720fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4d3327cfd97e63f59827e45753720fe", new Class[0], Void.TYPE);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public long getFlagTraffic() {
        return this.flagTraffic;
    }

    public void setFlagTraffic(long flagTraffic) {
        if (PatchProxy.isSupport(new Object[]{new Long(flagTraffic)}, this, changeQuickRedirect, false, "dcead7cc5c21805e7c6d3b2ae0bbd325", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(flagTraffic)}, this, changeQuickRedirect, false, "dcead7cc5c21805e7c6d3b2ae0bbd325", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.flagTraffic = flagTraffic;
        }
    }

    public long getTraffic() {
        return this.traffic;
    }

    public void setTraffic(long traffic) {
        if (PatchProxy.isSupport(new Object[]{new Long(traffic)}, this, changeQuickRedirect, false, "88c62d5867300ec2c9a7d308e600dd55", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(traffic)}, this, changeQuickRedirect, false, "88c62d5867300ec2c9a7d308e600dd55", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.traffic = traffic;
        }
    }

    public long getPictureTraffic() {
        return this.pictureTraffic;
    }

    public void setPictureTraffic(long pictureTraffic) {
        if (PatchProxy.isSupport(new Object[]{new Long(pictureTraffic)}, this, changeQuickRedirect, false, "77ca3733c43f5003b6292abcde725cbe", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(pictureTraffic)}, this, changeQuickRedirect, false, "77ca3733c43f5003b6292abcde725cbe", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.pictureTraffic = pictureTraffic;
        }
    }

    public long getFlagPictureTraffic() {
        return this.flagPictureTraffic;
    }

    public void setFlagPictureTraffic(long flagPictureTraffic) {
        if (PatchProxy.isSupport(new Object[]{new Long(flagPictureTraffic)}, this, changeQuickRedirect, false, "2c3fe36db8ceb3750fed36768fb7db00", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(flagPictureTraffic)}, this, changeQuickRedirect, false, "2c3fe36db8ceb3750fed36768fb7db00", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.flagPictureTraffic = flagPictureTraffic;
        }
    }

    @Override
    public JSONObject toJson() {
        // A redirect replaces the whole serialization, and its JSONObject is returned as is.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1774bd663caf9ce75c5a9b98587104e0", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1774bd663caf9ce75c5a9b98587104e0", new Class[0], JSONObject.class);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", "timer");
            JSONObject metrics = new JSONObject();
            // Zero and negative values are left out, so a flagTraffic of 0 produces no
            // "mobile.business.flagTraffic" key at all.
            if (this.flagTraffic > 0) {
                metrics.put("mobile.business.flagTraffic", this.flagTraffic);
            }
            if (this.flagPictureTraffic > 0) {
                metrics.put("mobile.img.flagTraffic", this.flagPictureTraffic);
            }
            // Written unconditionally, so a traffic of 0 or a negative value still appears under
            // "mobile.business.traffic".
            metrics.put("mobile.business.traffic", this.traffic);
            if (this.pictureTraffic > 0) {
                metrics.put("mobile.img.traffic", this.pictureTraffic);
            }
            json.put("metrics", metrics);
            JSONObject tags = new JSONObject();
            // org.json drops a key when its value is null, so a null name leaves tags as an empty
            // object instead of causing a failure.
            tags.put("pageName", getName());
            json.put("tags", tags);
        } catch (Throwable th) {
            LogUtil.e(TAG, th.toString());
        }
        return json;
    }
}
