/*
 * Holds the destination of an open-POI-location request, with coordinates kept as strings and a
 * map scale that defaults to 14.
 */
package com.meituan.msi.addapter.poilocation;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class OpenPOILocationParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4419019076728335564L);
    }

    // 目的地纬度
    public String latitude;
    // 目的地经度
    public String longitude;
    // 默认值为 14
    public int scale = 14;
    public String poiId;
    // 默认值为 0
    public int overseas;
}
