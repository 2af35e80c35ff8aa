/*
 * Maps the JSON key "signages" to a list of shop sign records, and Gson leaves the list null when
 * the key is absent. @Keep keeps the class and its field from being removed or renamed by code
 * shrinking.
 */
package com.sankuai.meituan.retail.health.view;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class RetailHealthShopSignageBean {

    @SerializedName(value = "signages")
    public ArrayList<RetailHealthShopSignListMode> signages;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2000762907760142060L);
    }

}
