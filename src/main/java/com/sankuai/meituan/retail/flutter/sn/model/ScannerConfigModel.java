/*
 * Carries scanner settings in two public fields, a count limit and a multiple-code switch,
 * defaulting to 0 and false.
 */
package com.sankuai.meituan.retail.flutter.sn.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ScannerConfigModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4371695032746207854L);
    }

    public int maxNumber;
    public boolean isOpenScanMultipleCodes;

}
