/*
 * Describes the hot tag entry by id and name. Both fields default to the HOT_ID and HOT_NAME
 * constants, so a new instance already stands for that tag.
 */
package com.sankuai.meituan.retail.health.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailHotTagBean {

    public static final long HOT_ID = -10034;

    public static final String HOT_NAME = "热销";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson replaces these defaults only when the JSON carries id or name.
     */
    @SerializedName("id")
    public long id = HOT_ID;

    @SerializedName("name")
    public String name = HOT_NAME;

    static {
        Paladin.record(2283139554654345970L);
    }
}
