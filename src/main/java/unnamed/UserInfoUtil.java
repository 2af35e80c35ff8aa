package unnamed;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;

/**
 * The logged-in account's data for the old account screens (BindPhoneActivity,
 * ModifyPasswordActivity, the feedback upload), read from UserCenter. Written from its callers
 * (not the original); the package name is the one the callers import.
 */
public final class UserInfoUtil {
    private UserInfoUtil() {
    }

    /** The stored access token, or null when no user is stored. */
    public static String getAccessToken(Context context) {
        return UserCenter.getToken();
    }

    /** The account id of the logged-in user. */
    public static String getUserId(Context context) {
        return UserCenter.getAcctId();
    }

    /** The id of the user's current restaurant. */
    public static String getPoiId(Context context) {
        return UserCenter.getDefaultPoiId();
    }

    public static String getUserName(Context context) {
        return UserCenter.getUserName();
    }

    /** Logs out at the user's request and goes back to login. */
    public static void logout(Context context) {
        UserCenter.logout(context, UserCenter.LOGOUT_USER);
    }

    /** The token is gone: logs out because the server-side session can't be verified, so the user logs in again. */
    public static void relogin(Context context) {
        UserCenter.logout(context, UserCenter.LOGOUT_SERVER_VERIFY);
    }
}
