/*
 * Gson model of a tag with a long id and a name. Both fields start as HOT_ID and HOT_NAME, so a
 * new instance, or parsed JSON that lacks either key, carries those values.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailHotTagBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long HOT_ID = -10034;
    public static final String HOT_NAME = "热销";

    static {
        Paladin.record(4538233130198146767L);
    }


    /**
     * id : -10034
     * name : 热销
     */

    @SerializedName("id")
    public long id = HOT_ID;
    @SerializedName("name")
    public String name = HOT_NAME;
}
