/*
 * One refund reason from the preview. Type, description and tips are read by Gson, while selected
 * and otherReason carry no SerializedName.
 */
package com.sankuai.meituan.retail.card2.cycle.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class RefundReasonVO implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("reasonType")
    public int reasonType;

    @SerializedName("reasonDesc")
    public String reasonDesc;

    @SerializedName("tips")
    public String tips;

    public boolean selected;

    /**
     * Shares its name with the method below. Java keeps fields and methods apart, so otherReason
     * holds text while otherReason() tests whether reasonType is 3.
     */
    public String otherReason;

    static {
        Paladin.record(2254856877999986245L);
    }

    //是否是其他原因
    public boolean otherReason() {
        // When PatchProxy reports a patch, the patch's boolean is returned in place of the
        // reasonType test.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "145061eeca704e9dd304d27d5b4a97ed", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "145061eeca704e9dd304d27d5b4a97ed");
        }
        return reasonType == 3;
    }
}
