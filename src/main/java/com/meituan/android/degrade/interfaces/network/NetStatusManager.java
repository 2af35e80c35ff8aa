/*
 * Gives one process-wide access point to a NetStatusProvider2 chosen at construction, and forwards
 * listener registration, status reads and connectivity checks to it. The instance is built lazily
 * through SingletonHolder. Its constructor keeps the first element of the list that d.b returns
 * for NetStatusProvider2.class under "NetStatusProviderImpl". Without a provider, the methods do
 * nothing or report UNKNOWN and not connected. PatchProxy.isSupport with changeQuickRedirect may
 * hand any call to PatchProxy.accessDispatch instead.
 */
package com.meituan.android.degrade.interfaces.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.d;

import java.util.List;

/**
 * ネットワーク状態プロバイダへ委譲するマネージャ
 */
public final class NetStatusManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7174062058235082336L);
    }

    /**
     * The JVM initializes this nested class, and so creates INSTANCE, only on first use through
     * getInstance, and class initialization makes that creation thread-safe without locking.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final NetStatusManager INSTANCE = new NetStatusManager();

        public SingletonHolder() {}

        public static NetStatusManager getInstance() {
            return INSTANCE;
        }
    }

    public static NetStatusManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "34ce8f9f94470f12db945f7de924837b", 4611686018427387904L)) {
            return (NetStatusManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "34ce8f9f94470f12db945f7de924837b");
        }
        return SingletonHolder.getInstance();
    }

    /**
     * Stays null if the lookup returned nothing or threw.
     */
    public NetStatusProvider2 provider;

    private NetStatusManager() {
        try {
            // An exception is ignored so that construction, and with it SingletonHolder's class
            // initialization, does not fail; provider just stays null.
            List<NetStatusProvider2> services = d.b(NetStatusProvider2.class, "NetStatusProviderImpl");
            if (services != null && !services.isEmpty()) {
                provider = services.get(0);
            }
        } catch (Exception ignore) {}
    }

    /**
     * ネットワーク状態の変更リスナーを追加する。
     */
    private void addListener(NetStatusProvider2.NetStatusListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "6adb523ee146f11d278ac4c830b0ad80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "6adb523ee146f11d278ac4c830b0ad80");
            return;
        }
        // With no provider the listener is not registered and will never be notified.
        if (provider != null) provider.addListener(listener);
    }

    /**
     * ネットワーク状態の変更リスナーを解除する。
     */
    private void removeListener(NetStatusProvider2.NetStatusListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "79a34d625005668dc9fb30e1790309e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "79a34d625005668dc9fb30e1790309e0");
            return;
        }
        if (provider != null) provider.removeListener(listener);
    }

    /**
     * ネットワーク状態を取得する。プロバイダがない場合は UNKNOWN。
     */
    private DolphinNetStatus getNetStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccc343393ccb9a85504a3895f9e85d2a", 4611686018427387904L)) {
            return (DolphinNetStatus) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccc343393ccb9a85504a3895f9e85d2a");
        }
        if (provider != null) return provider.getNetStatus();
        return DolphinNetStatus.UNKNOWN;
    }

    /**
     * ネットワークが接続されているかを判断する。
     */
    public boolean isConnected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6b1b00a53eb23ea0e35a3d79c0b8b99", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6b1b00a53eb23ea0e35a3d79c0b8b99");
        }
        if (provider != null) return provider.isConnected();
        // Without a provider the network is reported as disconnected, so false also covers the
        // case where no provider exists.
        return false;
    }
}
