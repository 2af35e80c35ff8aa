/*
 * Holds a long timestamp and a wmPoiId string, extending BaseBean typed on itself.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;

public class CompensateSPModel extends BaseBean<CompensateSPModel> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long timestamp;
    public String wmPoiId;

    static {
        Paladin.record(2072533625638340125L);
    }

    /**
     * Sets timestamp to 0, the same as the field default, unless a redirect takes the call;
     * wmPoiId starts out null.
     */
    public CompensateSPModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02505747ce7298e65883ebbd229bfd7c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02505747ce7298e65883ebbd229bfd7c");
            return;
        }
        this.timestamp = 0;
    }

    public String getWmPoiId() {
        return this.wmPoiId;
    }

    public void setWmPoiId(String wmPoiId) {
        this.wmPoiId = wmPoiId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Unlike setWmPoiId and the getters, this setter can be redirected through PatchProxy, and in
     * that case the field is not written here.
     */
    public void setTimestamp(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "63bab984c2e75e68fca928c9dfcd15d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "63bab984c2e75e68fca928c9dfcd15d3");
            return;
        }
        this.timestamp = timestamp;
    }
}
