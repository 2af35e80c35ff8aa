package com.meituan.passport.sso;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.pojo.RecommendBean;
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

    public static void saveRecommendUserList(String listString) {
        storage().setString(RECOMMEND_LIST_KEY, listString);
    }
}
