/*
 * Login request that writes the inherited mobile and password values into the outgoing field map.
 */
package com.meituan.passport.pojo.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class MobilePasswordRequest extends LoginBaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4410367674202492025L);
    }

    @Override
    public final void addFieldMap(Map<String, Object> all) {
        // Only the number part of the mobile value is sent, under the key "mobile".
        putParams(all, "mobile", mobile.getValue().number);
        putParams(all, "password", password.getValue());
    }
}
