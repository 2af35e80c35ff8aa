/*
 * Gson target for a reply whose cancel_reasons array is parsed into CancelReason objects. The list
 * stays null when the key is absent.
 */
package com.sankuai.meituan.retail.card.footer.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@SuppressWarnings("unused")
final public class CancelReasonsResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1747364761166215372L);
    }

    @SerializedName("cancel_reasons")
    public List<CancelReason> cancelReasons;
}
