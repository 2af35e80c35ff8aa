/*
 * Polygon settings with no logic: an outline of MTFLatLng points, stroke and fill colors held as
 * longs, stroke width, dotted and clickable flags, an int tag, and hole rings with a showHoles
 * flag.
 */
package com.meituan.plugin.mtf_map.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MTFPolygonModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-655315509583470328L);
    }

    public List<MTFLatLng> latlngList;
    public long strokeColor;
    public long fillColor;
    public int strokeWidth;
    public boolean isDotted;
    public boolean isClickable;
    public int tag;
    public List<List<MTFLatLng>> holes;
    public boolean showHoles;
}
