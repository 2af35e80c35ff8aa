/*
 * Holds a delivery position text and a boolean flag for the rider having delivered to the
 * specified position, built from a JSON string by parseNoFaceDeliveryInfo.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class NoFaceDeliveryInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1539691475329443721L);
    }

    public static final long serialVersionUID = -8564920423436417355L;

    public String deliveryPosition;

    public boolean riderHasDeliverySpecifiedPosition;

    /**
     * Returns null for a null or empty string, otherwise whatever the caller's Gson builds;
     * malformed JSON is not caught here, so Gson's exception reaches the caller. A redirect
     * reported by PatchProxy supplies the result instead.
     */
    public static NoFaceDeliveryInfo parseNoFaceDeliveryInfo(Gson gson, String noFaceDeliveryInfoStr) {
        if (PatchProxy.isSupport(new Object[]{gson, noFaceDeliveryInfoStr}, null, changeQuickRedirect, true, "9a1aadb6bea1e924c7a0357d2046d304", 4611686018427387904L)) {
            return (NoFaceDeliveryInfo) PatchProxy.accessDispatch(new Object[]{gson, noFaceDeliveryInfoStr}, null, changeQuickRedirect, true, "9a1aadb6bea1e924c7a0357d2046d304");
        }
        if (!TextUtils.isEmpty(noFaceDeliveryInfoStr)) {
            return gson.fromJson(noFaceDeliveryInfoStr, NoFaceDeliveryInfo.class);
        }
        return null;
    }
}
