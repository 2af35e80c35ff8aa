/*
 * Keeps three boolean chat switches in shared preferences through SpManager, each with a static
 * getter and setter. The list-loading and message-report getters read storage once and keep the
 * result in a static Boolean. Their setters write only to storage and do not touch that cached
 * field. So within one process a getter keeps returning its first-read value until the field is
 * set back to null. The BCD-extension getter reads storage on every call. Each method first checks
 * for a Robust patch and, when one is present, hands the call to it and returns its result.
 */
package com.sankuai.wme.im.horn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

public final class ChatHornConfig {
    /**
     * Preference keys for the three switches; changing a key string orphans any value already
     * stored under the old key.
     */
    public static final String chatListLoadingKey = "key_chat_list_loading_horn";
    public static final String messageReportKey = "key_chat_message_report_horn";
    public static final String bcdExtensionErrorKey = "key_chat_bcd_extension_error_horn";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means not read yet; being public, any code can reset it to null to force the next
     * getListLoading call to reread storage.
     */
    public static Boolean listLoading = null;
    public static Boolean messageReport = null;

    static {
        Paladin.record(-3142992633949427392L);
    }

    public static boolean getListLoading() {
        Object[] args = new Object[0];
        // Robust hotfix dispatch: a patch, if present, replaces this method body
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "340fd6b24d4277a5a48a39b3eccf6104",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "340fd6b24d4277a5a48a39b3eccf6104");
        }
        // Only the first call reaches storage; an absent key yields false, and that false is
        // cached like any stored value.
        if (listLoading == null) {
            listLoading = SpManager.getSharedPreferences().getBoolean(chatListLoadingKey, false);
        }
        return listLoading;
    }

    public static void setListLoading(boolean flag) {
        // The patch argument array takes objects, so the boolean is passed as a Byte, 1 for true
        // and 0 for false.
        Object[] args = {Byte.valueOf(flag ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "31b7a2674a242a387891f1b34b323b1f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "31b7a2674a242a387891f1b34b323b1f");
            return;
        }
        // The cached listLoading is left unchanged, so after a first read, setListLoading(true) is
        // not seen by getListLoading in this process.
        SpManager.getSharedPreferences().putBoolean(chatListLoadingKey, flag);
    }

    public static boolean getMessageReport() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "312ee9a01f6dcd2cf7f14f7dae26b143",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "312ee9a01f6dcd2cf7f14f7dae26b143");
        }
        // Same read-once caching as getListLoading, defaulting to false when the key is missing.
        if (messageReport == null) {
            messageReport = SpManager.getSharedPreferences().getBoolean(messageReportKey, false);
        }
        return messageReport;
    }

    public static void setMessageReport(boolean flag) {
        Object[] args = {Byte.valueOf(flag ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "87fa1fb49df86abddff0f19953297153",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "87fa1fb49df86abddff0f19953297153");
            return;
        }
        // Like setListLoading, this leaves the cached messageReport as it is.
        SpManager.getSharedPreferences().putBoolean(messageReportKey, flag);
    }

    /**
     * BCD消息拓展内容异常
     */
    public static boolean getBcdExtensionError() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "56605d54ea330d535a1568f85e74d58d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "56605d54ea330d535a1568f85e74d58d");
        }
        // No cache here, so a value written by setBcdExtensionError is returned by the very next
        // call.
        return SpManager.getSharedPreferences().getBoolean(bcdExtensionErrorKey, false);
    }

    public static void setBcdExtensionError(boolean error) {
        Object[] args = {Byte.valueOf(error ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3e7b21e722832fd4ba1cb62f60adbe60",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3e7b21e722832fd4ba1cb62f60adbe60");
            return;
        }
        SpManager.getSharedPreferences().putBoolean(bcdExtensionErrorKey, error);
    }
}
