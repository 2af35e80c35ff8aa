/*
 * Gson model whose one field, spId, is read from the JSON key "spId"; @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.sankuai.waimai.yiyao.product.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthScanUpcModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("spId")
    public int spId;

    static {
        Paladin.record(-4607385403960663327L);
    }
}
