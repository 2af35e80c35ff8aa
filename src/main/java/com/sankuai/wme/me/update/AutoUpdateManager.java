/*
 * Keeps the app's auto-update settings in SpManager and refreshes three flags from the remote Horn
 * config named "waimaie_me_config". The user toggle is read and written through
 * isAutoUpdateEnabled and setAutoUpdateEnabled, while registerHornCallback stores the flags that
 * isUseDdHornConfig and isWalletHidden later read back. Cached package paths live under keys built
 * by buildPrefixedKey, and isCachedPackageValid deletes an entry whose file is gone or fails
 * AppUtils2's signature check. All state sits in SpManager; every field here is static, so the
 * single INSTANCE holds nothing of its own.
 */
package com.sankuai.wme.me.update;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;

import java.io.File;

/**
 * 自动更新管理器
 *
 */
public final class AutoUpdateManager {

    public static final String KEY_UPDATE_USE_DD_HORN_CONFIG = "key_update_use_dd_horn_config";

    public static final String KEY_AUTO_UPDATE_SWITCH = "key_auto_update_switch";
    public static final String KEY_AUTO_UPDATE_HORN_CONFIG = "key_auto_update_horn_config";
    public static final String KEY_HIDE_WALLET_HORN_CONFIG = "key_hide_wallet_horn_config";
    public static final String TAG = "UpdateManager";
    /**
     * Prepended to a caller's key to form the stored entry name for cached package paths; see
     * buildPrefixedKey.
     */
    public static final String KEY_PREFIX = "KEY_AUTO_UPDATE_PREFIX";

    /**
     * Checked at the top of most methods: when PatchProxy reports a replacement for that method,
     * the call goes to accessDispatch and the body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final static AutoUpdateManager INSTANCE;

    static {
        // Runs once at class load, ahead of creating the eager singleton returned by getInstance.
        Paladin.record(-617854446216089668L);
        INSTANCE = new AutoUpdateManager();
    }

    /**
     * Returns the instance built in the static block, so there is no lazy creation and no locking.
     */
    public static AutoUpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * 是否开启了自动更新
     */
    public boolean isAutoUpdateEnabled() {
        // Defaults to true, so auto-update counts as on until setAutoUpdateEnabled stores false;
        // this reads the user switch, not KEY_AUTO_UPDATE_HORN_CONFIG written by the Horn
        // callback.
        return SpManager.getInstance().getBoolean(KEY_AUTO_UPDATE_SWITCH, true);
    }

    public void setAutoUpdateEnabled(boolean enable) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to pass it in the Object[]
        // argument list.
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f44181c7284a02bbaa893820f4f8d0fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f44181c7284a02bbaa893820f4f8d0fd");
            return;
        }
        SpManager.getInstance().putBoolean(KEY_AUTO_UPDATE_SWITCH, enable);
    }

    private String getPrefixedString(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "9ba141b6ecc1739c53644b1e4585b528", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "9ba141b6ecc1739c53644b1e4585b528");
        }
        // Null when no path has been stored under the prefixed key.
        return SpManager.getInstance().getString(buildPrefixedKey(key), null);
    }

    private void putPrefixedString(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "e9fbd65f9b990dcef30c2f7545c8514c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "e9fbd65f9b990dcef30c2f7545c8514c");
            return;
        }
        // Written under the same prefixed key that getPrefixedString and isCachedPackageValid
        // read.
        SpManager.getInstance().putString(buildPrefixedKey(key), value);
    }

    private boolean isCachedPackageValid(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "8fe1e02ff5ac5c0a59e7b687cba56f46", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "8fe1e02ff5ac5c0a59e7b687cba56f46");
        }
        final String prefixedKey = buildPrefixedKey(key);
        String path = getPrefixedString(key);
        // Checked left to right with short-circuiting: the entry must exist, then a file at its
        // path, then a valid APK signature; when the entry is absent the File and signature checks
        // never run.
        if (!(SpManager.getInstance().contains(prefixedKey) &&
                (new File(path).exists()) &&
                AppUtils2.isApkSignatureValid(path))) {
            // Any failed check deletes the entry, so a path that failed once is not offered again
            // and later calls stop at the first check.
            SpManager.getInstance().remove(prefixedKey);
            return false;
        }
        return true;
    }

    @NonNull
    private String buildPrefixedKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "770c1e37c96d5e568501ecc170f68872", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "770c1e37c96d5e568501ecc170f68872");
        }
        // Plain concatenation with no separator: key "apk" becomes "KEY_AUTO_UPDATE_PREFIXapk".
        return KEY_PREFIX + key;
    }

    /**
     * 是否使用 dd 的 Horn 配置
     */
    public boolean isUseDdHornConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8acff28b5131cca6fe28a8037e532f46", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8acff28b5131cca6fe28a8037e532f46");
        }
        // False until a successful Horn callback has stored updateUseDd.
        return SpManager.getInstance().getBoolean(KEY_UPDATE_USE_DD_HORN_CONFIG, false);
    }

    /**
     * 是否隐藏钱包
     */
    private boolean isWalletHidden() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb92669aa0e331e55d47563a10e7c334", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb92669aa0e331e55d47563a10e7c334");
        }
        // False until a successful Horn callback has stored hideWallet.
        return SpManager.getInstance().getBoolean(KEY_HIDE_WALLET_HORN_CONFIG, false);
    }

    public final void registerHornCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed11894b6fca8887b552a0b7158e445d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed11894b6fca8887b552a0b7158e445d");
            return;
        }
        // Flags are written only from inside this callback, so the readers above see their
        // defaults until Horn delivers this config successfully.
        Horn.register("waimaie_me_config", new HornCallback() {
            @Override
            public final void onChanged(boolean isSuccess, String result) {
                // On a failed fetch the previously stored flags are left as they are.
                if (!isSuccess) {
                    return;
                }
                try {
                    // Gson returns null for a null or empty result, which skips every write;
                    // malformed JSON throws and is caught below, also before any write.
                    UpdateSwitchConfig config = new Gson().fromJson(result, UpdateSwitchConfig.class);
                    if (null != config) {
                        SpManager.getInstance().putBoolean(KEY_AUTO_UPDATE_HORN_CONFIG, config.autoUpdate);
                        SpManager.getInstance().putBoolean(KEY_HIDE_WALLET_HORN_CONFIG, config.hideWallet);
                        SpManager.getInstance().putBoolean(KEY_UPDATE_USE_DD_HORN_CONFIG, config.updateUseDd);
                    }
                } catch (Exception e) {
                    // Parse errors are logged under TAG and swallowed so a bad config does not
                    // escape the callback.
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
        });
    }
}
