/*
 * Reads and writes mock and tool settings as key-value pairs in a named CIPStorageCenter store,
 * "food_uetool_config". Each accessor except setDianpingMock opens that store on the app context
 * with the argument 1. Every call fetches the store anew instead of keeping a handle, so the class
 * shares no state beyond its key constants. When a key is missing, getters fall back to false for
 * the mock switch, an empty string for text values and 750 for density. setDianpingMock is the
 * exception and writes two flags to the activity's default store instead.
 */
package com.meituan.android.uitool.biz.uitest.utils;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//配置的存储类
public final class MockConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5022471621231350494L);
    }

    /**
     * This is the store name every accessor except setDianpingMock opens. Changing it makes values
     * saved under the old name unreachable through these methods.
     */
    public static final String storageName = "food_uetool_config";

    // mock 开关的存储key
    public static final String mockSwitchKey = "mock_switch_status";
    // mock mis的存储key
    public static final String mockMisIdKey = "mock_mis_id";
    // 点评mock开关的存储key
    public static final String enableDianpingMockKey = "enable_dianping_mock";
    // 点评mock配置名
    public static final String dianpingMockEnableKey = "dianping_mock_enable";
    // pic_id的存储key
    public static final String picIdKey = "pic_id_onion";


    /**
     * Returns false until setMockEnabled has stored a value. With a PatchProxy redirect, the
     * dispatched Boolean is unboxed instead.
     */
    public static boolean isMockEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "df74a7a13d1731707b5fe614856b679f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "df74a7a13d1731707b5fe614856b679f")).booleanValue();
        }
        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        return cipStorageCenter.getBoolean(mockSwitchKey, false);
    }

    public static void setMockEnabled(boolean enabled) {
        // The flag is boxed as a Byte of 1 or 0 only for the PatchProxy argument array. The value
        // stored below is still the plain boolean.
        Object[] objArr = {new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6a066b72a199b63edfcd139e3b1a54bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6a066b72a199b63edfcd139e3b1a54bb");
            return;
        }
        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        // Saved under mockSwitchKey, which isMockEnabled reads back on its next call.
        cipStorageCenter.setBoolean(mockSwitchKey, enabled);
    }

    public static String getMockMisId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2bb733e00a776e89b2e2af56511342c8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2bb733e00a776e89b2e2af56511342c8");
        }
        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        // Returns an empty string when no id has been stored, so callers cannot tell an unset id
        // from a stored empty one.
        return cipStorageCenter.getString(mockMisIdKey, "");
    }

    public static void setMockMisId(String value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "79d0039a6d62c0fed1a2bd91ff8662c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "79d0039a6d62c0fed1a2bd91ff8662c2");
            return;
        }
        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        cipStorageCenter.setString(mockMisIdKey, value);
    }

    public static void setPicId(String picId) {
        Object[] objArr = {picId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "75008459fa58ba9dcccad9096fc4ed0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "75008459fa58ba9dcccad9096fc4ed0f");
            return;
        }
        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        // getPicId reads this value back, or returns an empty string when nothing was saved.
        cipStorageCenter.setString(picIdKey, picId);
    }

    public static String getPicId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "66bb7fcca283f63b5adee87100455658", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "66bb7fcca283f63b5adee87100455658");
        }
        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        return cipStorageCenter.getString(picIdKey, "");
    }

    /**
     * These keys for the user name and density live in the same named store as the mock settings.
     */
    public static final String userKey = "user";
    public static final String densityKey = "density";

    public static String getUserName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59fac1510331ca141ea4629d620a7b1d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59fac1510331ca141ea4629d620a7b1d");
        }
        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        // Returns an empty string when no user name has been saved.
        return cipStorageCenter.getString(userKey, "");
    }

    public static void setUserName(String value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7445b0d504ed7c3ad1a77f600b0e4422", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7445b0d504ed7c3ad1a77f600b0e4422");
            return;
        }
        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        cipStorageCenter.setString(userKey, value);
    }

    public static int getDensity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f79aec665cf365fef61fbc51eddf4109", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f79aec665cf365fef61fbc51eddf4109")).intValue();
        }
        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        // Returns 750 when no density has been stored. setDensity also falls back to 750 when its
        // input does not parse, so both paths share the same default.
        return cipStorageCenter.getInteger(densityKey, 750);
    }

    private static void setDianpingMock(Activity activity, boolean enabled) {
        Object[] objArr = {activity, new Byte(enabled ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2c4e65e76e6f27cd8b8fb9ef966eedfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2c4e65e76e6f27cd8b8fb9ef966eedfe");
            return;
        }
        // This writes to the activity's default store, not storageName, so these two flags are
        // kept apart from every other setting in this class.
        CIPStorageCenter.getDefaultStorageCenter(activity).setBoolean(dianpingMockEnableKey, enabled);
        CIPStorageCenter.getDefaultStorageCenter(activity).setBoolean(enableDianpingMockKey, enabled);
    }

    public static void setDensity(String value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ffefc0babbddbecdc0a6d0c3be713775", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ffefc0babbddbecdc0a6d0c3be713775");
            return;
        }
        // This default is kept when parsing fails. For example, "1080" stores 1080, while "abc"
        // stores 750.
        int intValue = 750;

        // Any failure is swallowed and leaves 750 in place. Examples are null, "", " 12" with a
        // leading space, and "3000000000", which is beyond int range.
        try {
            intValue = Integer.parseInt(value);
        } catch (Exception e) {
        }

        Context context = ActivityUtils2.getAppContext();
        CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, storageName, 1);
        cipStorageCenter.setInteger(densityKey, intValue);
    }
}
