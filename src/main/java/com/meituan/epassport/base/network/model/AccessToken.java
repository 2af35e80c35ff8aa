/*
 * Holds the pair of token strings and their two integer timings as one serializable value; it is
 * the type of the token field in RefreshToken and of accessToken in TokenBaseModel. The fields are
 * public and mirrored by plain getters and setters, so callers may use either.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class AccessToken implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5862855275610417732L);
    }

    public String accessToken;
    public String refreshToken;
    public int expireIn;
    public int refreshIn;

    /**
     * The no-argument constructor leaves both strings null and both ints 0, so an instance filled
     * field by field reads zero timings until they are set.
     */
    public AccessToken() {
    }

    public AccessToken(String accessToken, String refreshToken, int expireIn, int refreshIn) {
        Object[] objArr = {accessToken, refreshToken, new Integer(expireIn), new Integer(refreshIn)};
        ChangeQuickRedirect changeQuickRedirect = AccessToken.changeQuickRedirect;
        // If PatchProxy reports a replacement registered through changeQuickRedirect, the call is
        // routed there and the four assignments below are skipped, so the fields keep their
        // defaults unless the replacement sets them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4c064353b96a2cd773bb99e9ea608234", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4c064353b96a2cd773bb99e9ea608234");
            return;
        }
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expireIn = expireIn;
        this.refreshIn = refreshIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(int expireIn) {
        this.expireIn = expireIn;
    }

    public int getRefreshIn() {
        return refreshIn;
    }

    public void setRefreshIn(int refreshIn) {
        this.refreshIn = refreshIn;
    }
}
