/*
 * Keeps one process-wide concurrency limit for the network stack and hands it to
 * CronetFacade.setLogLevel whenever it changes. Two bits in flags, 8 and 32, record which of two
 * restricting modes are active. The reset/set method pairs add or remove a bit under the instance
 * lock, then pick a count from the device strategy config in TunnelConfig2: the weak-net count for
 * bit 8, the conservation-scene count for bit 32, the smaller of both when both are on, and the
 * non-weak-net count once flags is zero. The static getNetworkStatus combines the monitor status
 * and a TCP RTT reading according to weakNetStatusType.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.net.cronet.CronetFacade;
import com.sankuai.meituan.kernel.net.controller.NetFeatureFlags;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;

public class NetStrategy {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile NetStrategy instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit set of active modes: bit 8 is added by resetLowLimit and removed by setLowLimit, bit 32
     * by resetHighLimit and setHighLimit, each time inside synchronized (this).
     */
    public int flags = 0;

    /**
     * Last value handed to CronetFacade; it starts at -1, so the first positive limit always goes
     * through.
     */
    public int currentLimit = -1;

    static {
        Paladin.record(-3184761667292621859L);
    }

    public static NetStrategy getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is installed in changeQuickRedirect and PatchProxy accepts the call, the
        // dispatched result replaces the body; the same guard opens every method in this class.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e69becb4bf54cca50f1949b263c2824b", 4611686018427387904L)) {
            return (NetStrategy) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e69becb4bf54cca50f1949b263c2824b");
        }
        // The second null test inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (NetStrategy.class) {
                if (instance == null) {
                    instance = new NetStrategy();
                }
            }
        }
        return instance;
    }

    public final void resetHighLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3f7c0ce948dff08cff42c53aa33a2020", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3f7c0ce948dff08cff42c53aa33a2020");
            return;
        }
        synchronized (this) {
            // Bit 32 is added before choosing, so a later setLowLimit sees it; if bit 8 is also
            // set the smaller count wins, e.g. weak-net 4 and conservation 6 apply 4.
            flags = NetFeatureFlags.addFlag(flags, 32);
            if (NetFeatureFlags.hasFlag(flags, 8)) {
                applyLimit(Math.min(getLowStabilityLimit(), getHighStabilityLimit()));
            } else {
                applyLimit(getHighStabilityLimit());
            }
        }
    }

    public final void setHighLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7f012f4cad5bbd08a86908003857478", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7f012f4cad5bbd08a86908003857478");
            return;
        }
        synchronized (this) {
            // After removing bit 32, a still-set bit 8 falls back to the weak-net count and zero
            // flags restore the default count; any other bit pattern leaves currentLimit
            // untouched.
            flags = NetFeatureFlags.removeFlag(flags, 32);
            if (NetFeatureFlags.hasFlag(flags, 8)) {
                applyLimit(getLowStabilityLimit());
            } else if (flags == 0) {
                applyDefaultLimit();
            }
        }
    }

    private void applyLimit(int limit) {
        Object[] objArr = {Integer.valueOf(limit)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a96c63b43afc5d32ff1d446770187a7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a96c63b43afc5d32ff1d446770187a7d");
        } else if (limit > 0 && limit != this.currentLimit) {
            this.currentLimit = limit;
            CronetFacade.setLogLevel(limit);
        }
    }

    public final void resetLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b1f9af47738ff1c32df6278a592209b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b1f9af47738ff1c32df6278a592209b");
            return;
        }
        // Applies the non-weak-net count without touching flags, so recorded modes stay set and
        // the next set/reset call recomputes from them.
        synchronized (this) {
            applyDefaultLimit();
        }
    }

    public final void resetLowLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "498399aaedcb5d2ec5559e779251e597", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "498399aaedcb5d2ec5559e779251e597");
            return;
        }
        synchronized (this) {
            // Mirror of resetHighLimit for bit 8: alone it applies the weak-net count, together
            // with bit 32 the smaller of the two counts.
            flags = NetFeatureFlags.addFlag(flags, 8);
            if (NetFeatureFlags.hasFlag(flags, 32)) {
                applyLimit(Math.min(getLowStabilityLimit(), getHighStabilityLimit()));
            } else {
                applyLimit(getLowStabilityLimit());
            }
        }
    }

    private void applyDefaultLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48b04f5412507b120a4e70a2d352a70d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48b04f5412507b120a4e70a2d352a70d");
        } else {
            applyLimit(getDefaultLimit());
        }
    }

    private int getLowStabilityLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88b66e2e9cd96477ea7e5ec57f8a1011", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88b66e2e9cd96477ea7e5ec57f8a1011")).intValue();
        }
        // A null config yields -1 here and in the two getters below, which applyLimit then
        // ignores.
        return TunnelConfig2.getDeviceStrategyConfig() != null ? TunnelConfig2.getDeviceStrategyConfig().concurrentCountAtWeakNet : -1;
    }

    private int getDefaultLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3195caea544940a59822e9eca424ba2f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3195caea544940a59822e9eca424ba2f")).intValue();
        }
        return TunnelConfig2.getDeviceStrategyConfig() != null ? TunnelConfig2.getDeviceStrategyConfig().concurrentCountAtNonWeakNet : -1;
    }

    private int getHighStabilityLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b0b5264ea2ffd219957579c63dc79ad", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b0b5264ea2ffd219957579c63dc79ad")).intValue();
        }
        return TunnelConfig2.getDeviceStrategyConfig() != null ? TunnelConfig2.getDeviceStrategyConfig().concurrentCountAtConservationScene : -1;
    }

    public final void setLowLimit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97f4b145a70e450cd6bf15dffc4cf946", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97f4b145a70e450cd6bf15dffc4cf946");
            return;
        }
        synchronized (this) {
            // Mirror of setHighLimit: a remaining bit 32 restores the conservation count, zero
            // flags restore the default, anything else keeps the current limit.
            flags = NetFeatureFlags.removeFlag(flags, 8);
            if (NetFeatureFlags.hasFlag(flags, 32)) {
                applyLimit(getHighStabilityLimit());
            } else if (flags == 0) {
                applyDefaultLimit();
            }
        }
    }

    /**
     * Returns UNKNOWN when the device strategy is disabled, when its config is absent, or when
     * weakNetStatusType is not 1, 2 or 3.
     */
    public static NetMonitorStatus getNetworkStatus() {
        TunnelConfig2.DeviceStrategyConfig config;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bc21c752f953c13ad8f96f98414a8fcf", 4611686018427387904L)) {
            return (NetMonitorStatus) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bc21c752f953c13ad8f96f98414a8fcf");
        } else if (!TunnelConfig2.isShortLinkEnabled() || (config = TunnelConfig2.getDeviceStrategyConfig()) == null) {
            return NetMonitorStatus.UNKNOWN;
        } else {
            // 1: monitor status only, 2: TCP RTT only, 3: BAD if either reports BAD
            int mode = config.weakNetStatusType;
            if (mode == 2) {
                return getRttStatus();
            }
            if (mode == 1) {
                return NetStatusProvider.getInstance().getCurrentStatusV2();
            }
            if (mode != 3) {
                return NetMonitorStatus.UNKNOWN;
            }
            // Both sources are queried; any combination without a BAD, even two GOOD results, is
            // reported as UNKNOWN.
            NetMonitorStatus currentStatusV2 = NetStatusProvider.getInstance().getCurrentStatusV2();
            NetMonitorStatus rttStatus = getRttStatus();
            if (currentStatusV2 == NetMonitorStatus.BAD || rttStatus == NetMonitorStatus.BAD) {
                return NetMonitorStatus.BAD;
            }
            return NetMonitorStatus.UNKNOWN;
        }
    }

    private static NetMonitorStatus getRttStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "54c7e13f7e3e42c2eb5d0fdaa8bf7054", 4611686018427387904L)) {
            return (NetMonitorStatus) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "54c7e13f7e3e42c2eb5d0fdaa8bf7054");
        } else if (!TunnelConfig2.isShortLinkEnabled()) {
            return NetMonitorStatus.UNKNOWN;
        } else {
            TunnelConfig2.DeviceStrategyConfig config = TunnelConfig2.getDeviceStrategyConfig();
            if (config == null) {
                return NetMonitorStatus.UNKNOWN;
            }
            // The RTT is cast to long; zero or negative means no reading and yields UNKNOWN.
            long tcpRtt = (long) NetStatusProvider.getInstance().getTcpRtt();
            if (tcpRtt <= 0) {
                return NetMonitorStatus.UNKNOWN;
            }
            // An RTT below goodNetTcpRtt counts as GOOD, e.g. 80 against a threshold of 100.
            if (tcpRtt < config.goodNetTcpRtt) {
                return NetMonitorStatus.GOOD;
            }
            if (tcpRtt < config.badNetTcpRtt) {
                return NetMonitorStatus.BAD;
            }
            return NetMonitorStatus.MODERATE;
        }
    }
}
