/*
 * Identifies the store inside a gather order by numeric id and name, and compares instances by
 * both.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class GatherPoiInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -8341383436194781631L;

    static {
        Paladin.record(-5995372856120474191L);
    }

    /**
     * 店铺ID
     */
    public long poiId;

    /**
     * 店铺名称
     */
    public String poiName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GatherPoiInfo)) return false;
        GatherPoiInfo that = (GatherPoiInfo) o;
        return poiId == that.poiId &&
                Objects.equals(poiName, that.poiName);
    }

    @Override public int hashCode() {
        // Objects.hash combines Long.hashCode of the id with the name's hash: id 5 with a null
        // name gives 31 times 36 plus 0, which is 1116.
        return Objects.hash(poiId, poiName);
    }
}
