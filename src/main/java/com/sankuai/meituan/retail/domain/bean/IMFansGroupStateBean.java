/*
 * Serializable pair of an int statusType and an alertMsg string, with no logic of its own.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class IMFansGroupStateBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int statusType;
    public String alertMsg;

    static {
        Paladin.record(-4739865835980416279L);
    }
}
