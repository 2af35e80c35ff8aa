/*
 * Starts a Yoda confirmation for a token inside the given activity, optionally using a business UI
 * config. businessUIConfig is state shared between the setters and confirm, so it has to be
 * assigned before confirm to take effect. Any exception thrown while getting the instance,
 * registering the config or starting is swallowed, so the caller gets no error signal from confirm
 * itself.
 */
package com.meituan.passport.handler;

import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.YodaSdkConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class YodaConfirmHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FragmentActivity activity;

    /**
     * Null means no config is registered and the SDK's own look is used.
     */
    public YodaSdkConfig businessUIConfig;

    static {
        Paladin.record(7932307967633553507L);
    }

    public YodaConfirmHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    private void setStyleRes(@StyleRes int styleRes) {
        Object[] args = {new Integer(styleRes)};
        ChangeQuickRedirect changeQuickRedirect = YodaConfirmHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "024e4bfee707625f69dcb888d50e8002",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "024e4bfee707625f69dcb888d50e8002");
            return;
        }
        // A zero style leaves any earlier config in place, so setStyleRes(0) does not clear it.
        if (styleRes != 0) {
            YodaSdkConfig config = YodaSdkConfig.create();
            config.style = styleRes;
            businessUIConfig = config;
        }
    }

    public final void confirm(String token, YodaResponseListener responseListener) {
        Object[] args = {token, responseListener};
        ChangeQuickRedirect changeQuickRedirect = YodaConfirmHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6feb28a3fc0e231cd992d9c63122d6f7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6feb28a3fc0e231cd992d9c63122d6f7");
            return;
        }
        try {
            YodaConfirm yodaConfirm = YodaConfirm.getInstance(activity, responseListener);
            if (businessUIConfig != null) {
                // Registered before startConfirm so the style applies to this confirmation.
                yodaConfirm.registerBusinessUIConfig(businessUIConfig);
            }
            yodaConfirm.startConfirm(token);
        } catch (Exception e) {
            // failures while starting the confirmation are ignored
        }
    }

    private void setBusinessUIConfig(YodaSdkConfig businessUIConfig) {
        this.businessUIConfig = businessUIConfig;
    }

}
