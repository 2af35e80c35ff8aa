/*
 * Gson-mapped result of the complaint check: whether a complaint may be filed, the grey-release
 * city flag, the failure reason and a count.
 */
package com.sankuai.wme.imapi.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CheckComplainResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = -4816995285242788697L;

    @SerializedName("canComplain")
    public boolean canComplain;

    @SerializedName("isTestCity")
    public int isTestCity;//是否在灰度城市

    @SerializedName("reason")
    public String reason;//申诉失败原因

    @SerializedName("notCommentCompliantCount")
    public int notCommentCompliantCount;
}
