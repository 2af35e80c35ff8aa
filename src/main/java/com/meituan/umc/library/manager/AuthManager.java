package com.meituan.umc.library.manager;

import com.meituan.umc.library.callback.LoginCallback;
import com.meituan.umc.library.callback.PreLoginCallback;

/**
 * One operator's one-key login SDK behind a common face: pre-login fetches the masked phone
 * number, login fetches the login token.
 */
public interface AuthManager {
    void preLogin(String appId, String appKey, PreLoginCallback callback);

    void login(String appId, String appKey, LoginCallback callback);
}
