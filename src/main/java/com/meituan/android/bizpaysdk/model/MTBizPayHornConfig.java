/*
 * Holds feature switches, a pay type number and a list of normal error codes, each with a getter.
 * Flags default to false, the pay type to 0 and the list to empty, except sdk_block_reentry_on,
 * which starts true.
 */
package com.meituan.android.bizpaysdk.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class MTBizPayHornConfig {

    static {
        Paladin.record(1701869598615784760L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean erp_boss_reflect_on = false;
    public boolean sdk_load_system_cert_on = false;
    public boolean sdk_report_more_logcat_on = false;
    public boolean sdk_block_reentry_on = true;
    public int sdk_pay_type = 0;
    public ArrayList<String> normal_error_codes = new ArrayList<>();

    public boolean isSdk_block_reentry_on() {
        return sdk_block_reentry_on;
    }

    public int getSdk_pay_type() {
        return sdk_pay_type;
    }

    public boolean isErp_boss_reflect_on() {
        return erp_boss_reflect_on;
    }

    public boolean isSdk_load_system_cert_on() {
        return sdk_load_system_cert_on;
    }

    public boolean isSdk_report_more_logcat_on() {
        return sdk_report_more_logcat_on;
    }

    public ArrayList<String> getNormal_error_codes() {
        return normal_error_codes;
    }

    /**
     * Resets fields to their defaults except sdk_block_reentry_on, which keeps its current value.
     * The list is emptied in place, so a list obtained earlier from getNormal_error_codes also
     * becomes empty.
     */
    public void clear() {
        erp_boss_reflect_on = false;
        sdk_load_system_cert_on = false;
        sdk_report_more_logcat_on = false;
        sdk_pay_type = 0;
        normal_error_codes.clear();
    }
}
