package com.meituan.epassport.base.datastore.cip;

import com.meituan.epassport.base.datastore.IAccountStore;
import com.meituan.epassport.base.datastore.IDataStoreFactory;
import com.meituan.epassport.base.datastore.IHistoryAccountStore;
import com.meituan.epassport.base.datastore.ILoginHistoryAccountStore;
import com.meituan.epassport.base.datastore.IRelatedAccountStore;
import com.meituan.epassport.base.datastore.IVersionStore;

/**
 * The CIP-backed stores. Each is made on first use, because a store's constructor already reads
 * the version store (and may migrate old SharedPreferences data) through EPassportPersistUtil.
 */
public enum CipDataStoreFactory implements IDataStoreFactory {
    INSTANCE;

    private IAccountStore accountStore;
    private IRelatedAccountStore relatedAccountStore;
    private IHistoryAccountStore historyAccountStore;
    private ILoginHistoryAccountStore loginHistoryAccountStore;
    private IVersionStore versionStore;

    @Override
    public synchronized IAccountStore getAccountStore() {
        if (accountStore == null) {
            accountStore = new CipAccountStore();
        }
        return accountStore;
    }

    @Override
    public synchronized IRelatedAccountStore getRelatedAccountStore() {
        if (relatedAccountStore == null) {
            relatedAccountStore = new CipRelatedAccountStore();
        }
        return relatedAccountStore;
    }

    @Override
    public synchronized IHistoryAccountStore getHistoryAccountStore() {
        if (historyAccountStore == null) {
            historyAccountStore = new CipHistoryAccountStore();
        }
        return historyAccountStore;
    }

    @Override
    public synchronized ILoginHistoryAccountStore getLoginHistoryAccountStore() {
        if (loginHistoryAccountStore == null) {
            loginHistoryAccountStore = new CipLoginHistoryAccountStore();
        }
        return loginHistoryAccountStore;
    }

    @Override
    public synchronized IVersionStore getVersionStore() {
        if (versionStore == null) {
            versionStore = new CipVersionStore();
        }
        return versionStore;
    }
}
