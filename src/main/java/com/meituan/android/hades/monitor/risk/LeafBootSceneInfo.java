/*
 * Holds one boot-scene entry as three strings (a scene, a boot count and the interval since the
 * last boot), which Gson serializes under short keys such as "leaf_dst".
 */
package com.meituan.android.hades.monitor.risk;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

@Keep
public class LeafBootSceneInfo {

    static {
        Paladin.record(-4543284765043965923L);
    }

    @SerializedName("leaf_dst")
    public String scene;

    @SerializedName("leaf_dstC")
    public String bootCount;

    @SerializedName("leaf_dstI")
    public String lastBootInterval;

    public LeafBootSceneInfo(String scene, String bootCount, String lastBootInterval) {
        this.scene = scene;
        this.bootCount = bootCount;
        this.lastBootInterval = lastBootInterval;
    }
}
