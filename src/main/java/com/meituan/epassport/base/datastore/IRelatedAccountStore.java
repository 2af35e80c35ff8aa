package com.meituan.epassport.base.datastore;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.network.model.TokenBaseModel;

import java.util.Map;

/**
 * Other accounts logged in on this device, kept with their tokens so the user can switch to them
 * without logging in again; keyed by login name.
 */
public interface IRelatedAccountStore extends IDataStore {

    void addAccount(String account, @NonNull TokenBaseModel tokenBaseModel);

    void addAccount(String account, @NonNull User user);

    User getAccount(String account);

    void updateAccount(String account, @NonNull TokenBaseModel tokenBaseModel);

    void updateAccount(String account, @NonNull User user);

    void removeAccount(String account);

    int count();

    @NonNull
    Map<String, User> getAllAccounts();
}
