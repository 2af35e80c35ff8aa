/*
 * Gson maps each photo entry into this record. picUrl is the picture that PhotoRecordAdapter
 * loads, and the JSON key "vo" fills dataList.
 */
package com.sankuai.meituan.retail.view.vh;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.DataBeanTemp;

import java.util.ArrayList;

public class PhotoRecordBean{

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("picUrl")
    public String picUrl;

    @SerializedName("vo")
    public ArrayList<DataBeanTemp> dataList;

    static {
        Paladin.record(-4975428549709118185L);
    }
}
