/*
 * Supplies the device's network type through a lazily created singleton that wraps a
 * privacy-checked telephony manager. `init` must run with a context before the shared manager
 * exists; until then, calls with the default TOKEN return 0. `getNetworkType` uses the shared
 * manager for TOKEN or builds a fresh one for any other token. It then checks phone-read
 * permission per token on Android 10 and above and caches the result, returning 0 when there is no
 * manager, permission is denied or anything throws.
 */
package com.dianping.dataservice.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class NetworkTypeProvider {
    static {
        Paladin.record(-7184599946066782737L);
    }

    @Nullable
    public MtTelephonyManager innerManager = null;

    public Context app = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String TOKEN = "";

    /**
     * Each token gets one entry on its first lookup, and nothing here clears it, so that first
     * permission decision is reused for every later call in the process.
     */
    public final Map<String, Boolean> permissionHistoryMap = new ConcurrentHashMap<>(); // 记录业务是否已授权

    /**
     * The holder idiom builds the instance only when `get()` first touches this class, and JVM
     * class initialisation makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SuppressLint("StaticFieldLeak")
        public static final NetworkTypeProvider instance = new NetworkTypeProvider();
    }

    public static NetworkTypeProvider get() {
        // When a patch redirect supports this call, its result is returned instead of the
        // singleton.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fd9b88051b66733cf175d1d18e0ff8b0", 4611686018427387904L)){
            return (NetworkTypeProvider) PatchProxy
                    .accessDispatch(new Object[0], null, changeQuickRedirect, true, "fd9b88051b66733cf175d1d18e0ff8b0");
        }
        return SingletonHolder.instance;
    }

    private NetworkTypeProvider() {

    }

    /**
     * Only the first call with a non-null context that succeeds takes effect, because later calls
     * skip while innerManager is set. On failure both fields are reset, so a later call can retry.
     */
    public void init(Context context) {
        if (context != null && innerManager == null) {
            try {
                this.app = context.getApplicationContext();
                this.innerManager = Privacy.createTelephonyManager(this.app, TOKEN);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                this.app = null;
                this.innerManager = null;
            }
        }
    }

    /**
     * Always passes the shared TOKEN, so it reads innerManager and yields 0 until `init` has
     * succeeded.
     */
    public static int getNetworkType() {
        return get().getNetworkType(get().TOKEN);
    }

    @SuppressLint("WrongConstant")
    public int getNetworkType(String token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, "810ab95744a4c95e8cdb5fd1bfee88ea", 4611686018427387904L)){
            return (int) PatchProxy
                    .accessDispatch(new Object[]{token}, this, changeQuickRedirect, false, "810ab95744a4c95e8cdb5fd1bfee88ea");
        }
        try {
            // Any other token builds a new manager on every call from `app`, which is still null
            // if `init` never ran.
            MtTelephonyManager usingManager = TextUtils.equals(token, TOKEN) ? innerManager : Privacy.createTelephonyManager(app, token);
            final int def = 0;
            if (usingManager == null) {
                return def;
            }
            // the permission result is cached per token; it is only checked on Build.VERSION.SDK_INT >= VERSION_CODES.Q
            boolean hasPermission = true;
            if (permissionHistoryMap.containsKey(token)) {
                hasPermission = permissionHistoryMap.get(token);
            } else {
                // Below Android 10, hasPermission stays true, and true is cached for the token.
                boolean is_target_android10 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
                if (is_target_android10) {
                    IPermissionGuard pGuard = Privacy.createPermissionGuard();
                    if (pGuard != null) {
                        // A non-negative check result counts as granted; a negative one caches
                        // false and makes this call and every later call for the token return 0.
                        hasPermission = pGuard.checkPermission(app,"Phone.read", token) >= 0;
                    } else {
                        hasPermission = false;
                    }
                }
                permissionHistoryMap.put(token,  hasPermission);
            }

            // permission denied
            if (!hasPermission) {
                return def;
            }

            return usingManager.getNetworkType();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Reached only after an exception was caught, so errors also report 0.
        return 0;
    }
}
