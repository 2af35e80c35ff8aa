package com.meituan.epassport.base.datastore;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Accounts whose password the user chose to remember, keyed by login name.
 */
public interface IHistoryAccountStore extends IDataStore {

    void addAccount(String account, @NonNull HistoryAccountInfo accountInfo);

    HistoryAccountInfo getAccount(String account);

    void updateAccount(String account, @NonNull HistoryAccountInfo accountInfo);

    void removeAccount(String account);

    int count();

    @NonNull
    Map<String, HistoryAccountInfo> getAllAccounts();
}
