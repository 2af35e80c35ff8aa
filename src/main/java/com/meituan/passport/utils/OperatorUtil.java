/*
 * Holds shared state and small lookups for the operator login path: two mutable static strings for
 * an operator code and a cid type, text labels for operator codes and for LoginHelper's
 * phone-state integers, a SIM presence check, and spacing for masked phone numbers.
 * checkOperatorLogin is the one method that leads to UI, posting LoginHelper.showOperatorLogin to
 * the UI thread when three conditions hold; the two dialog methods only report analytics events
 * through Utils.reportEvent. Most methods first defer to the patch hook; the getters and setters
 * do not.
 */
package com.meituan.passport.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.passport.IdentityVerificationFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class OperatorUtil {
    public static final String catePageKey = "cate_page";
    /**
     * Patch hook: when PatchProxy.isSupport reports a replacement, PatchProxy.accessDispatch runs
     * it and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String operatorTypeKey = "operatorType";
    /**
     * Process-wide mutable value; starts as "0" and keeps whatever setOperatorType last stored,
     * with no check on the value.
     */
    public static String operatorType = "0";
    public static final String phoneNoKey = "phone_no";
    /** Kind of the page the operator login dialog opens on: "0" for a few pages, "1" for the others. */
    public static String cidType = "1";
    public static final String typeKey = "type";

    static {
        Paladin.record(3369137367530840126L);
    }

    public static void checkOperatorLogin(final FragmentActivity fragmentActivity) {
        Object[] objArr = {fragmentActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "94880ead66d3115db57af3bc4f5c16a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "94880ead66d3115db57af3bc4f5c16a5");
        } else if (DeviceTypeUtils.getType() == 3 && (fragmentActivity instanceof LoginActivity) && !IdentityVerificationFragment.isShowing(fragmentActivity)) {
            // Posting through runOnUiThread lets callers on any thread trigger the operator login;
            // on the UI thread the runnable runs at once.
            fragmentActivity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    LoginHelper.showOperatorLogin((LoginActivity) fragmentActivity);
                }
            });
        }
    }

    public static void showOperatorLoginDialog(Context context, Map<String, String> map) {
        Object[] objArr = {context, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "54a27b10f5657d502531707aea87992a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "54a27b10f5657d502531707aea87992a");
        } else {
            // Only reports the default-dialog event with the caller's map as parameters; no dialog
            // is built here.
            Utils.reportEvent(context, "operator_login_dialog_default", map);
        }
    }

    public static void showOtherOperatorDialog(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "377450d25c8a2936e1576d5d2fca8443", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "377450d25c8a2936e1576d5d2fca8443");
        } else {
            // Reports the switch-to-other event with no parameters.
            Utils.reportEvent(context, "operator_login_dialog_to_other", null);
        }
    }

    public static void setOperatorType(String str) {
        operatorType = str;
    }

    public static String getOperatorType() {
        return operatorType;
    }

    public static void setCidType(String str) {
        cidType = str;
    }

    public static String getCidType() {
        return cidType;
    }

    public static String getOperatorName(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "019df509d3b483de1463f437f5d14b77", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "019df509d3b483de1463f437f5d14b77");
        } else if (TextUtils.isEmpty(str)) {
            return "-999";
        } else {
            char c = '\uffff';
            // Hash codes 48, 49 and 50 belong to "0", "1" and "2"; equals confirms the match, so
            // another string with the same hash falls through to "-999". Example: "1" hashes to
            // 49, sets c to 1 and returns the second label.
            int hashCode = str.hashCode();
            if (hashCode != 48) {
                if (hashCode != 49) {
                    if (hashCode == 50) {
                        if (str.equals("2")) {
                            c = 2;
                        }
                    }
                } else if (str.equals("1")) {
                    c = 1;
                }
            } else if (str.equals("0")) {
                c = 0;
            }
            if (c == 0) {
                return "电信";
            }
            if (c == 1) {
                return "移动";
            }
            if (c != 2) {
                return "-999";
            }
            return "联通";
        }
    }

    public static String getCellularStateName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ec1e4fe11bbe16e2449e7d6ecae1f0ce", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ec1e4fe11bbe16e2449e7d6ecae1f0ce");
        }
        // Labels: -1000 cellularRestricted, 1 sdkNotInit, 4 sdkIsInitializing, 8 beforeGetPhone,
        // 16 gettingPhone, 32 getPhoneFailed; any other value, such as 2, gives
        // noPhoneNum_unknown_state.
        int f = LoginHelper.getPhoneState();
        return f != -1000 ? f != 1 ? f != 4 ? f != 8 ? f != 16 ? f != 32 ? "noPhoneNum_unknown_state" : "getPhoneFailed" : "gettingPhone" : "beforeGetPhone" : "sdkIsInitializing" : "sdkNotInit" : "cellularRestricted";
    }

    public static boolean hasSimCard(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2b94a71823518eb9d1aa1bf9a418fafe", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2b94a71823518eb9d1aa1bf9a418fafe")).booleanValue();
        }
        MtTelephonyManager mtTelephonyManager = null;
        // A failure to create the telephony manager is logged and treated like a null manager, so
        // the method reports no SIM.
        try {
            mtTelephonyManager = Privacy.createTelephonyManager(context, "com.meituan.passport:library");
        } catch (Exception e) {
            LogUtils3.log("hasSimCard", e.getMessage(), "");
        }
        if (mtTelephonyManager == null) {
            return false;
        }
        // Any SIM state other than 1 counts as a card being present; the result is logged before
        // returning.
        boolean z = mtTelephonyManager.getSimState() != 1;
        LogUtils3.log("hasSimCard", "result = " + z, "");
        return z;
    }

    public static String formatMaskedPhone(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "abf2d99f75c6ed8c5a0a752551e6863d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "abf2d99f75c6ed8c5a0a752551e6863d");
        }
        // Each character is copied once, with one space before it when it starts a new run of '*'
        // or of other characters; the first and last positions never get a space, so "138****5678"
        // becomes "138 **** 5678" while "12*" stays "12*".
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            int i2 = i - 1;
            // insert a space at each boundary between masked and unmasked characters
            if (i > 0 && i < str.length() - 1 && (('*' == str.charAt(i) && '*' != str.charAt(i2)) || ('*' != str.charAt(i) && '*' == str.charAt(i2)))) {
                sb.append(' ');
                sb.append(str.charAt(i));
            } else {
                sb.append(str.charAt(i));
            }
            i++;
        }
        return sb.toString();
    }
}
