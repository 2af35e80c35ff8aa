package com.meituan.passport.login;

/**
 * State of the login flow now running that later pages need: loginSource says where the user
 * came from (e.g. "operator_login_dialog_to_other" when they left the one-key login dialog for
 * another login way).
 */
public final class LoginCache {
    private static final LoginCache INSTANCE = new LoginCache();

    public volatile String loginSource;

    private LoginCache() {
    }

    public static LoginCache getInstance() {
        return INSTANCE;
    }
}
