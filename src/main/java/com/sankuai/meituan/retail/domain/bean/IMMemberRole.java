/*
 * Gson-mapped carrier of a single integer roleType; when the key is missing, the field keeps the
 * int default of 0.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMMemberRole {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("roleType")
    public int roleType;

    static {
        Paladin.record(-4663878464772189428L);
    }
}
