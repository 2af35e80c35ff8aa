/*
 * One plaque photo held as two strings, a high-definition normal and a compressed small, as listed
 * in PoiSettingNameResponse.plaque.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class PoiSettingImage implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("51e0733b26845c74deeb482982e711a4");
    }

    /**
     * 匾，高清照片
     */
    public String normal;

    /**
     * 匾，压缩照片
     */
    public String small;
}
