/*
 * Holds the poster preview reply: a wmPoiId, the poster URL, wmPoiName, wmLogoUrl, and a sign's
 * MP4 and image URLs, each filled by Gson from its SerializedName key.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PosterPreviewItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("wmPoiId")
    public long wmPoiId;
    @SerializedName("posterUrl")
    public String posterUrl;
    @SerializedName("wmPoiName")
    public String wmPoiName;
    @SerializedName("wmLogoUrl")
    public String wmLogoUrl;
    /**
     * Maps the keys videoUrlMp4 and imageUrl, the same keys BoardItemBean uses, onto fields with
     * different names.
     */
    @SerializedName("videoUrlMp4")
    public String signUrlMp4;
    @SerializedName("imageUrl")
    public String signUrlPic;
}
