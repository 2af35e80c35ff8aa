/*
 * Stores related accounts in a CIP storage instance named epassport_cip_related_account, one key
 * per account. Each value is a User serialized to JSON by GsonUtil. Token models are first
 * converted with AccountUtils.tokenToUser, so both add overloads produce the same stored form, and
 * the update methods simply overwrite through them. Reads parse the JSON back into a User. The
 * schema version is kept through EPassportPersistUtil.
 */
package com.meituan.epassport.base.datastore.cip;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.IRelatedAccountStore;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.base.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class CipRelatedAccountStore extends BaseCipStore implements IRelatedAccountStore {

    static {
        Paladin.record(-4647122678633771464L);
    }

    public CipRelatedAccountStore() {
        super("epassport_cip_related_account");
    }

    @Override
    public void addAccount(String account, @NonNull TokenBaseModel tokenBaseModel) {
        // Converting the token to a User before serialization means getAccount returns a User
        // whichever overload wrote the entry.
        cipInstance.setString(account, GsonUtil.toJson(AccountUtils.tokenToUser(tokenBaseModel)));
    }


    @Override
    public void addAccount(String account, @NonNull User user) {
        cipInstance.setString(account, GsonUtil.toJson(user));
    }

    @Override
    public User getAccount(String account) {
        String userJson = cipInstance.getString(account, "");
        // For an absent account, the result is whatever GsonUtil.fromJson gives for the default
        // passed above.
        return GsonUtil.fromJson(userJson, User.class);
    }

    @Override
    public void updateAccount(String account, @NonNull TokenBaseModel tokenBaseModel) {
        addAccount(account, tokenBaseModel);
    }

    @Override
    public void updateAccount(String account, @NonNull User user) {
        addAccount(account, user);
    }

    @Override
    public void removeAccount(String account) {
        cipInstance.remove(account);
    }

    @Override
    public int count() {
        Map<String, ?> accountMap = cipInstance.getAll();
        // Counts raw keys, so entries that getAllAccounts drops are still counted here.
        return accountMap.size();
    }

    @Override
    @NonNull
    public Map<String, User> getAllAccounts() {
        Map<String, ?> accountMap = cipInstance.getAll();
        // A null or empty storage gives a fresh empty map, which keeps the @NonNull promise.
        if (accountMap == null || accountMap.size() == 0) {
            return new HashMap<>(0);
        } else {
            Map<String, User> resultMap = new HashMap<>();
            for (Map.Entry<String, ?> entry : accountMap.entrySet()) {
                // An entry is kept only if its value is a String and it parses to a non-null User,
                // so unparsable values drop out of the map.
                if (entry.getValue() instanceof String) {
                    User user = GsonUtil.fromJson((String) entry.getValue(),
                            User.class);
                    if (user != null) {
                        resultMap.put(entry.getKey(), user);
                    }
                }
            }
            return resultMap;
        }
    }

    @Override
    public int getVersion() {
        return EPassportPersistUtil.getRelatedAccountStoreVersion();
    }

    @Override
    public void updateVersion(int version) {
        EPassportPersistUtil.setRelatedAccountStoreVersion(version);
    }

    /**
     * Only an upgrade that starts at version 0 imports the older sp_epassport_related_account
     * data.
     */
    @Override
    public void compatible(int before, int after) {
        // 0 -> 1
        if (before == 0) {
            importFromSp("sp_epassport_related_account");
        }
    }

    @Override
    public int getNewVersion() {
        return 1;
    }
}
