/*
 * Plain holder for an anchor's avatar URL, display name and store id, all strings, with a toString
 * that prints each value in quotes.
 */
package com.sankuai.wme.remoteassistance.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class AnchorInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3937511489535787478L);
    }

    /**
     * 头像
     */
    public String avatarUrl;

    /**
     * 店铺名
     */
    public String name;

    /**
     * 门店id
     */
    public String wmPoiId;

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so an unset name prints as
        // name='null'.
        return "AnchorInfo{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", name='" + name + '\'' +
                ", wmPoiId='" + wmPoiId + '\'' +
                '}';
    }
}
