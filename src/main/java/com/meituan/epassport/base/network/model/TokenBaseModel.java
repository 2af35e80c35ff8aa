/*
 * Extends DataBaseModel with an AccessToken, a NeedChangeModel of pending account updates and a
 * bizAcct of type AccountInfo; MobileSwitchResponse and NormalResponse build on it and inherit all
 * of these.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TokenBaseModel extends DataBaseModel implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9215589987794953220L);
    }

    /**
     * Shares its name with the String field inside AccessToken, so
     * response.accessToken.accessToken reads the token string; any of the three objects here may
     * be null.
     */
    public AccessToken accessToken;
    public NeedChangeModel needChange;
    public AccountInfo bizAcct;

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public NeedChangeModel getNeedChange() {
        return needChange;
    }

    public void setNeedChange(NeedChangeModel needChange) {
        this.needChange = needChange;
    }

    public AccountInfo getBizAcct() {
        return bizAcct;
    }

    public void setBizAcct(AccountInfo bizAcct) {
        this.bizAcct = bizAcct;
    }
}
