package com.meituan.msi.addapter.location;

import com.google.gson.JsonElement;
import com.meituan.msi.annotations.MsiSupport;

import java.util.Map;

/**
 * Arguments of openLocation: the place (coordinates, name, address), the zoom level, and under
 * _mt the map app's own parameters.
 */
@MsiSupport
public class OpenLocationParam {
    public double latitude;
    public double longitude;
    /** Zoom level of the map, 5 to 18. */
    public int scale = 18;
    public String name;
    public String address;
    public MtParam _mt;

    @MsiSupport
    public static class MtParam {
        public String poiId;
        public JsonElement poiExtraParams;
        /** When given, these are the map app's parameters instead of the place fields. */
        public Map<String, JsonElement> mapChannelParams;
    }
}
