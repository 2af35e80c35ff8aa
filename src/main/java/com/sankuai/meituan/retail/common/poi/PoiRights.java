/*
 * Gson-mapped store rights entry with a validity window and the texts, colours and images of its
 * tip; isInTime checks the server clock against that window.
 */
package com.sankuai.meituan.retail.common.poi;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.TimeUtil2;

import java.io.Serializable;

public class PoiRights implements Serializable {

    static {
        Paladin.record(-4506580180946639345L);
    }

    @SerializedName("rightsId")
    public int rightsId;

    @SerializedName("stime")
    public long stime;

    @SerializedName("etime")
    public long etime;

    @SerializedName("tipsContent")
    public String tipsContent;

    @SerializedName("tipsIcon")
    public String tipsIcon;

    @SerializedName("tipsColor")
    public String tipsColor;

    @SerializedName("tipsBgColor")
    public String tipsBgColor;

    @SerializedName("buttonImg")
    public String buttonImg;

    @SerializedName("tipsComment")
    public String tipsComment;

    /**
     * stime and etime are taken as seconds and multiplied by 1000 to compare with server
     * milliseconds, with both ends inclusive. A zero at either end returns false. For example,
     * stime 100 and etime 200 are in time for server millis 100000 through 200000.
     */
    public boolean isInTime(){
        if(this.stime == 0 || this.etime == 0){
            return false;
        }
        long time = TimeUtil2.getServerTimeMillis();
        return time>=(this.stime*1000) && time<=(this.etime*1000);
    }

}
