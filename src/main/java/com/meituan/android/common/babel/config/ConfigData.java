/*
 * Holds one configuration record that Gson fills from JSON, with each field bound to its key by
 * @SerializedName, and compares two records by value across all nine fields.
 */
package com.meituan.android.common.babel.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConfigData {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("level")
    public int level;
    @SerializedName("net")
    public int net;
    @SerializedName("duration")
    public int duration;
    @SerializedName("samplerate")
    public boolean samplerate;
    @SerializedName("cache")
    public boolean cache;
    @SerializedName("cacheOnFail")
    public boolean cacheOnFail;
    @SerializedName("realtime")
    public boolean realtime;
    @SerializedName("overtime")
    public boolean overtime;
    /**
     * Starts as an empty string, so a record parsed from JSON with no uuid key still gives equals
     * a non-null value to call on.
     */
    @SerializedName("uuid")
    public String uuid = "";


    @Override
    public boolean equals(Object o) {
        // When PatchProxy.isSupport reports true, the answer comes from accessDispatch and the
        // field comparison below never runs.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 3579, new Class[]{Object.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 3579, new Class[]{Object.class}, Boolean.TYPE);
        }

        if (this == o) return true;
        if (!(o instanceof ConfigData) || o == null) return false;


        ConfigData d = (ConfigData) o;
        // Primitives are compared with == and uuid with String.equals, so two separately parsed
        // records with identical values count as equal.
        return level == d.level &&
                net == d.net &&
                duration == d.duration &&
                samplerate == d.samplerate &&
                cache == d.cache &&
                cacheOnFail == d.cacheOnFail &&
                realtime == d.realtime &&
                overtime == d.overtime &&
                uuid.equals(d.uuid);
    }
}
