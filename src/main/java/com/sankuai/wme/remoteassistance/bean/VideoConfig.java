/*
 * Six playback settings (duration, loop flag, repeat count, status, title and volume) mapped one
 * to one onto JSON keys of the same names by Gson.
 */
package com.sankuai.wme.remoteassistance.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1913683216321411518L);
    }

    public int duration;
    public boolean loop;
    public int repeatTimes;
    public int status;
    public String title;
    public int volume;

    /**
     * Fields without a key keep Java defaults, so a config lacking loop reads as false and one
     * lacking volume reads as 0.
     */
    private static VideoConfig fromJson(JsonObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "13e2760dc80ea636c9b55074a34a491d", 4611686018427387904L) ? (VideoConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "13e2760dc80ea636c9b55074a34a491d") : new Gson().fromJson(jsonObject, VideoConfig.class);
    }

    /**
     * The five numeric and boolean fields are always written, even when zero or false; only a null
     * title is left out.
     */
    private JsonObject toJson() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
