/*
 * Gson response model carrying one integer city id, read from the data field of the getBmCityId
 * reply.
 */
package com.meituan.banma.errand.quicklibrary.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class BanmaCityIdResult extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills this from the JSON key bmCityId; it stays 0 when the key is absent.
     */
    @SerializedName("bmCityId")
    public int bmCityId;

    static {
        b.a("cb657a72100d08e17b168a5b7474acd9");
    }
}
