/*
 * Serializable type with no data fields; the only code is the Paladin.record call that runs when
 * the class loads.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class IMFansGroupSpaceBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2446901299137656425L);
    }
}
