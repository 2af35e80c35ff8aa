/*
 * Keeps in memory a code and a tag parsed from one CIP storage entry and reloads them whenever
 * that entry changes. The constructor registers the instance as a storage listener and then loads.
 * onStorageChanged reloads only for KEY, and onAllRemoved clears both values. A missing or
 * malformed entry leaves code at INVALID_CODE and tag empty, and callers read the public fields
 * and test values with isValid and isTargetCode.
 */
package com.sankuai.meituan.kernel.net.base;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageChangeListener;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.utils.NetUtils;

public class NetLabStorage implements StorageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int INVALID_CODE = -1;
    public static final String EMPTY_STRING = "";
    public static final String SEPARATOR = "_";
    public static final String KEY = "netlab_key_value";
    public static final String USER_AGENT = "User-Agent";
    public static final int PART_COUNT = 2;
    public static final int TARGET_CODE = 8;

    /**
     * Both fields are volatile, so each write is seen by other threads at once. They are set one
     * after the other rather than as a pair, so a reader between the two writes can see a new code
     * with an old tag.
     */
    public volatile int code;
    public volatile String tag;

    static {
        Paladin.record(7197994133121342698L);
    }

    public NetLabStorage() {
        CIPStorageCenter storageCenter = NetUtils.getStorageCenter(NetBaseConfig.getContext());
        // Registering before the first load means a write that lands between the two is still
        // picked up by a reload.
        storageCenter.registerCIPStorageChangeListener(this);
        load(storageCenter);
    }

    @Override
    public void onStorageChanged(String name, StorageConfig config, String key) {
        // The storage center is looked up by the changed store's name, so the reload reads from
        // the store that fired the event.
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(NetBaseConfig.getContext(), name);
        if (KEY.equals(key)) {
            load(storageCenter);
        }
    }

    @Override
    public void onAllRemoved(String property, StorageConfig config) {
        Object[] objArr = {property, config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fbd73686373dafdbcd86f0b0a90d6d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fbd73686373dafdbcd86f0b0a90d6d5");
            return;
        }

        reset();
    }

    private void load(CIPStorageCenter sc) {
        Object[] objArr = {sc};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9dbf155898e5085601733b0ad4bcf9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9dbf155898e5085601733b0ad4bcf9d");
            return;
        }
        // stored value has the form "<code>_<tag>"
        String tmp = sc.getString(KEY, null);
        if (!TextUtils.isEmpty(tmp)) {
            // For example "8_abc" splits into ["8", "abc"] and loads code 8 with tag "abc".
            // "8_a_b" splits into three parts, and "8_" drops its trailing empty part and leaves
            // one, so both of these reset.
            String arr[] = tmp.split(SEPARATOR);
            if (arr.length == PART_COUNT) {
                try {
                    // Integer.valueOf throws before either field is assigned, so "x_abc" or "_abc"
                    // falls through to reset.
                    code = Integer.valueOf(arr[0]);
                    tag = arr[1];
                    return;
                } catch (NumberFormatException e) {
                    // ignore
                }
            }
            reset();
        } else {
            reset();
        }
    }

    private void reset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c7d80b813dba7e761c1713279a93427", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c7d80b813dba7e761c1713279a93427");
            return;
        }
        code = INVALID_CODE;
        tag = EMPTY_STRING;
    }

    /**
     * The parameter hides the field, so this tests the argument passed in and returns true only
     * for 8.
     */
    public final boolean isTargetCode(int code) {
        Object[] objArr = {Integer.valueOf(code)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19c77d5f186f3c00b8c1a59281a18b4f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19c77d5f186f3c00b8c1a59281a18b4f");
        }
        return code == TARGET_CODE;
    }

    public final boolean isValid(int code, final String tag) {
        Object[] objArr = {new Integer(code), tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "307c18e5dfddf493ff96fab16beb0bae", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "307c18e5dfddf493ff96fab16beb0bae");
        }
        if (tag == null) {
            return false;
        }
        // Like isTargetCode, this checks its arguments and not the fields. The values that reset
        // sets, -1 or an empty tag, count as invalid.
        return code != INVALID_CODE && !TextUtils.equals(tag, EMPTY_STRING);
    }

    private int getCode() {
        return code;
    }

    private String getTag() {
        return tag;
    }
}
