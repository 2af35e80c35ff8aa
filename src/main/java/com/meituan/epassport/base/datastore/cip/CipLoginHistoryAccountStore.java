/*
 * Persists the login history as one opaque string under the history_list key of a CIP storage
 * instance named epassport_cip_login_history_account. Each add replaces the whole string, so
 * callers must pass the complete history every time. The version is kept through
 * EPassportPersistUtil.
 */
package com.meituan.epassport.base.datastore.cip;

import com.meituan.android.cipstorage.CipMigration;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.ILoginHistoryAccountStore;

/**
 * 登录历史账户列表的存储
 */
public class CipLoginHistoryAccountStore extends BaseCipStore implements ILoginHistoryAccountStore {


    public static final String KEY_LOGIN_HISTORY_LIST = "history_list";

    static {
        Paladin.record(7258235734553435854L);
    }

    public CipLoginHistoryAccountStore() {
        super("epassport_cip_login_history_account");
    }

    @Override
    public void addLoginAccountHistory(String userHistory) {
        cipInstance.setString(KEY_LOGIN_HISTORY_LIST, userHistory);
    }

    @Override
    public String getLoginAccountHistory() {
        // Returns the default given here when nothing has been saved yet.
        return cipInstance.getString(KEY_LOGIN_HISTORY_LIST, "");
    }

    @Override
    public int getVersion() {
        return EPassportPersistUtil.getLoginHistoryAccountStoreVersion();
    }

    @Override
    public void updateVersion(int version) {
        EPassportPersistUtil.setLoginHistoryAccountStoreVersion(version);
    }

    @Override
    public void compatible(int before, int after) {
        // 0 -> 1
        if (before == 0) {
            // Unlike the other stores, this moves the data with CipMigration from the
            // account_manager_sp store of StorageConfig.SP_TYPE straight into this instance.
            CipMigration.migrate(cipInstance, StorageConfig.SP_TYPE, "account_manager_sp");
        }
    }

    @Override
    public int getNewVersion() {
        return 1;
    }
}
