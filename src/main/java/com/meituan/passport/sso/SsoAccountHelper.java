package com.meituan.passport.sso;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.RecommendBean;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LimitUserList;
import com.meituan.passport.utils.LogUtils3;

/**
 * Persists the recommend-login user list (the JSON array RecommendUserManager writes).
 */
public final class SsoAccountHelper {
    private static final String STORAGE_CHANNEL = "homepage_passport";
    private static final String RECOMMEND_LIST_KEY = "recommend_user_list";

    private static CIPStorageCenter storage() {
        return CIPStorageCenter.instance(ContextHolder.getContext(), STORAGE_CHANNEL, 2);
    }

    /** The stored list, at most maxSize entries; null when nothing (readable) is stored. */
    public static LimitUserList<RecommendBean> loadRecommendUserList(int maxSize) {
        String json = storage().getString(RECOMMEND_LIST_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            RecommendBean[] beans = new Gson().fromJson(json, RecommendBean[].class);
            if (beans == null) {
                return null;
            }
            LimitUserList<RecommendBean> list = new LimitUserList<>(maxSize);
            for (RecommendBean bean : beans) {
                if (bean != null) {
                    list.add(bean);
                }
            }
            return list;
        } catch (Exception e) {
            LogUtils3.log("SsoAccountHelper.loadRecommendUserList", e.getMessage(), "");
            return null;
        }
    }

    /**
     * The logged-in user as UserCenter persisted it, paired with its stored JSON; null when none
     * (readable) is stored.
     */
    public static Pair<User, String> getPersistedPair(Context context) {
        String json = context.getSharedPreferences(UserCenter.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(UserCenter.KEY_USER, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            User user = new Gson().fromJson(json, User.class);
            return user != null ? new Pair<>(user, json) : null;
        } catch (Exception e) {
            LogUtils3.log("SsoAccountHelper.getPersistedPair", e.getMessage(), "");
            return null;
        }
    }

    public static void saveRecommendUserList(String listString) {
        storage().setString(RECOMMEND_LIST_KEY, listString);
    }

    /**
     * The avatar of the stored recent account with the given phone number, which may be masked
     * (as the operator SDK gives it: first three and last four digits shown); null when no stored
     * account has it.
     */
    public static String getAvatarUrl(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        LimitUserList<RecommendBean> list = loadRecommendUserList(Integer.MAX_VALUE);
        if (list == null) {
            return null;
        }
        for (RecommendBean bean : list) {
            if (samePhone(bean.phoneNum, number)) {
                return bean.avatarUrl;
            }
        }
        return null;
    }

    private static boolean samePhone(String stored, String number) {
        if (TextUtils.isEmpty(stored)) {
            return false;
        }
        if (TextUtils.equals(stored, number)) {
            return true;
        }
        return stored.length() == number.length() && stored.length() >= 7
                && stored.substring(0, 3).equals(number.substring(0, 3))
                && stored.substring(stored.length() - 4).equals(number.substring(number.length() - 4));
    }
}
