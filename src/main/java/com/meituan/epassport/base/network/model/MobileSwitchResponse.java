/*
 * Adds a list of NeedAcctSwitch entries to every field of TokenBaseModel and DataBaseModel.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class MobileSwitchResponse extends TokenBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3140325373763901139L);
    }
    /**
     * Null unless set; only a getter exists, and it returns the stored list itself.
     */
    public List<NeedAcctSwitch> needAcctSwitch;
    public List<NeedAcctSwitch> getNeedAcctSwitch() {
        return needAcctSwitch;
    }
}
