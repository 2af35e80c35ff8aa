/*
 * Holds two Gson-mapped lists of group items, read from the JSON keys inGroupList and
 * outGroupList; a list stays null when its key is absent.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class IMGroupSettingData {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("inGroupList")
    public List<IMGroupItem> inGroupList;
    @SerializedName("outGroupList")
    public List<IMGroupItem> outGroupList;

    static {
        Paladin.record(532991662180539975L);
    }
}
