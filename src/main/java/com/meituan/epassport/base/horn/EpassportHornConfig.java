/*
 * Holds two MRN switches read from the "epassport_imerchant_mrn_android" Horn config, with the raw
 * JSON kept in CIP storage under CIP_KEY_EPASSPORTMRN. init first applies the stored copy, then
 * registers with Horn, whose answers overwrite both flags and the stored copy.
 * getSwithcForgetPasswordMRN reports the forget-password switch only while MRN as a whole is
 * enabled.
 */
package com.meituan.epassport.base.horn;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;

import org.json.JSONObject;

/**
 * Hornにより配信される設定。
 *
 */
public class EpassportHornConfig {
    public static final String CIP_DEFAULT_CHANNEL = "epassport_mrn_default";
    public static final String CIP_KEY_EPASSPORTMRN = "CIP_KEY_EPASSPORTMRN";
    public static boolean epassportMRNEnable = false;
    public static boolean switchForgetPasswordMRN = false;

    static {
        Paladin.record(3707597290989616278L);
    }

    public static CIPStorageCenter getCIPStorageCenter(Context context) {
        return CIPStorageCenter.instance(context, CIP_DEFAULT_CHANNEL);
    }

    public static void setString(Context context, String key, String value) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        getCIPStorageCenter(context).setString(key, value);
    }

    public static String getString(Context context, String key, String defaultvalue) {
        if (context == null || TextUtils.isEmpty(key)) {
            return defaultvalue;
        }
        return getCIPStorageCenter(context).getString(key, defaultvalue);
    }

    public static void init(Context context) {
        try {
            getEPMRNHornFromCIP(context);
            Horn.register("epassport_imerchant_mrn_android", (isSuccess, config) -> {
                updateByEPMRNHorn(isSuccess, config, context, false);
            });
        } catch (Exception e) {
        }
    }

    private static void getEPMRNHornFromCIP(Context context) {
        String configInfo = getString(context, CIP_KEY_EPASSPORTMRN, "");
        updateByEPMRNHorn(true, configInfo, context, true);
    }

    private static void updateByEPMRNHorn(boolean isSuccess, String config, Context context, boolean isFromCIPStorge) {
        try {
            // A failed fetch or an empty config turns MRN off, even when the stored copy had
            // enabled it, while switchForgetPasswordMRN keeps its last value.
            if (!isSuccess || TextUtils.isEmpty(config)) {
                epassportMRNEnable = false;
                return;
            }
            // Only Horn answers are written back; applying the stored copy does not rewrite it.
            if (!isFromCIPStorge) {
                setString(context, CIP_KEY_EPASSPORTMRN, config);
            }
            JSONObject json = new JSONObject(config);
            // optBoolean yields false for a missing key, so {"mrnEnable":true} alone turns MRN on
            // and the forget-password switch off.
            epassportMRNEnable = json.optBoolean("mrnEnable");
            switchForgetPasswordMRN = json.optBoolean("switchForgetPasswordMRN");
        } catch (Exception e) {
        }
    }

    /**
     * 获取是否开启忘记密码MRN
     */
    public static boolean getSwithcForgetPasswordMRN() {
        // For example, mrnEnable false with switchForgetPasswordMRN true still returns false.
        return epassportMRNEnable && switchForgetPasswordMRN;
    }
}
