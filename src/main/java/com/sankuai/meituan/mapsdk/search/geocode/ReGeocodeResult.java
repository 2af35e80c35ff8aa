/*
 * Gson-mapped reverse-geocoding response that holds a source string and the list of ReGeocode
 * entries, with plain getters and setters.
 */
package com.sankuai.meituan.mapsdk.search.geocode;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 逆地理编码结果类
 *
 **/
public final class ReGeocodeResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8858193949335688162L);
    }

    public String source;
    /**
     * The JSON key is the singular regeocode even though the field is a list; when the key is
     * absent, the field stays null rather than becoming an empty list.
     */
    @SerializedName("regeocode")
    public List<ReGeocode> reGeocodes;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<ReGeocode> getReGeocodes() {
        return reGeocodes;
    }

    public void setReGeocodes(List<ReGeocode> reGeocodes) {
        this.reGeocodes = reGeocodes;
    }
}
