/*
 * Serializable banner record.
 */
package com.sankuai.wme.banner;

import android.text.TextUtils;

import java.io.Serializable;

public class Banner implements Serializable {
    public String url;
    public String picUrl;
    public int resId = 0;
    public int type;
    public int no;
    public long bannerID;

    /**
     * Two banners are equal when url, picUrl, resId and bannerID match; type and no are ignored. A
     * null or non-Banner argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Banner)) return false;
        Banner banner = (Banner) o;
        return TextUtils.equals(this.url, banner.url)
                && TextUtils.equals(this.picUrl, banner.picUrl)
                && banner.resId == this.resId
                && banner.bannerID == this.bannerID;
    }
}
