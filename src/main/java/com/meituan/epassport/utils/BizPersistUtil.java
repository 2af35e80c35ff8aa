/*
 * Keeps the signed-in account, its tokens and the login and password histories in one private
 * SharedPreferences file, through static helpers that each open the file and apply edits
 * asynchronously. saveAccountInfo and refreshToken write the session, getUser and the single-field
 * getters read it back, and clearUser drops the session keys. Access tokens are stored
 * AES-encrypted, and a plain token found under the older key is moved to the encrypted key on its
 * next read. Saved passwords form a JSON map keyed by login, pruned to the logins in the
 * recent-login list, so saveAccountToHistory has to run before saveAccountAndPwdToHistory for a
 * login to be kept. A stored version code chooses between the older string-map password format and
 * the AccountSavingInfo format.
 */
package com.meituan.epassport.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.epassport.base.utils.AESUtil;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.AccountSavingInfo;
import com.meituan.epassport.modules.login.model.RefreshToken;
import com.meituan.epassport.modules.login.model.User;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BizPersistUtil {

    /**
     * A stored version code below this means the password history may still be in the older
     * login-to-encrypted-string format; getVersionCode returns 1 when no code was ever written, so
     * such installs count as old.
     */
    private static final int OLD_VERSION_NUMBER = 2120;

    /**
     * Every key below lives in this one file, so clearing the file's data wipes session, tenants
     * and histories together.
     */
    private static final String FILE_NAME = "account_manager_sp";

    private static final String KEY_ACCT_ID = "account_id";

    private static final String KEY_PART_TYPE = "part_type";

    private static final String KEY_PART_KEY = "part_key";

    private static final String KEY_LOGIN = "account_login";

    /**
     * Plain-text token key, still read so older stored tokens can be moved to KEY_TOKEN_ENCRYPT;
     * every write path removes it.
     */
    private static final String KEY_TOKEN = "account_token";

    private static final String KEY_TOKEN_ENCRYPT = "account_token_encrypt";

    private static final String KEY_ISWEAKPASSWORD = "account_isWeakPassword";

    private static final String KEY_LAST_TENANT_ID = "last_tenant_id";

    private static final String KEY_HOSTORY = "history_list";

    /**
     * JSON object keyed by login; values are encrypted strings in the old format and
     * AccountSavingInfo objects in the new one.
     */
    private static final String KEY_PASSWORD_HOSTORY = "password_history_list";

    private static final String KEY_KEEPPASSWORD_STATUS = "keep_password_status";

    private static final String KEY_VERSION_CODE = "key_version_code";

    private static final String KEY_SENSETIVE_INFO = "key_sensetive_info";

    private static final String KEY_BINDED_TENANT_ID = "binded_tenant_id";

    private static final String KEY_REFRESH_IN = "refresh_in";

    /**
     * Holds an absolute time in epoch seconds, built from the relative lifetime plus the current
     * time, not the lifetime itself.
     */
    private static final String KEY_EXPIRE_IN = "expire_in";

    private static final String KEY_REFRESH_TOKEN = "refresh_token";


    /**
     * Writes the whole session in one editor so the fields land together; a null user is ignored
     * and nothing is written.
     */
    public static void saveAccountInfo(Context context, User info) {
        if (info == null)
            return;
        SharedPreferences.Editor edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // The full user is also kept as JSON so getUser can restore the masked and unmasked name,
        // login and contact fields that have no key of their own.
        edit.putString(KEY_SENSETIVE_INFO, GsonUtil.toJson(info));
        edit.putInt(KEY_ACCT_ID, info.getBizAcctId());
        edit.putInt(KEY_PART_TYPE, info.getPartType());
        edit.putString(KEY_PART_KEY, info.getPartKey());
        edit.putString(KEY_LOGIN, info.getLogin());
        // The token goes only to the encrypted key, and the plain key is dropped in the same edit
        // so getTokenEncrypt never finds a stale plain copy.
        edit.putString(KEY_TOKEN_ENCRYPT, encrypt(info.getAccessToken())).remove(KEY_TOKEN);
        edit.putInt(KEY_ISWEAKPASSWORD, info.getIsWeakPassword());
        edit.putString(KEY_REFRESH_TOKEN, info.getRefreshToken());
        // A zero lifetime keeps the previous stored value; otherwise, e.g. expireIn 3600 at 1000 s
        // since the epoch, 4600 is stored, cast to int.
        if (info.getExpireIn() != 0)
            edit.putInt(KEY_EXPIRE_IN, (int) (info.getExpireIn() + System.currentTimeMillis() / 1000L));
        if (info.getRefreshIn() != 0)
            edit.putInt(KEY_REFRESH_IN, (int) (info.getRefreshIn() + System.currentTimeMillis() / 1000L));
        // The last tenant id is only updated in ERP mode, so outside it bindTenantId keeps copying
        // whatever was stored before.
        if (AccountGlobal.INSTANCE.isERP()) {
            edit.putString(KEY_LAST_TENANT_ID, info.getPartKey());
        }
        edit.apply();
    }

    /**
     * Unlike saveAccountInfo, both times are written even when a lifetime is zero, so a zero
     * lifetime stores the current time as the deadline; info must not be null.
     */
    public static void refreshToken(Context context, RefreshToken info) {
        SharedPreferences.Editor edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(KEY_TOKEN_ENCRYPT, encrypt(info.getAccessToken())).remove(KEY_TOKEN);
        edit.putString(KEY_REFRESH_TOKEN, info.getRefreshToken());
        edit.putInt(KEY_EXPIRE_IN, (int) (info.getExpireIn() + System.currentTimeMillis() / 1000L));
        edit.putInt(KEY_REFRESH_IN, (int) (info.getRefreshIn() + System.currentTimeMillis() / 1000L));
        edit.apply();
    }

    public static void changeAccountName(Context context, String name) {
        SharedPreferences.Editor edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(KEY_LOGIN, name);
        edit.apply();
    }

    public static void changeIsWeakPassword(Context context, int isWeakPassword) {
        SharedPreferences.Editor edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(KEY_ISWEAKPASSWORD, isWeakPassword);
        edit.apply();
    }

    /**
     * Builds the user from the separate keys, with 0 or "" for any missing key, then overlays the
     * identity fields from the saved JSON.
     */
    public static User getUser(Context context) {
        final SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Reading the token through getTokenEncrypt may itself write, moving a plain token to the
        // encrypted key.
        User user = new User(sp.getInt(KEY_ACCT_ID, 0),
                sp.getInt(KEY_PART_TYPE, 0),
                sp.getString(KEY_PART_KEY, ""),
                getTokenEncrypt(sp),
                sp.getString(KEY_LOGIN, ""),
                sp.getInt(KEY_ISWEAKPASSWORD, 0));
        user.setRefreshToken(getRefreshToken(context));
        String loginSensetiveInfo = sp.getString(KEY_SENSETIVE_INFO, "");
        // When the JSON is present and parses, its login replaces the one read from KEY_LOGIN, so
        // a later changeAccountName is not seen here.
        if (!TextUtils.isEmpty(loginSensetiveInfo)) {
            User sensetiveInfo = GsonUtil.fromJson(loginSensetiveInfo, User.class);
            if (sensetiveInfo != null) {
                user.setLoginSensitive(sensetiveInfo.getLoginSensitive());
                user.setLogin(sensetiveInfo.getLogin());
                user.setContactSensitive(sensetiveInfo.getContactSensitive());
                user.setContact(sensetiveInfo.getContact());
                user.setName(sensetiveInfo.getName());
                user.setNameSensitive(sensetiveInfo.getNameSensitive());
            }
        }
        return user;
    }

    public static int getAcctId(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(KEY_ACCT_ID, 0);
    }

    /**
     * Returns the decrypted token, or "" when none is stored or decryption yields nothing.
     */
    public static String getToken(Context context) {
        return getTokenEncrypt(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    public static String getPartKey(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY_PART_KEY, "");
    }

    public static String getLogin(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY_LOGIN, "");
    }

    public static int isWeakPassword(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(KEY_ISWEAKPASSWORD, 0);
    }

    public static String getLastTenantId(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY_LAST_TENANT_ID, "");
    }

    /**
     * Removes only session keys; the sensitive-info JSON, last and bound tenant ids, both
     * histories, the keep-password flag and the version code stay.
     */
    public static void clearUser(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit().remove(KEY_ACCT_ID).remove(KEY_PART_TYPE)
                .remove(KEY_PART_KEY).remove(KEY_LOGIN).remove(KEY_TOKEN).remove(KEY_TOKEN_ENCRYPT)
                .remove(KEY_REFRESH_TOKEN).remove(KEY_REFRESH_IN).remove(KEY_EXPIRE_IN)
                .remove(KEY_ISWEAKPASSWORD).apply();
    }

    /**
     * Copies the current last tenant id, so it must run after the login that stored that id.
     */
    public static void bindTenantId(Context context) {
        SharedPreferences.Editor edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(KEY_BINDED_TENANT_ID, getLastTenantId(context));
        edit.apply();
    }

    public static String getBoundTenantId(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY_BINDED_TENANT_ID, "");
    }

    public static int getExpireIn(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(KEY_EXPIRE_IN, 0);
    }

    public static int getRefreshIn(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(KEY_REFRESH_IN, 0);
    }

    public static String getRefreshToken(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY_REFRESH_TOKEN, "");
    }

    public static void unbindTenantId(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(KEY_BINDED_TENANT_ID).apply();
    }

    /**
     * Keeps at most five logins, most recent first: adding f to [a,b,c,d,e] gives [f,a,b,c,d], and
     * adding c gives [c,a,b,d,e].
     */
    public static void saveAccountToHistory(Context context, String login) {
        if (TextUtils.isEmpty(login)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_HOSTORY, "");
        Gson g = new Gson();
        Type stringListType = new TypeToken<List<String>>() {
        }.getType();
        try {
            List<String> list = g.fromJson(json, stringListType);
            if (list == null)
                list = new LinkedList<>();
            // Removing an existing entry first keeps each login in the list once.
            if (list.contains(login))
                list.remove(login);
            list.add(0, login);
            // subList is a view of the list, which Gson still serializes as a plain array.
            if (list.size() > 5) list = list.subList(0, 5);
            String listStr = g.toJson(list);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(KEY_HOSTORY, listStr);
            edit.apply();
        } catch (Exception e) {
            EpassportPrint.e("BizUtil", "JsonSyntaxException", e);
        }
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON does not parse, so callers
     * must check for null.
     */
    public static List<String> getHistoryList(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_HOSTORY, "");
        if (TextUtils.isEmpty(json))
            return null;
        Type stringListType = new TypeToken<List<String>>() {
        }.getType();
        try {
            return new Gson().fromJson(json, stringListType);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static void saveAccountAndPwdToHistory(Context context, AccountLoginInfo accountLoginInfo) {
        // A stored code below the threshold, including the default of 1, drops the old-format
        // password map before the new format writes to it.
        if (getVersionCode(context) < OLD_VERSION_NUMBER) {
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            sp.edit().remove(KEY_PASSWORD_HOSTORY).apply();
        }//旧版本保存的密码记录先清除
        saveAccountAndPwdToHistoryV2(context, accountLoginInfo);
        // Writing this code, which is above OLD_VERSION_NUMBER, makes later calls and
        // getPasswordOfUser take the new-format path.
        saveVersionCode(context,58110);

    }

    /**
     * Stores one AccountSavingInfo per login and rewrites the map keeping only logins in the
     * recent-login list, so it holds at most five entries.
     */
    public static void saveAccountAndPwdToHistoryV2(Context context, AccountLoginInfo accountLoginInfo) {
        if(accountLoginInfo == null){
            return;
        }
        int rememberPwd = accountLoginInfo.getRememberPwd();
        String login = accountLoginInfo.getLogin().toString();
        String password = accountLoginInfo.getPassword().toString();
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            return;
        }
        String passwordEncrypt = "";
        // Without remember-password the entry still records the flag, but with an empty password.
        if (rememberPwd != 0) {
            passwordEncrypt = AESUtil.encrypt(AESUtil.key, password);
        }
        AccountSavingInfo accountSavingInfo = new AccountSavingInfo(passwordEncrypt,rememberPwd);
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_PASSWORD_HOSTORY, "");
        Gson g = new Gson();
        Type stringListType = new TypeToken<Map<String, AccountSavingInfo>>() {
        }.getType();
        try {
            Map<String, AccountSavingInfo> map = g.fromJson(json, stringListType);
            if (map == null) {
                map = new HashMap<>();
            }
            if (map.containsKey(login)) {
                map.remove(login);
            }
            map.put(login, accountSavingInfo);
            // With no login history the new entry is not saved at all.
            List<String> listOfHistory = getHistoryList(context);
            if (listOfHistory == null){
                return;
            }
            // Entries are kept only for logins in the history list, e.g. history [b,a] with map
            // {a,b,c} leaves {a,b}.
            Map<String, AccountSavingInfo> newMap = new HashMap<>();
            for (String accountName : listOfHistory) {
                if (map.containsKey(accountName)) {
                    newMap.put(accountName, map.get(accountName));
                }
            }
            // If no history login has an entry, the stored map is left as it was rather than
            // cleared.
            if (!newMap.isEmpty()) {
                String listStr = g.toJson(newMap);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString(KEY_PASSWORD_HOSTORY, listStr);
                edit.apply();
            }
        } catch (Exception e) {
            EpassportPrint.e("BizUtil", "JsonSyntaxException", e);
        }
    }

    /**
     * Old-format data is read through V1 and paired with the global keep-password flag, since old
     * entries hold no per-login flag; otherwise V2 decides.
     */
    @Nullable
    public static AccountSavingInfo getPasswordOfUser(Context context, String login) {
        if (getVersionCode(context) < OLD_VERSION_NUMBER) {
            final String passwordOfUserV1 = getPasswordOfUserV1(context, login);
            final int rememberPwd = getKeepPasswordStatus(context) ? 1 : 0;
            return new AccountSavingInfo(passwordOfUserV1,rememberPwd);
        }//旧版本的记录使用V1格式读取
        return getPasswordOfUserV2(context, login);
    }

    /**
     * 这里考虑兼容旧密码,使用V1版本获取
     */
    public static String getPasswordOfUserV1(Context context, String login) {
        // Returns "" for an empty login, no stored map, an absent login, or malformed JSON.
        if (TextUtils.isEmpty(login)) return "";
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_PASSWORD_HOSTORY, "");
        if (TextUtils.isEmpty(json))
            return "";
        Type stringPwdType = new TypeToken<Map<String, String>>() {
        }.getType();
        try {
            Map<String, String> map = new Gson().fromJson(json, stringPwdType);
            if (map.containsKey(login)) {
                String passwordEncrypt = map.get(login);
                // Old entries hold the encrypted password string directly, so it is decrypted as
                // is.
                String password = AESUtil.decrypt(AESUtil.key, passwordEncrypt);
                return TextUtils.isEmpty(password) ? "" : password;
            } else {
                return "";
            }
        } catch (JsonSyntaxException e) {
            return "";
        }
    }

    @Nullable
    public static AccountSavingInfo getPasswordOfUserV2(Context context, String login) {
        // Returns null for an empty login, no stored map, an absent login, or malformed JSON.
        if (TextUtils.isEmpty(login)){
            return null;
        }//login不能为空
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_PASSWORD_HOSTORY, "");
        if (TextUtils.isEmpty(json)){
            return null;
        }
        Type stringPwdType = new TypeToken<Map<String,AccountSavingInfo>>() {
        }.getType();
        try {
            Map<String, AccountSavingInfo> map = new Gson().fromJson(json, stringPwdType);
            if (map.containsKey(login)) {
                AccountSavingInfo accountSavingInfo = map.get(login);
                String password = "";//记住密码才能返回密码
                // The password is only decrypted and returned when the entry's remember flag is
                // set; otherwise an empty password is returned with the flag.
                if (accountSavingInfo.getRememberPwd() != 0) {
                    password = AESUtil.decrypt(AESUtil.key, accountSavingInfo.getPassword());
                }
                return new AccountSavingInfo(password,accountSavingInfo.getRememberPwd());
            } else {
                return null;
            }
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static void saveKeepPasswordStatus(Context context, Boolean status) {
        SharedPreferences.Editor edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(KEY_KEEPPASSWORD_STATUS, status);
        edit.apply();
    }

    public static Boolean getKeepPasswordStatus(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(KEY_KEEPPASSWORD_STATUS, false);
    }

    /**
     * Only saveAccountAndPwdToHistory writes this, so it marks the password map format, not the
     * running app's version.
     */
    private static void saveVersionCode(Context context, int versionCode) {
        SharedPreferences.Editor edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(KEY_VERSION_CODE, versionCode);
        edit.apply();
    }

    private static int getVersionCode(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(KEY_VERSION_CODE, 1);
    }

    /**
     * The password map is always removed; the login list only when asked.
     */
    public static void clearUserAndPwdList(Context context, boolean needClearHistory) {
        SharedPreferences.Editor edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (needClearHistory) {
            edit.remove(KEY_HOSTORY);
            //是否清除账号密码历史记录
        }
        edit.remove(KEY_PASSWORD_HOSTORY).apply();
    }

    /**
     * Reports true when no password history string is stored and false otherwise.
     */
    public static boolean isPwdExist(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_PASSWORD_HOSTORY, "");
        if (TextUtils.isEmpty(json))
            return true;
        return false;
    }

    /**
     * Maps a null or empty AES result to "", so saved token fields are never null.
     */
    private static String encrypt(String source) {
        String passwordEncrypt = AESUtil.encrypt(AESUtil.key, source);
        return TextUtils.isEmpty(passwordEncrypt) ? "" : passwordEncrypt;
    }

    private static String decrypt(String source) {
        String passwordDecrypt = AESUtil.decrypt(AESUtil.key, source);
        return TextUtils.isEmpty(passwordDecrypt) ? "" : passwordDecrypt;
    }

    /**
     * Returns the plain token; if it still sits under the plain key, it is encrypted into
     * KEY_TOKEN_ENCRYPT and the plain key removed during the read.
     */
    private static String getTokenEncrypt(SharedPreferences sp) {
        String token = sp.getString(KEY_TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            sp.edit().putString(KEY_TOKEN_ENCRYPT, encrypt(token)).remove(KEY_TOKEN).apply();
        } else {
            String encryptedToken = sp.getString(KEY_TOKEN_ENCRYPT, "");
            token = decrypt(encryptedToken);
        }
        return token;
    }

}
