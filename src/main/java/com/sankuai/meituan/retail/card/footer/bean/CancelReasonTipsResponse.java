/*
 * Gson target for a reply whose cancelReasonTips array becomes a list of strings. The list stays
 * null when the key is absent.
 */
package com.sankuai.meituan.retail.card.footer.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@SuppressWarnings("unused")
final public class CancelReasonTipsResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3290896986876524955L);
    }

    @SerializedName("cancelReasonTips")
    public List<String> cancelReasonTips;
}
