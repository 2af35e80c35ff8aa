package com.meituan.epassport.base.datastore;

/**
 * Gives EPassportPersistUtil its stores; each call returns the same store.
 */
public interface IDataStoreFactory {

    IAccountStore getAccountStore();

    IRelatedAccountStore getRelatedAccountStore();

    IHistoryAccountStore getHistoryAccountStore();

    ILoginHistoryAccountStore getLoginHistoryAccountStore();

    IVersionStore getVersionStore();
}
