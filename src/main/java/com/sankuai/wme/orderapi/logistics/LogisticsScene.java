/*
 * Serializable set of four integer codes for a logistics scene, stage, operate time and link,
 * which Gson fills from JSON through the SerializedName keys.
 */
package com.sankuai.wme.orderapi.logistics;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class LogisticsScene implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -6192824085787522783L;

    static {
        Paladin.record(3588500057465391731L);
    }

    @SerializedName("sceneCode")
    public  int sceneCode;
    @SerializedName("stageCode")
    public int stageCode;
    /**
     * Stored as a 32-bit int. A missing key leaves it 0, as with the other three codes.
     */
    @SerializedName("operateTime")
    public int operateTime;
    @SerializedName("linkCode")
    public int linkCode;
}
