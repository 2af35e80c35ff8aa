/*
 * Carries a track's id, order and type as public fields, which the constructor stores as given
 * without checks.
 */
package com.meituan.elsa.bean.clipper;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ElsaTrackInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String trackId;
    public int trackOrder;
    public int trackType;

    static {
        Paladin.record(-113350152594921231L);
    }

    public ElsaTrackInfo(String trackId, int trackOrder, int trackType) {
        this.trackId = trackId;
        this.trackOrder = trackOrder;
        this.trackType = trackType;
    }
}
