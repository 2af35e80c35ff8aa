/*
 * Gson-mapped data for a printer advertisement, each field read from the JSON key of the same
 * name.
 */
package com.sankuai.wme.print.template.data;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PrinterAd {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5328287121725218334L);
    }

    @SerializedName("adUrl")
    public String adUrl;           // 图片地址
    @SerializedName("copyList")
    public List<String> copyList;      // 文案
    @SerializedName("copyFont")
    public String copyFont;         // 字体
    /**
     * Kept as a String, so the JSON value maps directly and is not parsed to a boolean here.
     */
    @SerializedName("isCopyAbove")
    public String isCopyAbove;      // 文案模式，上方or下方


}
