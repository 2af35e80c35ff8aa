/*
 * A plain java.util.Observable subclass that adds only string key constants, all sharing the
 * "update_" prefix; observers use the inherited add and notify methods.
 */
package com.meituan.android.uptodate;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Observable;

public final class UpdateObservable extends Observable {

    public static final String UPDATE_PREFIX = "update_";
    public static final String UPDATE_APK_KEY = UPDATE_PREFIX + "apk";
    /**
     * Built from UPDATE_APK_KEY, so the value is "update_apk_versioncode".
     */
    public static final String UPDATE_APK_VERSION_CODE_KEY = UPDATE_APK_KEY + "_versioncode";
    public static final String UPDATE_INFO_KEY = UPDATE_PREFIX + "info";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2087468759068904027L);
    }

}
