package com.meituan.epassport.base.datastore;

/**
 * The login names used lately, kept as one JSON list (EPassportPersistUtil.saveLoginAccountHistory
 * keeps the five newest).
 */
public interface ILoginHistoryAccountStore extends IDataStore {

    void addLoginAccountHistory(String userHistory);

    String getLoginAccountHistory();
}
