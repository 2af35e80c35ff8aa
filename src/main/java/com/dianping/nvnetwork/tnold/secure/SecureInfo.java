/*
 * Holds the app identity that SecureHelper copies into the distribution-request payload.
 */
package com.dianping.nvnetwork.tnold.secure;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class SecureInfo {

    /**
     * Sent as the "p" field.
     */
    public static final int PLATFORM = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    public int appId;

    public boolean signB2key;

    public String appVersion;

    public String unionid;

    static {
        Paladin.record(656839641782680127L);
    }
}
