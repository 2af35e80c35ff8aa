/*
 * Carries one audit banner entry: Gson fills each public field from the JSON key named in its
 * annotation, and the class is Serializable.
 */
package com.sankuai.meituan.retail.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SGAuditBannerVo implements Serializable{
    @SerializedName("bannerID")
    public int bannerID;
    @SerializedName("no")
    public int no;
    @SerializedName("picUrl")
    public String picUrl;
    @SerializedName("type")
    public int type;
    @SerializedName("url")
    public String url;
}
