package com.meituan.mmp.lib.api.auth;

/**
 * Service registered by the host app under AuthManager.PROVIDER_NAME; supplies the AuthHandler
 * that shows and records mini-program authorizations.
 */
public interface AuthProvider {
    AuthHandler getAuthHandler();
}
