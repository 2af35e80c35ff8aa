/*
 * Gson bean for one guide entry: dialog text, an id that selects the GuideAction, a cap on how
 * often it may be shown, and alternative targets opened on confirm.
 */
package com.sankuai.wme.data.horn.dialog;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.user.base.BaseBean;

public class GuideData extends BaseBean<GuideData> {
    static {
        Paladin.record(2853943813899922041L);
    }

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("confirmText")
    public String confirmText;

    @SerializedName("router")
    public String router;

    @SerializedName("action")
    public String action;

    @SerializedName("id")
    public int id;

    @SerializedName("pkg")
    public String pkg;

    @SerializedName("cls")
    public String cls;

    @SerializedName("packageName")
    public String packageName;

    /**
     * Zero means no cap; otherwise the dialog shows only while the stored count is below this
     * value.
     */
    @SerializedName("limit")
    public int limit;
}
