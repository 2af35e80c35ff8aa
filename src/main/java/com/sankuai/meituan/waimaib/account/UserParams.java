/*
 * Holds the user-scoped request parameters: the current user's access token and account id, the
 * current store id, the app type and the account type index. A single instance is created lazily
 * through the nested holder class the first time getInstance runs, and its constructor calls
 * build, which reads AccountManager2, PoiManager and UserCenter2 at that moment.
 */
package com.sankuai.meituan.waimaib.account;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

/**
 * 用户相关的公共参数
 */

public class UserParams extends HashMap<String, String> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "UserParams";

    static {
        Paladin.record(8653691372684962733L);
    }

    private UserParams() {
        build();
    }

    public static UserParams getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bec5ace09ea725968291a1f0ae4e8313", 4611686018427387904L)) {
            return (UserParams) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bec5ace09ea725968291a1f0ae4e8313");
        }
        // Returns the same map on every call; its entries stay as first built unless build() is
        // called again, which overwrites the five keys with current values.
        return SingletonHolder.getInstance();
    }

    private static final class SingletonHolder {
        /**
         * Initialised when SingletonHolder is first loaded, which the JVM does once and
         * thread-safely on the first getInstance call.
         */
        public static final UserParams INSTANCE = new UserParams();
        public static ChangeQuickRedirect changeQuickRedirect;

        public SingletonHolder() {
        }

        public static UserParams getInstance() {
            return INSTANCE;
        }
    }

    public void build() {
        String token = getToken();
        String accId = getAcctId();
        String wmPoiid = getDefaultPoiId();

        // With no logged-in user, token and acctId are stored as null, and wmPoiId is null when
        // PoiManager has no store; HashMap accepts these null values.
        put("token", token);
        put("acctId", accId);
        put("wmPoiId", wmPoiid);
        put(StatsParams.APP_TYPE, StatsParams.VALUE_APP_TYPE);
        put(StatsParams.SC_INDEX, String.valueOf(UserCenter2.getAccountType()));
        // Only the account id is logged, not the token.
        AppLogger.logInfo(TAG, "accId:" + accId);
    }

    private static String getToken() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "96dbe9356054a24c18a7bf775fe427dc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "96dbe9356054a24c18a7bf775fe427dc");
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        return user.getAccess_token();
    }

    private static String getAcctId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d2c1a96b166e1e00567a4e7ae31a3cd5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d2c1a96b166e1e00567a4e7ae31a3cd5");
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        return user.getAcct_id();
    }

    private static String getDefaultPoiId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c2ca31979e1fb27b23c666ab4fffe6a6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c2ca31979e1fb27b23c666ab4fffe6a6");
        }
        Poi poi = PoiManager.getInstance().getPoi();
        if (poi == null) {
            return null;
        }
        return String.valueOf(poi.id);
    }
}
