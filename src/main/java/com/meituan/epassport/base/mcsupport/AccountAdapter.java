/*
 * Converts the stored login state between the SDK's token model and a flat string-keyed map.
 * getUserInfo reads the persisted TokenBaseModel and copies its token, account and needChange
 * parts into a HashMap under the KEY_ constants. setUserInfo works the other way, building a fresh
 * TokenBaseModel from such a map. The two methods share only these key constants, so renaming a
 * key changes what callers must send and what they receive.
 */
package com.meituan.epassport.base.mcsupport;

import com.google.gson.reflect.TypeToken;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.utils.GsonUtil;
import com.meituan.epassport.base.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountAdapter implements IAccountAdapter {


    /**
     * Each constant names one map entry, and the same constant is written by getUserInfo and read
     * by setUserInfo.
     */
    public static final String KEY_ACCESS_TOKEN = "accessToken";
    public static final String KEY_REFRESH_TOKEN = "refreshToken";
    public static final String KEY_REFRESH_IN = "refreshIn";
    public static final String KEY_EXPIRE_IN = "expireIn";
    public static final String KEY_ID = "id";
    public static final String KEY_CONTACT = "contact";
    public static final String KEY_MOBILE = "maskMobile";
    public static final String KEY_ACCOUNT = "accountLogin";
    public static final String KEY_NAME = "accountName";
    public static final String KEY_BG_SOURCES = "bgSources";
    public static final String KEY_NEED_CHANGE = "needChangeTo";

    @Override
    public Map<String, Object> getUserInfo() {
        // The stored model is read on every call, so the map reflects whatever was last persisted.
        TokenBaseModel tokenBaseModel = EPassportPersistUtil.getTokenBaseModel();

        Map<String, Object> tokenInfo = new HashMap<>();

        // Each section is copied only when its sub-object is non-null, so a missing access token
        // leaves its four keys out of the map instead of mapping them to null.
        AccessToken accessToken = tokenBaseModel.getAccessToken();
        if (accessToken != null) {
            tokenInfo.put(KEY_ACCESS_TOKEN, accessToken.getAccessToken());
            tokenInfo.put(KEY_REFRESH_TOKEN, accessToken.getRefreshToken());
            tokenInfo.put(KEY_EXPIRE_IN, accessToken.getExpireIn());
            tokenInfo.put(KEY_REFRESH_IN, accessToken.getRefreshIn());
        }

        AccountInfo accountInfo = tokenBaseModel.getBizAcct();
        if (accountInfo != null) {
            tokenInfo.put(KEY_ID, accountInfo.getId());
            tokenInfo.put(KEY_ACCOUNT, accountInfo.getLogin());
            tokenInfo.put(KEY_NAME, accountInfo.getName());
            tokenInfo.put(KEY_MOBILE, accountInfo.getMaskMobile());
            tokenInfo.put(KEY_CONTACT, accountInfo.getContact());
            tokenInfo.put(KEY_BG_SOURCES, accountInfo.getBgSources());
        }

        NeedChangeModel needChangeModel = tokenBaseModel.getNeedChange();
        if (needChangeModel != null) {
            // The NeedChangeModel object itself goes into the map, not its fields, and setUserInfo
            // casts it back.
            tokenInfo.put(KEY_NEED_CHANGE, needChangeModel);
        }

        return tokenInfo;
    }

    @Override
    public boolean setUserInfo(Map<String, Object> tokenInfo) {
        // The sub-objects start empty, so any key missing from the map leaves its field at the
        // default of these new instances.
        TokenBaseModel tokenBaseModel = new TokenBaseModel();
        AccessToken accessToken = new AccessToken();
        AccountInfo accountInfo = new AccountInfo();
        NeedChangeModel needChangeModel = new NeedChangeModel();
        tokenBaseModel.setAccessToken(accessToken);
        tokenBaseModel.setBizAcct(accountInfo);
        tokenBaseModel.setNeedChange(needChangeModel);

        try {
            // Each value is cast to a fixed type, and a value of another type throws
            // ClassCastException, which the catch below turns into a false return.
            accessToken.setAccessToken((String) tokenInfo.get(KEY_ACCESS_TOKEN));
            accessToken.setRefreshToken((String) tokenInfo.get(KEY_REFRESH_TOKEN));
            accessToken.setExpireIn((Integer) tokenInfo.get(KEY_EXPIRE_IN));
            accessToken.setRefreshIn((Integer) tokenInfo.get(KEY_REFRESH_IN));

            accountInfo.setLogin((String) tokenInfo.get(KEY_ACCOUNT));
            accountInfo.setName((String) tokenInfo.get(KEY_NAME));
            accountInfo.setContact((String) tokenInfo.get(KEY_CONTACT));
            accountInfo.setMaskMobile((String) tokenInfo.get(KEY_MOBILE));
            accountInfo.setId((Integer) tokenInfo.get(KEY_ID));
            // bgSources is read as a JSON string and parsed by Gson into a List<Integer>, so
            // "[1,2]" becomes a list holding 1 and 2. The anonymous TypeToken subclass keeps the
            // generic type that erasure would otherwise drop.
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            accountInfo.setBgSources(GsonUtil.<List<Integer>>fromJson(
                    (String) tokenInfo.get(KEY_BG_SOURCES), type));
            // The empty NeedChangeModel set above is replaced only when the map holds a non-null
            // value.
            Object needChange = tokenInfo.get(KEY_NEED_CHANGE);
            if (needChange != null) {
                tokenBaseModel.setNeedChange((NeedChangeModel) needChange);
            }

        } catch (Throwable e) {
            // Any Throwable, including one from a setter or from the JSON parse, is logged and
            // reported as false.
            LogUtils.error("AccountAdapter", e);
            return false;
        }
        return true;
    }


}
