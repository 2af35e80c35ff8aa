/*
 * Keeps remembered accounts in a CIP storage instance named epassport_cip_history_account. Each
 * entry is keyed by account name and holds only the password string, so reads rebuild a
 * HistoryAccountInfo from the key plus that string. The schema version is read and written through
 * EPassportPersistUtil rather than this storage. When the recorded version is 0, compatible
 * imports the older sp_epassport_history_account data.
 */
package com.meituan.epassport.base.datastore.cip;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.HistoryAccountInfo;
import com.meituan.epassport.base.datastore.IHistoryAccountStore;

import java.util.HashMap;
import java.util.Map;

public class CipHistoryAccountStore extends BaseCipStore implements IHistoryAccountStore {

    static {
        Paladin.record(1212522569027808802L);
    }

    public CipHistoryAccountStore() {
        super("epassport_cip_history_account");
    }

    @Override
    public void addAccount(String account, @NonNull HistoryAccountInfo accountInfo) {
        // Only getPassword() is persisted under the account key, and a later call for the same
        // account overwrites the earlier value.
        cipInstance.setString(account, accountInfo.getPassword());
    }

    @Override
    public HistoryAccountInfo getAccount(String account) {
        // An unknown account still yields an info object rather than null, with the default passed
        // here as its password.
        String password = cipInstance.getString(account, "");
        HistoryAccountInfo accountInfo = new HistoryAccountInfo(account, password);
        return accountInfo;
    }

    @Override
    public void updateAccount(String account, @NonNull HistoryAccountInfo accountInfo) {
        // Updating is the same write as adding, because the account key already identifies the
        // entry.
        addAccount(account, accountInfo);
    }

    @Override
    public void removeAccount(String account) {
        cipInstance.remove(account);
    }

    @Override
    public int count() {
        // Counts every raw key. Entries whose value is not a String are skipped by getAllAccounts,
        // so the two results can differ.
        Map<String, ?> accountMap = cipInstance.getAll();
        return accountMap.size();
    }

    @Override
    public int getVersion() {
        return EPassportPersistUtil.getHistoryAccountStoreVersion();
    }

    @Override
    public void updateVersion(int version) {
        EPassportPersistUtil.setHistoryAccountStoreVersion(version);
    }

    /**
     * Only a start from version 0 triggers the import. From version 1 onward the call does
     * nothing.
     */
    @Override
    public void compatible(int before, int after) {
        // 0 -> 1
        if (before == 0) {
            // 0 -> 1。
            importFromSp("sp_epassport_history_account");
        }
    }

    @Override
    public int getNewVersion() {
        return 1;
    }

    @NonNull
    @Override
    public Map<String, HistoryAccountInfo> getAllAccounts() {
        Map<String, ?> accountMap = cipInstance.getAll();
        // A null or empty storage gives a fresh empty map, which keeps the @NonNull promise.
        if (accountMap == null || accountMap.size() == 0) {
            return new HashMap<>(0);
        } else {
            Map<String, HistoryAccountInfo> resultMap = new HashMap<>();
            for (Map.Entry<String, ?> entry : accountMap.entrySet()) {
                // For example, a key holding an Integer is left out of the result, though count()
                // still includes it.
                if (entry.getValue() instanceof String) {
                    HistoryAccountInfo accountInfo = new HistoryAccountInfo(entry.getKey(),
                            (String) entry.getValue());
                    resultMap.put(entry.getKey(), accountInfo);
                }
            }
            return resultMap;
        }
    }

}
