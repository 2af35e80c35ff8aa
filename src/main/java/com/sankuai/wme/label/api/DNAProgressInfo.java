/*
 * Holds a progress record that Gson fills from the JSON keys named in the SerializedName
 * annotations; @Keep stops shrinking from removing or renaming the class, so those reflective
 * fields stay usable.
 */
package com.sankuai.wme.label.api;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class DNAProgressInfo implements Serializable {

    public static final int PROGRESS_FINISH = 100;

    @SerializedName("labelFlag")
    public String labelFlag;

    @SerializedName("labelTip")
    public String labelTip;

    @SerializedName("labelRate")
    public int labelRate;

    @SerializedName("poiCount")
    public int poiCount;

}
