/*
 * Stores one account's profile, tokens and pending-action flags as separate keys in the
 * epassport_cip_account file, migrated once from the account_manager_sp SharedPreferences file.
 * The version hooks read and write the version through EPassportPersistUtil rather than through
 * cipInstance. Each setter writes one key. Most getters read it back with a default of 0, "" or
 * false when the key is absent. Only the access token passes through the inherited encrypt and
 * decrypt, and the bg sources are kept as a JSON string.
 */
package com.meituan.epassport.base.datastore.cip;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.datastore.DataStoreConstants;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.IAccountStore;
import com.meituan.epassport.base.utils.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CipAccountStore extends BaseCipStore implements IAccountStore {
    /**
     * These key names are what gets persisted. Renaming one leaves values already written under
     * the old name unread.
     */
    public static final String KEY_ACCT_ID = "account_id";
    public static final String KEY_LOGIN = "account_login";
    public static final String KEY_MASK_MOBILE = "account_mask_mobile";
    public static final String KEY_NAME = "account_name";
    public static final String KEY_CONTACT = "account_contact";
    /**
     * The value under this key is a JSON array string such as "[1,2]", not a native list.
     */
    public static final String KEY_BG_SOURCE_LIST = "bg_source_list";

    /**
     * The value under this key is the encrypted form of the access token, so write and read it
     * only through setAccessToken and getAccessToken.
     */
    public static final String KEY_TOKEN_ENCRYPT = "account_token_encrypt";
    /**
     * Unlike the access token, the refresh token is stored exactly as given, without encryption.
     */
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    public static final String KEY_EXPIRE_IN = "expire_in";
    public static final String KEY_REFRESH_IN = "refresh_in";

    /**
     * Each flag reads as false when it has never been written, so a fresh store reports nothing
     * pending.
     */
    public static final String KEY_NEED_CHANGE_PASSWORD = "need_change_password";
    public static final String KEY_NEED_CHANGE_LOGIN = "need_change_login";
    public static final String KEY_NEED_CHANGE_NAME = "need_change_name";
    public static final String KEY_NEED_CHANGE_CONTACT = "need_change_contact";
    public static final String KEY_NEED_BIND_MOBILE = "need_bind_mobile";
    public static final String KEY_NEED_CHANGE_REPETITION = "need_change_repetition";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6036113796280930129L);
    }

    public CipAccountStore() {
        super(DataStoreConstants.CIP_FILE_ACCOUNT_STORE);
    }

    /**
     * The version is read through EPassportPersistUtil rather than from cipInstance.
     */
    @Override
    public int getVersion() {
        return EPassportPersistUtil.getAccountStoreVersion();
    }

    @Override
    public void updateVersion(int version) {
        EPassportPersistUtil.setAccountStoreVersion(version);
    }

    /**
     * With new version 1, checkUpdate reaches this method only when the stored version is 0, since
     * 1 <= 1 returns early. In that case it calls getAllHistoryAccounts and ignores the result,
     * then migrates the SharedPreferences account file.
     */
    @Override
    public void compatible(int oldStoreVersion, int newStoreVersion) {
        if (oldStoreVersion == 0) {
            EPassportPersistUtil.getAllHistoryAccounts();
            importFromSp(DataStoreConstants.SP_FILE_ACCOUNT_STORE);
        }
    }

    /**
     * Returning 1 makes a first run with stored version 0 migrate once. A later value of 2 would
     * pass an old version of 1 to compatible, which does nothing for any non-zero old version.
     */
    @Override
    public int getNewVersion() {
        return DataStoreConstants.CIP_ACCOUNT_STORE_VERSION;
    }

    /**
     * Because getAccountId defaults to 0, an id of 0 cannot be told apart from an unset id when
     * read back.
     */
    @Override
    public void setAccountId(int accountId) {
        if (PatchProxy.isSupport(new Object[]{accountId}, this, changeQuickRedirect, false, "37110c2d7e6854c9938c5f579368f666", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountId}, this, changeQuickRedirect, false, "37110c2d7e6854c9938c5f579368f666");
            return;
        }
        // setInteger writes straight to the CIP file, and nothing waits for flush, which is a
        // no-op.
        cipInstance.setInteger(KEY_ACCT_ID, accountId);
    }

    @Override
    public void setLogin(String login) {
        if (PatchProxy.isSupport(new Object[]{login}, this, changeQuickRedirect, false, "310acbc7f3a3ca12a9cf859fc5ac6b2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{login}, this, changeQuickRedirect, false, "310acbc7f3a3ca12a9cf859fc5ac6b2d");
            return;
        }
        cipInstance.setString(KEY_LOGIN, login);
    }

    @Override
    public void setMaskMobile(String maskMobile) {
        if (PatchProxy.isSupport(new Object[]{maskMobile}, this, changeQuickRedirect, false, "390bee10290dad9ed322a038693c2729", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{maskMobile}, this, changeQuickRedirect, false, "390bee10290dad9ed322a038693c2729");
            return;
        }
        cipInstance.setString(KEY_MASK_MOBILE, maskMobile);
    }

    /**
     * Unlike the guarded setters, setName, setContact and setBgSources have no PatchProxy check
     * and always write directly.
     */
    @Override
    public void setName(String name) {
        cipInstance.setString(KEY_NAME, name);
    }

    @Override
    public void setContact(String contact) {
        cipInstance.setString(KEY_CONTACT, contact);
    }

    @Override
    public void setBgSources(List<Integer> bgSources) {
        // GsonUtil serialises the list, so a list of 1 and 2 is stored as "[1,2]".
        String json = GsonUtil.toJson(bgSources);
        cipInstance.setString(KEY_BG_SOURCE_LIST, json);
    }

    @Override
    public void setAccessToken(String accessToken) {
        if (PatchProxy.isSupport(new Object[]{accessToken}, this, changeQuickRedirect, false, "6c18e61302eeb1e6abb49c5fe0f71afe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accessToken}, this, changeQuickRedirect, false, "6c18e61302eeb1e6abb49c5fe0f71afe");
            return;
        }
        // The token is stored only in encrypted form. If encryption yields nothing, the key holds
        // "" instead.
        cipInstance.setString(KEY_TOKEN_ENCRYPT, encrypt(accessToken));
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        if (PatchProxy.isSupport(new Object[]{refreshToken}, this, changeQuickRedirect, false, "57850513b1978bb6fa1268191d2218a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{refreshToken}, this, changeQuickRedirect, false, "57850513b1978bb6fa1268191d2218a6");
            return;
        }
        cipInstance.setString(KEY_REFRESH_TOKEN, refreshToken);
    }

    @Override
    public void setExpireIn(int expireIn) {
        if (PatchProxy.isSupport(new Object[]{expireIn}, this, changeQuickRedirect, false, "c2d987d34c15bb44508c4112f6ae0533", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{expireIn}, this, changeQuickRedirect, false, "c2d987d34c15bb44508c4112f6ae0533");
            return;
        }
        // The int is stored unchanged, and getExpireIn returns 0 when nothing has been set.
        cipInstance.setInteger(KEY_EXPIRE_IN, expireIn);
    }

    @Override
    public void setRefreshIn(int refreshIn) {
        if (PatchProxy.isSupport(new Object[]{refreshIn}, this, changeQuickRedirect, false, "f1af3eea0947e068a4202b0efccf4941", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{refreshIn}, this, changeQuickRedirect, false, "f1af3eea0947e068a4202b0efccf4941");
            return;
        }
        cipInstance.setInteger(KEY_REFRESH_IN, refreshIn);
    }

    @Override
    public void setNeedChangePassword(boolean needChangePassword) {
        // PatchProxy arguments box the boolean as a Byte, 1 for true and 0 for false, the same way
        // as the other flag setters.
        if (PatchProxy.isSupport(new Object[]{new Byte(needChangePassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "adb3114d5aafd7c5e7dd936fde4b5198", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needChangePassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "adb3114d5aafd7c5e7dd936fde4b5198");
            return;
        }
        cipInstance.setBoolean(KEY_NEED_CHANGE_PASSWORD, needChangePassword);
    }

    @Override
    public void setNeedChangeLogin(boolean needChangeLogin) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needChangeLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ec98b336e2b2dfd8031bb7d0e733dd40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needChangeLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ec98b336e2b2dfd8031bb7d0e733dd40");
            return;
        }
        cipInstance.setBoolean(KEY_NEED_CHANGE_LOGIN, needChangeLogin);
    }

    @Override
    public void setNeedChangeName(boolean needChangeName) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needChangeName ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a9e2508fe3093937ff57e64f16f6b36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needChangeName ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1a9e2508fe3093937ff57e64f16f6b36");
            return;
        }
        cipInstance.setBoolean(KEY_NEED_CHANGE_NAME, needChangeName);
    }

    @Override
    public void setNeedChangeContact(boolean needChangeContact) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needChangeContact ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "885b0f9962aee90621ea1549e63d8c83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needChangeContact ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "885b0f9962aee90621ea1549e63d8c83");
            return;
        }
        cipInstance.setBoolean(KEY_NEED_CHANGE_CONTACT, needChangeContact);
    }

    @Override
    public void setNeedBindMobile(boolean needBindMobile) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needBindMobile ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b1d2744843fb4140375ef07d4b6b9729", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needBindMobile ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b1d2744843fb4140375ef07d4b6b9729");
            return;
        }
        cipInstance.setBoolean(KEY_NEED_BIND_MOBILE, needBindMobile);
    }

    @Override
    public void setNeedChangeRepetition(boolean needChangeRepetition) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needChangeRepetition ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b01d9c060f51e5f4c4d0791defe2a9d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needChangeRepetition ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b01d9c060f51e5f4c4d0791defe2a9d0");
            return;
        }
        cipInstance.setBoolean(KEY_NEED_CHANGE_REPETITION, needChangeRepetition);
    }

    @Override
    public int getAccountId() {
        // A patched result is cast to Integer and unboxed, so the dispatcher must return an
        // Integer.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86040bca46e1e76bad99c3dd9a0fee3d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86040bca46e1e76bad99c3dd9a0fee3d")).intValue();
        }
        // Returns 0 when no id has been stored.
        return cipInstance.getInteger(KEY_ACCT_ID, 0);
    }

    @Override
    public String getLogin() {
        // A missing key reads as "", as it does for the other plain string getters.
        return cipInstance.getString(KEY_LOGIN, "");
    }

    @Override
    public String getMaskMobile() {
        return cipInstance.getString(KEY_MASK_MOBILE, "");
    }

    @Override
    public String getName() {
        return cipInstance.getString(KEY_NAME, "");
    }

    @Override
    public String getContact() {
        return cipInstance.getString(KEY_CONTACT, "");
    }

    @Override
    public List<Integer> getBgSources() {
        // An empty string means nothing is stored, and the result stays a new mutable ArrayList.
        // Otherwise "[1,2]" parses to [1, 2]. If parsing yields null, the immutable
        // Collections.emptyList() is returned instead.
        String json = cipInstance.getString(KEY_BG_SOURCE_LIST, "");
        List<Integer> result = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the List<Integer> element type at runtime, so
            // the elements parse as Integer.
            result = GsonUtil.fromJson(json, new TypeToken<List<Integer>>() {

            }.getType());
        }
        return result == null ? Collections.<Integer>emptyList() : result;
    }

    @Override
    public String getAccessToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0af9f5a3229d0cf8912ec9f79a731dfb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0af9f5a3229d0cf8912ec9f79a731dfb");
        }
        // A missing key passes "" to decrypt. A null or empty result comes back as "", so this
        // method never returns null.
        return decrypt(cipInstance.getString(
                KEY_TOKEN_ENCRYPT,
                ""));
    }

    @Override
    public String getRefreshToken() {
        return cipInstance.getString(KEY_REFRESH_TOKEN, "");
    }

    @Override
    public int getExpireIn() {
        // A stored 0 and an unset key both return 0 here, as they do in getRefreshIn.
        return cipInstance.getInteger(KEY_EXPIRE_IN, 0);
    }

    @Override
    public int getRefreshIn() {
        return cipInstance.getInteger(KEY_REFRESH_IN, 0);
    }

    @Override
    public boolean getNeedChangePassword() {
        // A patched result is cast to Boolean and unboxed, so the dispatcher must return a
        // Boolean.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e868252ac71486db9814c869776b44d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e868252ac71486db9814c869776b44d")).booleanValue();
        }
        return cipInstance.getBoolean(KEY_NEED_CHANGE_PASSWORD, false);
    }

    @Override
    public boolean getNeedChangeLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b16d2532270699caae243e08c7d8dc7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b16d2532270699caae243e08c7d8dc7")).booleanValue();
        }
        return cipInstance.getBoolean(KEY_NEED_CHANGE_LOGIN, false);
    }

    @Override
    public boolean getNeedChangeName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acfa34d6d5513f5e6815cdcd0a6e4847", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acfa34d6d5513f5e6815cdcd0a6e4847")).booleanValue();
        }
        return cipInstance.getBoolean(KEY_NEED_CHANGE_NAME, false);
    }

    @Override
    public boolean getNeedChangeContact() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3799fdee915a66c6b951a5c0e4105b92", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3799fdee915a66c6b951a5c0e4105b92")).booleanValue();
        }
        return cipInstance.getBoolean(KEY_NEED_CHANGE_CONTACT, false);
    }

    @Override
    public boolean getNeedBindMobile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "915fffce26990633dfc13e881a3a8aab", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "915fffce26990633dfc13e881a3a8aab")).booleanValue();
        }
        return cipInstance.getBoolean(KEY_NEED_BIND_MOBILE, false);
    }

    /**
     * This reads false when the key has never been written, the same as the other five flag
     * getters.
     */
    @Override
    public boolean getNeedChangeRepetition() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceefc242a1abc924075c3c6f563e4179", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceefc242a1abc924075c3c6f563e4179")).booleanValue();
        }
        return cipInstance.getBoolean(KEY_NEED_CHANGE_REPETITION, false);
    }

}
