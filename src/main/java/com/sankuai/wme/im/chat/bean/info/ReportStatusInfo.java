/*
 * Report result read from JSON: a status code, a link to open and a toast text, each mapped
 * through an explicit key equal to its field name.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 举报数据实体
 */
@Keep
public class ReportStatusInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * reportStatus : 0
     * jumpUrl : place
     * toast : place
     */

    @SerializedName("reportStatus")
    public int reportStatus;

    @SerializedName("jumpUrl")
    public String jumpUrl;

    @SerializedName("toast")
    public String toast;

    static {
        Paladin.record(2793119339431671576L);
    }
}
