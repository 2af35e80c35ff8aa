/*
 * Gson response model carrying one string poi id, returned by the getBmPoiId call.
 */
package com.meituan.banma.errand.quicklibrary.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class LegworkBPoiIdResult extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills this from the JSON key bmPoiId; it stays null when the key is absent.
     */
    @SerializedName("bmPoiId")
    public String bmPoiId;

    static {
        b.a("67038e2427b233dd99b9f70be0ec34dc");
    }
}
