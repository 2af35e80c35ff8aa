/*
 * Gson model holding what a poster preview needs: sign image and MP4 links, the poster link, the
 * store name and id, and the logo link.
 */
package com.sankuai.wme.decoration.specialdecorate.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PosterPreviewItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    //门店招牌图片链接
    @SerializedName("imageUrl")
    public String signUrlPic;
    //门店招牌视频链接
    @SerializedName("videoUrlMp4")
    public String signUrlMp4;
    //海报图片链接
    @SerializedName("posterUrl")
    public String posterUrl;
    //门店名称
    @SerializedName("wmPoiName")
    public String wmPoiName;
    //外卖门店id
    @SerializedName("wmPoiId")
    public long wmPoiId;
    //外卖logo
    @SerializedName("wmLogoUrl")
    public String wmLogoUrl;

    static {
        b.a("79445fe231f18dcbec30d75561f5cc1b");
    }
}
