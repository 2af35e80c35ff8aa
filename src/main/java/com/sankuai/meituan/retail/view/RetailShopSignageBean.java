/*
 * Wraps the list of sign entries that Gson reads from the signages key; @Keep stops shrinking from
 * removing or renaming a class that Gson reaches only by reflection.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class RetailShopSignageBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("signages")
    public ArrayList<RetailShopSignListMode> signages;

    static {
        Paladin.record(7402756449021868451L);
    }
}
