/*
 * Pairs each storage file name with the schema version a store reports from getNewVersion, as
 * CipAccountStore does with CIP_ACCOUNT_STORE_VERSION. CIP_ names are CIPStorageCenter files, and
 * SP_ names are SharedPreferences file names, as importFromSp treats SP_FILE_ACCOUNT_STORE.
 */
package com.meituan.epassport.base.datastore;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DataStoreConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-206456043451927540L);
    }

    public static final String CIP_FILE_HISTORY_ACCOUNT_STORE = "epassport_cip_history_account";
    /**
     * For a store that reports this value from getNewVersion, raising it above the stored version
     * makes checkUpdate call compatible with both numbers the next time the store is constructed.
     */
    public static final int CIP_HISTORY_ACCOUNT_STORE_VERSION = 1;

    public static final String CIP_FILE_ACCOUNT_STORE = "epassport_cip_account";
    public static final int CIP_ACCOUNT_STORE_VERSION = 1;

    public static final String SP_FILE_HISTORY_ACCOUNT_STORE = "sp_epassport_history_account";
    public static final int SP_HISTORY_ACCOUNT_STORE_VERSION = 1;

    /**
     * Unlike the other names this one has no epassport prefix, but it must match the existing
     * SharedPreferences file because CipAccountStore migrates from it.
     */
    public static final String SP_FILE_ACCOUNT_STORE = "account_manager_sp";
    public static final int SP_ACCOUNT_STORE_VERSION = 1;

    public static final String CIP_FILE_RELATED_ACCOUNT_STORE = "epassport_cip_related_account";
    public static final int CIP_RELATED_ACCOUNT_STORE_VERSION = 1;

    public static final String SP_FILE_RELATED_ACCOUNT_STORE = "sp_epassport_related_account";
    public static final int SP_RELATED_ACCOUNT_STORE_VERSION = 1;


    public static final String CIP_FILE_LOGIN_HISTORY_ACCOUNT_STORE = "epassport_cip_login_history_account";
    public static final int CIP_LOGIN_HISTORY_ACCOUNT_STORE = 1;
}
