/*
 * Holds the schema version numbers of the CIP account stores in a storage instance named
 * cip_epassport_version, with one integer key per store. Every getter defaults to 0 when its key
 * was never written. The account stores shown treat 0 as the starting point of their 0 -> 1 step.
 * This store's own version is fixed at 0: getVersion and getNewVersion return 0, and updateVersion
 * stores nothing.
 */
package com.meituan.epassport.base.datastore.cip;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.IVersionStore;

public class CipVersionStore extends BaseCipStore implements IVersionStore {

    static {
        Paladin.record(-8005061420488718894L);
    }

    public static final String FILE_NAME = "cip_epassport_version";

    /**
     * Each key pairs with one getter and one setter. Renaming a key would make existing installs
     * read the default 0 again.
     */
    public static final String KEY_ACCOUNT_STORE_VERSION = "account_store_version";
    public static final String KEY_LOGIN_HISTORY_ACCOUNT_STORE_VERSION = "login_history_account_store_version";
    public static final String KEY_HISTORY_ACCOUNT_STORE_VERSION = "history_account_store_version";
    /**
     * This key serves getRelatedAccountStoreVersion and setRelatedAccountStoreVersion. The stored
     * string must stay unchanged for existing values to be found.
     */
    public static final String KEY_RELATIVE_ACCOUNT_STORE_VERSION = "relative_account_store_version";

    public CipVersionStore() {
        super(FILE_NAME);
    }

    @Override
    public int getNewVersion() {
        // Returns 0, matching getVersion, so this store reports no schema change of its own.
        return 0;
    }

    @Override
    public int getAccountStoreVersion() {
        // A missing key yields 0.
        return cipInstance.getInteger(KEY_ACCOUNT_STORE_VERSION, 0);
    }

    @Override
    public int getLoginHistoryAccountStoreVersion() {
        return cipInstance.getInteger(KEY_LOGIN_HISTORY_ACCOUNT_STORE_VERSION, 0);
    }

    @Override
    public int getHistoryAccountStoreVersion() {
        return cipInstance.getInteger(KEY_HISTORY_ACCOUNT_STORE_VERSION, 0);
    }

    @Override
    public int getRelatedAccountStoreVersion() {
        return cipInstance.getInteger(KEY_RELATIVE_ACCOUNT_STORE_VERSION, 0);
    }

    @Override
    public void setAccountStoreVersion(int version) {
        cipInstance.setInteger(KEY_ACCOUNT_STORE_VERSION, version);
    }

    @Override
    public void setLoginHistoryAccountStoreVersion(int version) {
        cipInstance.setInteger(KEY_LOGIN_HISTORY_ACCOUNT_STORE_VERSION, version);
    }

    @Override
    public void setHistoryAccountStoreVersion(int version) {
        cipInstance.setInteger(KEY_HISTORY_ACCOUNT_STORE_VERSION, version);
    }

    @Override
    public void setRelatedAccountStoreVersion(int version) {
        cipInstance.setInteger(KEY_RELATIVE_ACCOUNT_STORE_VERSION, version);
    }

    // 这些不需要，使用上面分别的部分
    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void updateVersion(int version) {

    }

}
