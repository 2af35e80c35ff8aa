/*
 * Gson-mapped dialog settings: three boolean flags and one text field, each filled from the JSON
 * key of the same name.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DialogConfig {
     public static ChangeQuickRedirect changeQuickRedirect;

     static {
        Paladin.record(7219938878545410372L);
     }

     @SerializedName("switchStatus")
     public boolean switchStatus;

     @SerializedName("show")
     public boolean show;

     @SerializedName("setDialog")
     public boolean setDialog;

     /**
      * Despite its name this is a String, not an Android Context; it stays null when the key is
      * missing.
      */
     @SerializedName("context")
     public String context;
}
