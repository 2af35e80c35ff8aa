/*
 * Holds two public boolean flags, both false until set; the class carries no logic.
 */
package com.meituan.android.bizpaysdk.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MTBizPayCrossConfig {
    static {
        Paladin.record(-250907926351560719L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isAlwaysUseNewProcessWhenPay;
    public boolean useNewProcess;
}
