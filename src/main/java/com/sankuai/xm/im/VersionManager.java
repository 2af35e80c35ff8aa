/*
 * Tracks a message version for each user and raises it by one each time the account reports a
 * device change. Values are held in an in-memory LongSparseArray keyed by uid and in shared
 * preferences under XM_MESSAGE_VERSION_ plus the uid. getMsgVersion reads the cache and falls back
 * to preferences. updateMsgVersion reads through getMsgVersion, increments the value and writes it
 * to both stores. getIns returns one lazily created instance, so callers share a cache only when
 * they go through it.
 */
package com.sankuai.xm.im;

import android.content.SharedPreferences;
import android.util.LongSparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantSharedPreference;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.monitor.MonitorSDKUtils;

public class VersionManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String MESSAGE_VERSION_KEY_PREFIX = "XM_MESSAGE_VERSION_";

    /**
     * Cache of versions by uid; when an entry is missing or holds -1, getMsgVersion reads shared
     * preferences instead.
     */
    private LongSparseArray<Long> mVersionArray;

    /**
     * Holder idiom: the JVM initializes HOLDER on the first getIns call, and that creates the
     * shared instance exactly once.
     */
    private static class HOLDER {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final VersionManager manager;
        static {
            manager = new VersionManager();
        }
    }

    /**
     * The constructor is public, so an instance built directly keeps its own cache, separate from
     * the one getIns returns.
     */
    public VersionManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c75d575017eef0f7c1eef6120dee8c6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c75d575017eef0f7c1eef6120dee8c6", new Class[0], Void.TYPE);
        } else {
            mVersionArray = new LongSparseArray<>();
        }
    }

    public static VersionManager getIns() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "96c35c0c20b588f05bc56f7bca0d1f27", 6917529027641081856L, new Class[0], VersionManager.class)) {
            return (VersionManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "96c35c0c20b588f05bc56f7bca0d1f27", new Class[0], VersionManager.class);
        }
        return HOLDER.manager;
    }

    public long getMsgVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aad1da48cae908199605772e98c8ef64", 6917529027641081856L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aad1da48cae908199605772e98c8ef64", new Class[0], Long.TYPE)).longValue();
        }
        long uid = AccountManager.getInstance().getUid();
        Long version = mVersionArray.get(uid);
        // fall back to the persisted value when nothing valid is cached for this user
        if ((version == null || version == -1L) && uid != 0) {
            version = ElephantSharedPreference.getInstance().getLong(MESSAGE_VERSION_KEY_PREFIX + uid, -1L);
        }
        // Example: uid 0 with nothing cached skips preferences and arrives here with null, so the
        // method returns 0; uid 42 with no stored preference reads -1, which is also clamped to 0,
        // so callers never see a negative version.
        if (version == null || version < 0L) {
            version = 0L;
        }
        return version;
    }

    public void updateMsgVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1af23ff8ffc7535460779074c48adbd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1af23ff8ffc7535460779074c48adbd", new Class[0], Void.TYPE);
            return;
        }
        // Reading through getMsgVersion makes the increment start from the cached or persisted
        // value for the current uid.
        long version = getMsgVersion();
        long uid = AccountManager.getInstance().getUid();
        // Nothing changes unless the account manager reports a device change; otherwise the call
        // does nothing.
        if (AccountManager.getInstance().isDeviceChange()) {
            if (version < 0) {
                version = 0;
            }
            // Example: a persisted version of 3 becomes 4, which is cached for the uid and written
            // under XM_MESSAGE_VERSION_ plus that uid.
            version += 1;
            mVersionArray.put(uid, version);
            SharedPreferences.Editor editor = ElephantSharedPreference.getInstance().edit();
            // Without an editor the new value is kept only in memory, so a new process falls back
            // to the older persisted value.
            if (editor != null) {
                ElephantSharedPreference.apply(editor.putLong(MESSAGE_VERSION_KEY_PREFIX + uid, version));
            }
            // The device switch is reported to monitoring with the last device id from the auth
            // info, then logged with the new version.
            MonitorSDKUtils.logEvent("switch_device", "msg", AccountManager.getInstance().getAuthInfo().getLastDeviceId());
            IMLog.i("VersionManager::DeviceChange, updateMsgVersion:" + version);
        }
    }

}
