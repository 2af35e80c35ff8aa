/*
 * Supplies host names, base URLs and request headers to network code from HostHelper, stored
 * preferences and StatsParams, and starts the test-environment picker. switchHost registers an
 * environment-change listener before opening the picker screen. A change reported there ends the
 * process, either at once or after the user presses a button on a dialog over the top activity.
 * getApiHost and getH5Host return a patched value if one handles the call, otherwise a stored
 * string, and getH5Host falls back to a portal URL chosen from the current base URL. Each method
 * first lets PatchProxy route it to a registered patch and skips its body when one handles it.
 */
package com.sankuai.meituan.shell.sdk.network;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.switchtestenv.EnvChangeListener;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.meituan.switchtestenv.TestEnvListActivity;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.adapter.network.IHost;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.UrlConfig;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * Host provider backed by HostHelper, stored preferences and the environment switcher.
 */
public class HostManager implements IHost {
    /**
     * Checked by the PatchProxy call at the start of each method of this class; when a patch takes
     * the call, that method's body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    // SwitchTestEnv keeps its listeners weakly; this holds the one set in switchHost.
    private static EnvChangeListener envListener;

    public HostManager() {
        // No state is set up; the constructor only offers itself to a patch.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ef3adf9c25879ae35f44f5e50782d7bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ef3adf9c25879ae35f44f5e50782d7bf", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final HostType getHostType() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c4ffff4e39c7cc124ec7349eb56df40e", 4611686018427387904L, new Class[0], HostType.class)) {
            return (HostType) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c4ffff4e39c7cc124ec7349eb56df40e", new Class[0], HostType.class);
        }
        // Read from HostHelper on each call; nothing is cached here.
        return HostHelper.getCurrentHostType();
    }

    @Override
    public final String getHost() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a584c00cc86d13287af60db926b8fd72", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a584c00cc86d13287af60db926b8fd72", new Class[0], String.class);
        }
        return HostHelper.getCurrentHost();
    }

    @Override
    public final void switchHost(Activity activity) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "f7880e964a170247519f0769e217e561", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "f7880e964a170247519f0769e217e561", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Each call adds another listener and overwrites the static field, which then references
        // only the newest one.
        SwitchTestEnv.addListener(envListener = new EnvChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onEnvChanged(boolean switchOk) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(switchOk ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b37e3d4da91a974042a1a0014748f480", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(switchOk ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "b37e3d4da91a974042a1a0014748f480", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // The dialog goes on whichever activity is on top when the change is reported.
                // switchOk is not read, so success and failure both lead to the exit paths below.
                Activity activity = ActivityStackTracker.getTopActivity();
                // With no usable activity to host the dialog, the process exits at once instead of
                // asking.
                if (activity == null || activity.isFinishing()) {
                    System.exit(0);
                } else {
                    DialogHelper.showDialog(activity, R.string.change_env_success, R.string.change_env_hint, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            Exist.mark(Exist.check() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "dbd29874eb4902d8a4dd6dc3f4585968", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "dbd29874eb4902d8a4dd6dc3f4585968", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                // Any button press ends the process; the which value is not
                                // checked.
                                System.exit(0);
                            }
                        }
                    });
                }
            }
        });
        // The listener is registered before the picker opens, so a change made there is already
        // observed.
        activity.startActivity(new Intent(activity, TestEnvListActivity.class));
    }

    @Override
    public final String getApiHost() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "62eea8b61ff69635895ceca1435a23a9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "62eea8b61ff69635895ceca1435a23a9", new Class[0], String.class);
        }
        // The HostHelper instance serves only as the receiver for its patch check; the returned
        // value itself comes from SpManager.
        HostHelper hostConfig = HostHelper.getInstance();
        // HostHelper's own patch hook for this value is checked before the stored value is read.
        if (PatchProxy.isSupport(new Object[0], hostConfig, HostHelper.changeQuickRedirect, false, "31812f7ecedb0cf68b952f5f4a7bcfbc", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], hostConfig, HostHelper.changeQuickRedirect, false, "31812f7ecedb0cf68b952f5f4a7bcfbc", new Class[0], String.class);
        }
        // Returns the value stored under "KEY_HOST", or an empty string when none is stored, so
        // callers must handle the empty case.
        return SpManager.getInstance().getString("KEY_HOST", "");
    }

    @Override
    public final String getH5Host() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8283990c443ae0312310c82fd17e245c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8283990c443ae0312310c82fd17e245c", new Class[0], String.class);
        }
        // ApiUrls' patch hook for the service URL is checked before the stored value is
        // used.
        if (PatchProxy.isSupport(new Object[0], null, ApiUrls.changeQuickRedirect, true, "f9273c60a7f72ebff58ee02d7eea3a72", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, ApiUrls.changeQuickRedirect, true, "f9273c60a7f72ebff58ee02d7eea3a72", new Class[0], String.class);
        }
        // A stored service URL wins; TextUtils.isEmpty treats both null and empty as absent.
        String url = SpManager.getInstance().getString("key_dian_ping_service_url", null);
        if (TextUtils.isEmpty(url)) {
            // The fallback uses the network layer's current scheme, so an https scheme yields an
            // https portal URL.
            String scheme = WMNetwork.getInstance().getScheme();
            // Non-production base URLs get the test service center
            if (!UrlConfig.getBaseUrl().contains("api.shop.example/") && !UrlConfig.getBaseUrl().contains("api.shop-test.example/")
                    && !UrlConfig.getBaseUrl().contains("api.internal.example/")) {
                url = scheme + "://support-test.example/csCenter/access/portal_shopCenterApp";
            } else {
                // Reached when the base URL contains at least one of the three listed hosts.
                url = scheme + "://support.example/csCenter/access/portal_shopCenterApp";
            }
        }
        // Without a patch this path never returns null or empty, since the fallback fills a
        // missing stored value.
        return url;
    }

    @Override
    public final HashMap<String, String> getHeaders() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b87579809f51581021f7bdd1b9ea8412", 4611686018427387904L, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b87579809f51581021f7bdd1b9ea8412", new Class[0], HashMap.class);
        }
        // The headers are the common parameter map StatsParams builds; nothing is added here.
        return StatsParams.getTotalCommonParams();
    }

    @Override
    public final void saveHost(Map<String, String> map, String key) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{map, key}, this, patchRedirect, false, "49cadb90c0af212ec06e9536464fa22e", 4611686018427387904L, new Class[]{Map.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map, key}, this, patchRedirect, false, "49cadb90c0af212ec06e9536464fa22e", new Class[]{Map.class, String.class}, Void.TYPE);
        } else {
            // The map and key are passed unchanged to SetManager.putRegionParams.
            SetManager.putRegionParams(map, key);
        }
    }
}
