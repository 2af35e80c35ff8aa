package com.meituan.epassport.base.datastore;

/**
 * The format version each of the other stores was last written with.
 */
public interface IVersionStore extends IDataStore {

    int getAccountStoreVersion();

    int getLoginHistoryAccountStoreVersion();

    int getHistoryAccountStoreVersion();

    int getRelatedAccountStoreVersion();

    void setAccountStoreVersion(int version);

    void setLoginHistoryAccountStoreVersion(int version);

    void setHistoryAccountStoreVersion(int version);

    void setRelatedAccountStoreVersion(int version);
}
