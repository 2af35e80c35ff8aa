/*
 * Keeps process-wide static state read from an Intent's "fromNew" extra. fromNewValue holds the
 * value that was read, and valueSet records that a read has happened. resetFromNew clears only
 * valueSet. Whether the gray-control module is enabled decides if the new page is disabled.
 */
package com.sankuai.wme.wmproduct;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.GrayControlService;

public final class NewEntryHelper {

    public static final String FROM_NEW_KEY = "fromNew";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean fromNewValue = false;
    public static boolean valueSet = false;
    public static final int GRAY_CONTROL_TYPE = 4;

    static {
        Paladin.record(-5346902211904528836L);
    }

    /**
     * A null intent leaves both flags untouched. The boolean extra is read first. If that gives
     * false, the string extra is parsed with Boolean.valueOf: "true" in any case gives true, while
     * null or other text gives false.
     */
    private static void readFromNewExtra(Intent intent) {
        if (intent == null) {
            return;
        }
        fromNewValue = intent.getBooleanExtra(FROM_NEW_KEY, false);
        if (!fromNewValue) {
            fromNewValue = Boolean.valueOf(intent.getStringExtra(FROM_NEW_KEY));
        }
        valueSet = true;
    }

    /**
     * fromNewValue keeps its last value, so callers must check valueSet before trusting it.
     */
    public static void resetFromNew() {
        valueSet = false;
    }

    private static boolean isValueSet() {
        return valueSet;
    }

    private static boolean isNewPageDisabled() {
        ChangeQuickRedirect changeQuickRedirect = NewEntryHelper.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patch's result is returned instead
        // of the normal logic.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9d659f090b5eb49b4a741b92f8acc9a3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9d659f090b5eb49b4a741b92f8acc9a3");
        }
        // The gray-control check for type 4 is negated: the page counts as disabled when the
        // module is not enabled.
        return !GrayControlService.isModuleEnabled(GRAY_CONTROL_TYPE);
    }

    public interface EntryMode {
        int MODE_DEFAULT = 0;

        int MODE_NEW = 1;

        int MODE_OLD = 2;
    }
}
