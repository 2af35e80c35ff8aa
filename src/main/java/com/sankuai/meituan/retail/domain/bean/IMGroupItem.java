/*
 * Gson-mapped group entry of three strings, lastTime, account and name, whose SerializedName keys
 * pin their JSON names. lastTime is kept as text rather than as a parsed time.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMGroupItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("lastTime")
    public String lastTime;

    @SerializedName("account")
    public String account;

    @SerializedName("name")
    public String name;

    static {
        Paladin.record(-8841380225219147669L);
    }
}
