/*
 * Static facade over whatever IDataStoreFactory sDataStoreFactory holds, covering the signed-in
 * account, related switchable accounts, saved login/password pairs and a short recent-login list.
 * Each method looks up its store through that field when called, so assigning a different factory
 * redirects all later reads and writes. Login results arrive as a TokenBaseModel or User and are
 * copied field by field into the account store by setAccount, which also pushes the login onto the
 * recent list. getAccount and getTokenBaseModel rebuild objects from the same store. Related
 * accounts are keyed by login, and switchUser files the current account there before overwriting
 * it.
 */
package com.meituan.epassport.base.datastore;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.cip.CipDataStoreFactory;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EPassportPersistUtil {

    static {
        Paladin.record(-1714828614572281279L);
    }

    /**
     * Public and mutable: reassigning it swaps the backend for every method below, since none
     * caches a store; the default is the shared CipDataStoreFactory instance.
     */
    public static IDataStoreFactory sDataStoreFactory = CipDataStoreFactory.INSTANCE;

    public static String getLogin() {
        return sDataStoreFactory.getAccountStore().getLogin();
    }

    public static String getToken() {
        return sDataStoreFactory.getAccountStore().getAccessToken();
    }

    public static String getRefreshToken() {
        return sDataStoreFactory.getAccountStore().getRefreshToken();
    }

    public static String getBizName() {
        return sDataStoreFactory.getAccountStore().getName();
    }

    public static String getContact() {
        return sDataStoreFactory.getAccountStore().getContact();
    }

    public static String getMaskMobile() {
        return sDataStoreFactory.getAccountStore().getMaskMobile();
    }

    public static List<Integer> getBgSources() {
        return sDataStoreFactory.getAccountStore().getBgSources();
    }

    public static int getRefreshIn() {
        return sDataStoreFactory.getAccountStore().getRefreshIn();
    }

    public static int getExpireIn() {
        return sDataStoreFactory.getAccountStore().getExpireIn();
    }

    public static void setAccountName(String name) {
        sDataStoreFactory.getAccountStore().setLogin(name);
    }

    public static void setBizName(String bizName) {
        sDataStoreFactory.getAccountStore().setName(bizName);
    }

    public static void setContact(String contact) {
        sDataStoreFactory.getAccountStore().setContact(contact);
    }

    public static void setBgSources(List<Integer> dataSources) {
        sDataStoreFactory.getAccountStore().setBgSources(dataSources);
    }

    public static void setToken(String token) {
        sDataStoreFactory.getAccountStore().setAccessToken(token);
    }

    /**
     * accessToken must be non-null because it is dereferenced at once; the four token fields are
     * written without the flush() call that the setAccount overloads make.
     */
    public static void setToken(AccessToken accessToken) {
        IAccountStore accountStore = sDataStoreFactory.getAccountStore();
        accountStore.setAccessToken(accessToken.getAccessToken());
        accountStore.setRefreshToken(accessToken.getRefreshToken());
        accountStore.setExpireIn(accessToken.getExpireIn());
        accountStore.setRefreshIn(accessToken.getRefreshIn());
    }

    /**
     * A null model is ignored, and each part (account info, token, change flags) is written only
     * when present, so absent parts keep their stored values; e.g. a model carrying only an
     * AccessToken updates the tokens and leaves the stored login and name as they were.
     */
    public static void setAccount(TokenBaseModel tokenBaseModel) {
        if (tokenBaseModel == null) {
            return;
        }
        IAccountStore accountStore = sDataStoreFactory.getAccountStore();
        AccountInfo accountInfo = tokenBaseModel.getBizAcct();
        if (accountInfo != null) {
            accountStore.setAccountId(accountInfo.getId());
            accountStore.setLogin(accountInfo.getLogin());
            accountStore.setMaskMobile(accountInfo.getMaskMobile());
            accountStore.setName(accountInfo.getName());
            accountStore.setContact(accountInfo.getContact());
            accountStore.setBgSources(accountInfo.getBgSources());

            //保存登录历史账号
            saveLoginAccountHistory(accountInfo.getLogin());
        }
        AccessToken accessToken = tokenBaseModel.getAccessToken();
        if (accessToken != null) {
            accountStore.setAccessToken(accessToken.getAccessToken());
            accountStore.setRefreshToken(accessToken.getRefreshToken());
            accountStore.setExpireIn(accessToken.getExpireIn());
            accountStore.setRefreshIn(accessToken.getRefreshIn());
        }
        NeedChangeModel needChangeModel = tokenBaseModel.getNeedChange();
        if (needChangeModel != null) {
            accountStore.setNeedChangePassword(needChangeModel.isNeedChangePassword());
            accountStore.setNeedChangeLogin(needChangeModel.isNeedChangeLogin());
            accountStore.setNeedChangeName(needChangeModel.isNeedChangeName());
            accountStore.setNeedChangeContact(needChangeModel.isNeedChangeContact());
            accountStore.setNeedBindMobile(needChangeModel.isNeedBindMobile());
            accountStore.setNeedChangeRepetition(needChangeModel.isNeedChangeRepetition());
        }
        // One flush() follows all the setters above, covering whichever of the three sections were
        // written.
        accountStore.flush();
    }

    /**
     * Unlike the TokenBaseModel overload, every field is written even when the User holds nulls,
     * and the need-change flags are not touched; the login history is updated only after flush().
     */
    public static void setAccount(User user) {
        if (user == null) {
            return;
        }
        IAccountStore accountStore = sDataStoreFactory.getAccountStore();
        accountStore.setAccountId(user.getBizAcctId());
        accountStore.setLogin(user.getLogin());
        accountStore.setMaskMobile(user.getMaskMobile());
        accountStore.setName(user.getName());
        accountStore.setContact(user.getContact());
        accountStore.setBgSources(user.getBgSources());
        accountStore.setAccessToken(user.getAccessToken());
        accountStore.setRefreshToken(user.getRefreshToken());
        accountStore.setExpireIn(user.getExpireIn());
        accountStore.setRefreshIn(user.getRefreshIn());
        accountStore.flush();

        // 同时保存到历史账号
        saveLoginAccountHistory(user.getLogin());
    }

    /**
     * Always builds new objects from the stored values, so the returned model never has a null
     * account, token or need-change part, even if nothing was ever saved.
     */
    public static TokenBaseModel getTokenBaseModel() {
        IAccountStore accountStore = sDataStoreFactory.getAccountStore();

        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setId(accountStore.getAccountId());
        accountInfo.setLogin(accountStore.getLogin());
        accountInfo.setMaskMobile(accountStore.getMaskMobile());
        accountInfo.setName(accountStore.getName());
        accountInfo.setContact(accountStore.getContact());
        accountInfo.setBgSources(accountStore.getBgSources());

        AccessToken accessToken = new AccessToken(accountStore.getAccessToken(),
                accountStore.getRefreshToken(), accountStore.getExpireIn(),
                accountStore.getRefreshIn());

        NeedChangeModel needChangeModel = new NeedChangeModel();
        needChangeModel.setNeedChangePassword(accountStore.getNeedChangePassword());
        needChangeModel.setNeedChangeLogin(accountStore.getNeedChangeLogin());
        needChangeModel.setNeedChangeName(accountStore.getNeedChangeName());
        needChangeModel.setNeedChangeContact(accountStore.getNeedChangeContact());
        needChangeModel.setNeedBindMobile(accountStore.getNeedBindMobile());
        needChangeModel.setNeedChangeRepetition(accountStore.getNeedChangeRepetition());

        TokenBaseModel tokenBaseModel = new TokenBaseModel();
        tokenBaseModel.setBizAcct(accountInfo);
        tokenBaseModel.setAccessToken(accessToken);
        tokenBaseModel.setNeedChange(needChangeModel);

        return tokenBaseModel;
    }

    /**
     * Carries the account and token fields only; the need-change flags are not copied into the
     * User.
     */
    public static User getAccount() {
        User user = new User();
        IAccountStore accountStore = sDataStoreFactory.getAccountStore();
        user.setBizAcctId(accountStore.getAccountId());
        user.setLogin(accountStore.getLogin());
        user.setMaskMobile(accountStore.getMaskMobile());
        user.setName(accountStore.getName());
        user.setContact(accountStore.getContact());
        user.setBgSources(accountStore.getBgSources());

        user.setAccessToken(accountStore.getAccessToken());
        user.setRefreshToken(accountStore.getRefreshToken());
        user.setExpireIn(accountStore.getExpireIn());
        user.setRefreshIn(accountStore.getRefreshIn());
        return user;
    }

    /**
     * Accounts with a null or empty login are skipped, since the login is the key in the
     * related-account store.
     */
    public static void saveRelatedAccount(@NonNull TokenBaseModel tokenBaseModel) {
        String phone = tokenBaseModel.getBizAcct() != null ? tokenBaseModel.getBizAcct().getLogin() : null;
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        IRelatedAccountStore store = sDataStoreFactory.getRelatedAccountStore();
        store.addAccount(phone, tokenBaseModel);
    }

    /**
     * No empty-login check here, unlike the TokenBaseModel overload; the login is used as the key
     * as given.
     */
    public static void saveRelatedAccount(@NonNull User user) {
        IRelatedAccountStore store = sDataStoreFactory.getRelatedAccountStore();
        store.addAccount(user.getLogin(), user);
    }

    /**
     * Acts only when an account is currently stored. Example: current login "a", target login "b":
     * "a" is copied into the related store if it is not there yet, then "b" is saved and the
     * hook's onSuccess fires. If the target login is blank, onFailure fires, but "a" may already
     * have been saved. With no current login, nothing is saved and no hook is called.
     */
    public static void handleRelatedAccount(TokenBaseModel tokenBaseModel) {
        if (tokenBaseModel == null) {
            return;
        }
        User currentAccount = getAccount();
        String targetAccountLogin = tokenBaseModel.getBizAcct() != null ? tokenBaseModel.getBizAcct().getLogin() : null;

        // A whitespace-only login counts as no current account.
        boolean hasCurrentAccount = currentAccount.getLogin() != null && !currentAccount.getLogin().trim().isEmpty();
        if (hasCurrentAccount) {
            User existedAccount = getRelatedAccount(currentAccount.getLogin());
            if (existedAccount == null) {
                saveRelatedAccount(currentAccount);
            }

            // Checked after the current account has been saved, so a failure here still leaves
            // that entry in the related store.
            if (targetAccountLogin == null || targetAccountLogin.trim().isEmpty()) {
                EPassportSdkPlugins.getEPassportAddRelatedAccountHook().onFailure(new IllegalStateException("添加关联账号失败：登录账号为空"));
                return;
            }
            saveRelatedAccount(tokenBaseModel);
            EPassportSdkPlugins.getEPassportAddRelatedAccountHook().onSuccess(tokenBaseModel);
        }
    }

    public static User getRelatedAccount(String name) {
        return sDataStoreFactory.getRelatedAccountStore().getAccount(name);
    }

    public static void removeRelatedAccount(String login) {
        sDataStoreFactory.getRelatedAccountStore().removeAccount(login);
    }

    /**
     * Adds the current account to the map from the related store under its login, replacing any
     * related entry with the same login.
     */
    public static Map<String, User> getAllAccounts() {
        Map<String, User> relatedLoginAccounts = sDataStoreFactory.getRelatedAccountStore().getAllAccounts();
        User currentAccount = getAccount();
        relatedLoginAccounts.put(currentAccount.getLogin(), currentAccount);
        return relatedLoginAccounts;
    }

    /**
     * Order matters: the current account is read and stored as related before setAccount
     * overwrites it; setAccount also moves the new login to the front of the recent-login list.
     */
    public static void switchUser(User user) {
        saveRelatedAccount(getAccount());
        setAccount(user);
    }

    public static HistoryAccountInfo getHistoryAccount(String name) {
        return sDataStoreFactory.getHistoryAccountStore().getAccount(name);
    }

    /**
     * Returns only the keys of the saved login/password map, in that map's iteration order.
     */
    public static List<String> getAllHistoryAccountsByPassword() {
        Map<String, HistoryAccountInfo> historyAccountInfoMap = sDataStoreFactory.getHistoryAccountStore().getAllAccounts();
        return new ArrayList<>(historyAccountInfoMap.keySet());
    }

    /**
     * The HistoryAccountInfo is built from the given password and stored under the account string
     * as its key.
     */
    public static void saveHistoryAccount(String account, String plainPassword) {
        HistoryAccountInfo accountInfo = new HistoryAccountInfo(account, plainPassword);
        sDataStoreFactory.getHistoryAccountStore().addAccount(account, accountInfo);
    }

    public static void removeHistoryAccount(String account) {
        sDataStoreFactory.getHistoryAccountStore().removeAccount(account);
    }

    /**
     * 保存登录过的手机号或者登录名
     */
    public static void saveLoginAccountHistory(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // The recent-login list is kept as a single JSON array string of logins.
        String accountListString = sDataStoreFactory.getLoginHistoryAccountStore().getLoginAccountHistory();
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        try {
            // Gson returns null for an empty or null string, which the check below turns into a
            // new empty list.
            List<String> accountList = gson.fromJson(accountListString, type);
            if (accountList == null) {
                accountList = new LinkedList<>();
            }
            // Removing an existing entry before inserting at index 0 moves it to the front rather
            // than duplicating it; e.g. ["b","a","c"] with "a" becomes ["a","b","c"].
            if (accountList.contains(account)) {
                accountList.remove(account);
            }
            accountList.add(0, account);
            // Keeps only the five most recent logins: a sixth entry pushes the oldest off the end,
            // since new ones always go in at index 0.
            if (accountList.size() > 5) {
                accountList = accountList.subList(0, 5);
            }
            // The subList view is serialized immediately, so only the kept entries are written
            // back.
            String result = gson.toJson(accountList);
            sDataStoreFactory.getLoginHistoryAccountStore().addLoginAccountHistory(result);
        } catch (Exception e) {
            LogUtils.error("saveLoginAccountToHistory", e);
        }

    }

    /**
     * Returns null both when nothing is stored and when parsing fails, so callers must handle null
     * as well as an empty list.
     */
    public static List<String> getAllHistoryAccounts() {
        String accountListString = sDataStoreFactory.getLoginHistoryAccountStore().getLoginAccountHistory();
        if (TextUtils.isEmpty(accountListString)) {
            return null;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        try {
            Gson gson = new Gson();
            return gson.fromJson(accountListString, type);
        } catch (Exception e) {
            LogUtils.error("getAllHistoryAccounts", e);
            return null;
        }
    }

    /**
     * Clears the saved login/password pairs used by getHistoryAccount, not the recent-login list
     * cleared by clearLoginHistoryAccounts.
     */
    public static void clearHistoryAccounts() {
        sDataStoreFactory.getHistoryAccountStore().clear();
    }

    public static void clearLoginHistoryAccounts() {
        sDataStoreFactory.getLoginHistoryAccountStore().clear();
    }

    /**
     * Clears only the current account; related accounts and both history stores are left intact.
     */
    public static void clearAccount() {
        sDataStoreFactory.getAccountStore().clear();
    }

    public static void clearRelatedAccounts() {
        sDataStoreFactory.getRelatedAccountStore().clear();
    }

    /**
     * Each store has its own version number in the version store; these getters and setters pass
     * values through unchanged.
     */
    public static int getAccountStoreVersion() {
        return sDataStoreFactory.getVersionStore().getAccountStoreVersion();
    }

    public static void setAccountStoreVersion(int version) {
        sDataStoreFactory.getVersionStore().setAccountStoreVersion(version);
    }

    public static int getLoginHistoryAccountStoreVersion() {
        return sDataStoreFactory.getVersionStore().getLoginHistoryAccountStoreVersion();
    }

    public static void setLoginHistoryAccountStoreVersion(int version) {
        sDataStoreFactory.getVersionStore().setLoginHistoryAccountStoreVersion(version);
    }

    public static int getHistoryAccountStoreVersion() {
        return sDataStoreFactory.getVersionStore().getHistoryAccountStoreVersion();
    }

    public static void setHistoryAccountStoreVersion(int version) {
        sDataStoreFactory.getVersionStore().setHistoryAccountStoreVersion(version);
    }

    public static int getRelatedAccountStoreVersion() {
        return sDataStoreFactory.getVersionStore().getRelatedAccountStoreVersion();
    }

    public static void setRelatedAccountStoreVersion(int version) {
        sDataStoreFactory.getVersionStore().setRelatedAccountStoreVersion(version);
    }
}
