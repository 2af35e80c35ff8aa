/*
 * Answers two device questions: whether a SIM card is present and whether the device is a
 * foldable. hasSimCard needs READ_PHONE_STATE, checked through
 * PinPermissionUtils.isPermissionGranted on the Application from ActivityUtils2, before it reads
 * the TelephonyManager SIM state. isFoldDevice ORs four independent probes that each read a vendor
 * class or system property by reflection and answer false on any failure. hasSimCard,
 * isFoldDevice, isFtFoldable and hasFoldDisplayProperty first check PatchProxy and return its
 * dispatched result when it applies.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.telephony.TelephonyManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneUtils {
    public static final String TAG = "PhoneUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1897142081654913756L);
    }

    private static boolean hasSimCard() {
        boolean result = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "01744c690c8c121ebc227fb6135b08c3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "01744c690c8c121ebc227fb6135b08c3")).booleanValue();
        }
        try {
            // Without the permission, or when getApplication returns null so that the check fails,
            // control falls through to the final return false.
            if (PinPermissionUtils.isPermissionGranted(ActivityUtils2.getApplication(), "android.permission.READ_PHONE_STATE")) {
                // getApplication is looked up a second time here; a null result makes
                // getSystemService throw, which the catch turns into false.
                TelephonyManager tm = (TelephonyManager) ActivityUtils2.getApplication().getSystemService("phone");
                if (tm == null) {
                    return false;
                }
                int simState = tm.getSimState();
                // Only states 0 and 1 count as no SIM; any other value, such as 5, yields true.
                if (!(simState == 1 || simState == 0)) {
                    result = true;
                }
                return result;
            }
        } catch (Throwable th) {
            LogUtils2.error(TAG, "hasSimCard error = " + th.getMessage());
        }
        return false;
    }

    private static boolean isFoldDevice() {
        boolean result = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a46d45d65b25684bb5621f5c6a625451", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a46d45d65b25684bb5621f5c6a625451")).booleanValue();
        } else if (hasOplusFoldFeature() || isFtFoldable() || isExternalDisplayType() || hasFoldDisplayProperty()) {
            // Reached as soon as one probe answers true; the probes run left to right, so later
            // ones run only after every earlier one answered false.
            return true;
        } else {
            return result;
        }
    }

    private static boolean hasOplusFoldFeature() {
        boolean result = false;
        try {
            Class<?> managerClass = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            // getInstance is invoked with a null receiver; a hasFeature result that is not a
            // Boolean leaves the answer false.
            Object manager = managerClass.getMethod("getInstance").invoke(null, new Object[0]);
            Object value = managerClass.getDeclaredMethod("hasFeature", String.class).invoke(manager, "oplus.hardware.type.fold");
            if (value instanceof Boolean) {
                result = ((Boolean) value).booleanValue();
            }
        } catch (Throwable th) {
        }
        return result;
    }

    private static boolean isFtFoldable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "613ae14461d5082e4ea5a0413f1307d6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "613ae14461d5082e4ea5a0413f1307d6")).booleanValue();
        }
        try {
            Class<?> clazz = Class.forName("android.util.FtDeviceInfo");
            // The class object is passed as the receiver; comparing from the literal makes a null
            // device type give false rather than throw.
            return "foldable".equals(clazz.getMethod("getDeviceType").invoke(clazz));
        } catch (Throwable th) {
            return false;
        }
    }

    private static boolean isExternalDisplayType() {
        boolean result = false;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            // getInt returns the supplied default 0 when the property is unset, so only a stored
            // value of exactly 2 gives true.
            if (((Integer) clazz.getMethod("getInt", String.class, Integer.TYPE).invoke(clazz, "persist.sys.muiltdisplay_type", 0)).intValue() == 2) {
                result = true;
            }
            return result;
        } catch (Throwable th) {
            return false;
        }
    }

    private static boolean hasFoldDisplayProperty() {
        boolean result = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a48b7f179a489a368f6d6bc9cb9f5ef0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a48b7f179a489a368f6d6bc9cb9f5ef0")).booleanValue();
        }
        try {
            // Either property reading anything other than unknown makes this true; for example,
            // the first reading unknown and the second reading anything else gives true, while
            // both reading unknown gives false.
            if (!"unknown".equals(SystemPropertyUtils.getSystemPropertyOrUnknown("ro.config.hw_fold_disp")) || !"unknown".equals(SystemPropertyUtils.getSystemPropertyOrUnknown("persist.sys.fold.disp.size"))) {
                result = true;
            }
            return result;
        } catch (Throwable th) {
            return false;
        }
    }
}
