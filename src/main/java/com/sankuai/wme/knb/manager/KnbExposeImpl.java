/*
 * Implements the IKnb entry points on top of the KNB web container, with each method handing off
 * to one component: buildIntent targets KNBWebViewActivity, initKnb calls KNBWebManager.init, the
 * three preload methods map onto PreloadHelper, and createFragment builds a ServiceMarketFragment.
 * The class keeps no state of its own beyond the static PatchProxy hook, and setCallback discards
 * its listener. Each method except setCallback first asks PatchProxy whether a replacement is
 * registered for it; if so, the replacement's result is used and the local body does not run.
 */
package com.sankuai.wme.knb.manager;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.wme.adapter.KnbCallbackListener;
import com.sankuai.wme.common.AppEnvironment;
import com.sankuai.wme.iknb.IKnb;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.knb.config.KnbInitHandler;
import com.sankuai.wme.knb.config.KnbJsBridgeConfig;
import com.sankuai.wme.knb.config.KnbWebConfig;
import com.sankuai.wme.knb.KnbStatisticsConfig;
import com.sankuai.wme.knb.market.ServiceMarketFragment;
import com.sankuai.wme.knb.preload.PreloadHelper;

public class KnbExposeImpl implements IKnb {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "KnbExposeImpl";

    {
        // Runs for every new instance; a dispatched replacement here does not stop construction,
        // since nothing returns afterwards.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8b17e488230a00efcb502e8c88db948", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8b17e488230a00efcb502e8c88db948", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.iknb.IKnb
    public final Intent buildIntent(Context context, String str, boolean z) {
        // The boolean flag is handed to PatchProxy as a Byte, 1 for true and 0 for false,
        // alongside the Boolean.TYPE signature entry.
        if (PatchProxy.isSupport(new Object[]{context, str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9548aa5f8e175a667a694a16928cd248", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, str, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9548aa5f8e175a667a694a16928cd248", new Class[]{Context.class, String.class, Boolean.TYPE}, Intent.class);
        }
        // The URL and login flag travel as the "url" and "add_login_info" extras, so the activity
        // must read them by those keys; calling with z=false yields an intent whose add_login_info
        // is false.
        Intent intent = new Intent(context, KNBWebViewActivity.class);
        intent.putExtra("add_login_info", z);
        intent.putExtra("url", str);
        return intent;
    }

    /**
     * Has no body and no PatchProxy check, so the listener is neither stored nor invoked.
     */
    @Override // com.sankuai.wme.iknb.IKnb
    public final void setCallback(KnbCallbackListener knbCallbackListener) {
    }

    @Override // com.sankuai.wme.iknb.IKnb
    public final void initKnb() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "719329f7f9762987aee3804437950f54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "719329f7f9762987aee3804437950f54", new Class[0], Void.TYPE);
        } else {
            // The application from AppEnvironment is used rather than any caller context, and
            // fresh config and init handler objects are created on each call; "waimai" and 15 are
            // passed through unchanged.
            KNBWebManager.init(AppEnvironment.getApplication(), new KnbWebConfig(), new KnbJsBridgeConfig(), new KnbStatisticsConfig(), "waimai", 15, new KnbInitHandler());
        }
    }

    @Override // com.sankuai.wme.iknb.IKnb
    public final void preloadWebView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33176c7c7b8e301302828df4dacaebe1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33176c7c7b8e301302828df4dacaebe1", new Class[0], Void.TYPE);
        } else {
            // Only prepares the network environment; the preload itself is begun by startPreload
            // and released by stopPreload.
            PreloadHelper.initNetEnv();
        }
    }

    @Override // com.sankuai.wme.iknb.IKnb
    public final void startPreload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b82107df857dc51a4ffbe4b56beb963", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b82107df857dc51a4ffbe4b56beb963", new Class[0], Void.TYPE);
        } else {
            PreloadHelper.preload();
        }
    }

    @Override // com.sankuai.wme.iknb.IKnb
    public final void stopPreload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c3c8e4004d2c0acaf98e600803f7f9d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c3c8e4004d2c0acaf98e600803f7f9d", new Class[0], Void.TYPE);
        } else {
            PreloadHelper.releasePreload();
        }
    }

    @Override // com.sankuai.wme.iknb.IKnb
    @Nullable
    public final Fragment createFragment(@NonNull Context context, @NonNull String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, this, changeQuickRedirect, false, "92289af1985713b23e33d6351ae5c24b", 4611686018427387904L, new Class[]{Context.class, String.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{context, str}, this, changeQuickRedirect, false, "92289af1985713b23e33d6351ae5c24b", new Class[]{Context.class, String.class}, Fragment.class);
        }
        return ServiceMarketFragment.newInstance(context, str);
    }
}
