/*
 * Gathers three first-seen timestamps for a BLE scan cycle into one process-wide instance and
 * sends them, together with the filter settings, as a single snapshot event. Each of the three
 * setters stores its value and calls report once all three timestamps differ from -1, so they may
 * arrive in any order. The reported flag lets only the first report after a reset through, and
 * reset clears the flag and the timestamps for the next cycle. Filter options are only recorded
 * and never trigger a report.
 */
package com.meituan.android.common.locate.platform.logs;

import com.meituan.android.common.locate.platform.babel.BabelReporter;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.ReporterConfigManager;
import com.meituan.android.common.locate.util.GsonUtils2;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleDataWrapper extends LogDataWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isBeacon;
    public int filterSmallRssiBle;
    public boolean filterNoNameBle;
    /**
     * -1 marks a timestamp not yet seen; report is attempted only when none of the three still
     * holds -1.
     */
    public long bleFirst = -1;
    public long beaconFirst = -1;
    public long firstValidTime = -1;

    /**
     * Set by the first report that gets past the enabled check and cleared only by reset.
     */
    public volatile AtomicBoolean reported = new AtomicBoolean();

    private BleDataWrapper() {

    }

    static {
        Paladin.record(-8140622372712130804L);
    }

    public static BleDataWrapper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8aa55adc360eef95201902d973047a22", 4611686018427387904L)) {
            return (BleDataWrapper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8aa55adc360eef95201902d973047a22");
        }
        // The holder class is loaded on first use, so the instance is created lazily and once,
        // with no explicit locking.
        return InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final BleDataWrapper instance = new BleDataWrapper();

        public static BleDataWrapper getInstance() {
            return instance;
        }
    }

    public void setFilterOptions(int filterSmallRssiBle, boolean filterNoNameBle) {
        this.filterSmallRssiBle = filterSmallRssiBle;
        this.filterNoNameBle = filterNoNameBle;
    }

    public void setBleFirst(long bleFirst) {
        if (PatchProxy.isSupport(new Object[]{new Long(bleFirst)}, this, changeQuickRedirect, false, "9547fe03b0750d67ebde01185f3b207a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(bleFirst)}, this, changeQuickRedirect, false, "9547fe03b0750d67ebde01185f3b207a");
            return;
        }
        this.bleFirst = bleFirst;
        // Example: setBleFirst(120) and setBeaconFirst(300) leave firstValidTime at -1, so nothing
        // is sent; a later setFirstValidAndBeacon(450, true) completes the set and reports all
        // three.
        if (this.bleFirst != -1 && this.beaconFirst != -1 && this.firstValidTime != -1) {
            report();
        }
    }

    public void setFirstValidAndBeacon(long firstValidTime, boolean isBeacon) {
        if (PatchProxy.isSupport(new Object[]{new Long(firstValidTime), new Byte(isBeacon ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c5dfe2ac16c8557144551ecfe5dc1d69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(firstValidTime), new Byte(isBeacon ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c5dfe2ac16c8557144551ecfe5dc1d69");
            return;
        }
        this.firstValidTime = firstValidTime;
        // isBeacon is stored with firstValidTime, so a report fired from this call carries the new
        // flag, while a report fired by another setter uses whatever flag was stored last.
        this.isBeacon = isBeacon;
        if (this.bleFirst != -1 && this.beaconFirst != -1 && this.firstValidTime != -1) {
            report();
        }
    }

    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5e221ed6fdeca06bb87ab9bca319d15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5e221ed6fdeca06bb87ab9bca319d15");
            return;
        }
        // Must run before a new cycle; without it report stays blocked after the first send.
        reported.set(false);
        this.bleFirst = -1;
        this.beaconFirst = -1;
        this.firstValidTime = -1;
    }

    public void setBeaconFirst(long beaconFirst) {
        if (PatchProxy.isSupport(new Object[]{new Long(beaconFirst)}, this, changeQuickRedirect, false, "d41c74904b1c3902021ffb227d79e135", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(beaconFirst)}, this, changeQuickRedirect, false, "d41c74904b1c3902021ffb227d79e135");
            return;
        }
        this.beaconFirst = beaconFirst;
        if (this.bleFirst != -1 && this.beaconFirst != -1 && this.firstValidTime != -1) {
            report();
        }
    }

    @Override
    public void report() {
        // Checked before the flag is claimed, so while reporting is disabled the flag stays false
        // and a later call can still report once it is enabled.
        if (!ReporterConfigManager.getInstance(AppContextHolder.getAppContext()).isReportEnabled()) {
            return;
        }
        // compareAndSet lets exactly one caller through even when two setters complete the set at
        // the same time on different threads.
        if (!reported.compareAndSet(false, true)) {
            return;
        }
        try {
            ConcurrentHashMap<String, String> data = new ConcurrentHashMap<>();
            // Base fields are collected first, then the keys below are added to the same map.
            super.collect(data);

            data.put("ble_first", String.valueOf(bleFirst));
            data.put("beacon_first", String.valueOf(beaconFirst));
            data.put("first_valid_time", String.valueOf(firstValidTime));
            data.put("is_beacon", String.valueOf(isBeacon));
            data.put("filterSmallRssiBle", String.valueOf(filterSmallRssiBle));
            data.put("isFilterNoNameBle", String.valueOf(filterNoNameBle));

            BabelReporter.report("maplocatesdksnapshot", data);
            LogUtils.log("ble_data:" + GsonUtils2.createGson().toJson(data));
        } catch (Exception e) {
            LogUtils2.log("BleDataWrapper::exception" + e.getMessage(), 3);
        }
    }
}
