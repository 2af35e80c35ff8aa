/*
 * Builds the token request for a third-party login from three required values and two optional
 * ones, each held in a ClickAction. checkParams passes when the three required fields are set.
 * addFieldMap writes the required keys without any test, writes each optional key only when its
 * field is set, and then lets RequestBase add its own fields. lockSubParams follows the same
 * required-then-optional pattern.
 */
package com.meituan.passport.pojo.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * token请求参数，operate_type、appid、access_token 为必须参数，
 * extra_token、operator 为可选参数
 */
public final class ThirdPartyTokenRequest extends RequestBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6060977394281033492L);
    }

    public ClickAction<Integer> operateType;
    public ClickAction<String> appid;
    public ClickAction<String> accessToken;
    public ClickAction<String> extraToken;
    public ClickAction<String> operator;

    @Override
    public final boolean checkParams() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ThirdPartyTokenRequest.changeQuickRedirect;
        // When a patch redirect is installed and supports this method, its dispatched result is
        // returned in place of the local null check.
        if (PatchProxy.isSupport(args, this, redirect, false, "f29802cb82bda8683df6b301cbf5ae5e",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f29802cb82bda8683df6b301cbf5ae5e");
        }
        // The optional extraToken and operator are not tested here, so leaving them null still
        // passes.
        return operateType != null
                && appid != null
                && accessToken != null;
    }

    @Override
    public final void addFieldMap(Map<String, Object> all) {
        putParams(all, "operate_type", operateType.getValue());
        putParams(all, "appid", appid.getValue());
        putParams(all, "access_token", accessToken.getValue());
        // This method writes no extra_token key when the field is absent.
        if (extraToken != null) {
            putParams(all, "extra_token", extraToken.getValue());
        }
        if (operator != null) {
            putParams(all, "operator", operator.getValue());
        }
        // The parent's fields are added last, after this class's own keys.
        super.addFieldMap(all);
    }

    @Override
    public final void lockSubParams() {
        operateType.lock();
        appid.lock();
        accessToken.lock();
        if (extraToken != null) {
            extraToken.lock();
        }
        if (operator != null) {
            operator.lock();
        }
    }
}
