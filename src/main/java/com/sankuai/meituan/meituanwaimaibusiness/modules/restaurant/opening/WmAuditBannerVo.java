/*
 * Gson-mapped banner entry from the audit status response's bannerList. Each SerializedName fixes
 * the JSON key, so renaming a field keeps parsing intact. Implementing Serializable lets it go
 * through Java serialization.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class WmAuditBannerVo implements Serializable {

    @SerializedName("bannerID")
    public int bannerID;
    @SerializedName("no")
    public int no;
    @SerializedName("type")
    public int type;
    @SerializedName("picUrl")
    public String picUrl;
    @SerializedName("url")
    public String url;

    static {
        Paladin.record(-5671876003702308205L);
    }

}
