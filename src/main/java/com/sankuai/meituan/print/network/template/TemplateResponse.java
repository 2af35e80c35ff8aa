/*
 * Response body of the template request. Gson maps its JSON "data" object to templateVo, and
 * fetchTemplates reports the inherited status when a fetch fails.
 */
package com.sankuai.meituan.print.network.template;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.print.network.PrintStatus;

public final class TemplateResponse extends PrintStatus {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(507634656817679208L);
    }

    @SerializedName("data")
    public TemplateVo templateVo;
}
