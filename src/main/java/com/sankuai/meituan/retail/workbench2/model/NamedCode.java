/*
 * Pairs an integer code with its name; Gson reads both from the code and name keys of a JSON
 * object.
 */
package com.sankuai.meituan.retail.workbench2.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NamedCode {

    @SerializedName("code")
    public int code;

    @SerializedName("name")
    public String name;

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3768458757254156636L);
    }
}
