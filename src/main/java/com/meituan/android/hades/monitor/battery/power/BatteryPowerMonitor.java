/*
 * Turns stored per-process battery records into power-cost reports for the Pin process.
 * reportPowerUsage picks records from the database, and for each Pin process record four helpers
 * fill one map with traffic and CPU figures and their estimated power; the map is then reported
 * and can be handed to a callback. Two estimates are built side by side: one from traffic totals
 * and record CPU time, and a V2 one from HealthStats packets and active times plus LogicCpu
 * periods. The helpers share baseline fields on the singleton: capture runs subtract them to get
 * deltas, every run replaces them, and loadLastSnapshot reloads them from today's Pin process
 * record. Each instance method first offers the call to PatchProxy and returns its result when
 * isSupport is true.
 */
package com.meituan.android.hades.monitor.battery.power;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hades.monitor.battery.PerfStatusManager;
import com.meituan.android.hades.monitor.battery.bean.BatterySnapshot;
import com.meituan.android.hades.monitor.battery.bean.BatteryCostBeanSimple;
import com.meituan.android.hades.monitor.battery.core.MetricCodes;
import com.meituan.android.hades.monitor.battery.healthstats.HealthStatsCollector;
import com.meituan.android.hades.monitor.battery.healthstats.LogicCpuCollector;
import com.meituan.android.hades.monitor.battery.report.BatteryReportUtils;
import com.meituan.android.hades.monitor.battery.sqlite.BatteryDBHelper;
import com.meituan.android.hades.monitor.battery.sqlite.BatteryRecord;
import com.meituan.android.hades.monitor.traffic.HadesTrafficManager;
import com.meituan.android.hades.monitor.traffic.bean.HadesTrafficTotalBean;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

public final class BatteryPowerMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Matched with contains rather than endsWith, so any process name holding this text anywhere
     * counts as the Pin process.
     */
    public static final String PIN_PROCESS_SUFFIX = ":PinProcess";

    static {
        Paladin.record(-1221455450175500171L);
    }

    /**
     * Returns the eagerly created static instance, so every caller shares the same baseline fields
     * below.
     */
    public static BatteryPowerMonitor getInstance() {
        return instance;
    }

    public static BatteryPowerMonitor instance = new BatteryPowerMonitor();


    // Traffic data snapshot
    public HadesTrafficTotalBean lastTraffic;

    // HealthStats data snapshot
    public BatteryCostBeanSimple lastHealthStats;
    /**
     * Baseline for computeCpuPower; its cpuTime is subtracted from the next record's cpuTime in
     * capture runs.
     */
    public BatteryRecord lastRecord;

    // LogicCpu
    public long lastPeriod;

    // Set for callback runs, whose date data must stay for the later daily run.
    private boolean keepDateData;

    /* Calculate battery usage since last time and report */
    public void reportPowerUsage(Context context, boolean isCapturePerf, boolean needCallback, ReportCallback reportCallback) {
        // The two booleans are boxed as bytes 1 or 0 so they can travel in the argument array
        // handed to PatchProxy.
        Object[] objArr = {context, Byte.valueOf(isCapturePerf ? (byte) 1 : 0), Byte.valueOf(needCallback ? (byte) 1 : 0), reportCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a13ad24496a485c2b52d4aeb39ec179", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a13ad24496a485c2b52d4aeb39ec179");
            return;
        }
        ArrayList<BatteryRecord> records;
        // Capture and callback runs read today's records, while the daily run reads the records
        // that the database treats as expired.
        if (isCapturePerf || needCallback) {
            records = BatteryDBHelper.getInstance(context).queryBatteryRecordsByDate(TimeUtil.formatDateTime(System.currentTimeMillis()));
        } else {
            records = BatteryDBHelper.getInstance(context).queryExpiredBatteryRecords();
        }
        BatterySnapshot snapshot = null;
        if (isCapturePerf) {
            // The snapshot is taken and passed to PerfStatusManager before the empty check, so a
            // capture run records perf status even when no records are found.
            snapshot = BatterySnapshot.capture();
            PerfStatusManager.getInstance().collectPerfStatus(snapshot, true);
        }
        if (records == null || records.size() == 0) {
            return;
        }
        // Set only after the empty check; the V2 helpers read it to decide whether the date's
        // HealthStats and LogicCpu data may be removed.
        keepDateData = needCallback;
        for (BatteryRecord record3 : records) {
            if (record3 == null) {
                continue;
            }
            String processName2 = record3.processName;
            if (!TextUtils.isEmpty(processName2) && processName2.contains(PIN_PROCESS_SUFFIX)) {
                final HashMap<String, Object> hashMap = new HashMap<>();
                // A callback run is labelled debug even if it also captures; otherwise a capture
                // run is schedule and a plain run is day.
                hashMap.put("type", needCallback ? "debug" : isCapturePerf ? "schedule" : "day");
                hashMap.put("timeMillis", String.valueOf(System.currentTimeMillis()));
                String date = PowerCalculator.extractFirstToken(record3.date);
                // Java evaluates left to right, so the traffic helper runs before the CPU helper,
                // and each replaces its own baseline after computing its delta. The isCapturePerf
                // flag is what the helpers receive as needResetData2.
                double cpuAndTrafficPowerUsage = computeTrafficPower(date, processName2, hashMap, isCapturePerf) + computeCpuPower(record3, hashMap, isCapturePerf);
                hashMap.put("totalPowerUsage", cpuAndTrafficPowerUsage);
                // Both V2 helpers get the first token of the record's date, not the record itself,
                // so they read collector data keyed by that token.
                double cpuAndTrafficPowerUsageV2 = computeTrafficPowerV2(date, hashMap, isCapturePerf) + computeCpuPowerV2(date, hashMap, isCapturePerf);
                hashMap.put("totalPowerUsageV2", cpuAndTrafficPowerUsageV2);
                if (null != snapshot) {
                    hashMap.putAll(snapshot.toMap());
                }
                // The map is reported before fillLegacyTotals runs, so the report carries the
                // computed totals and not the legacy ones.
                BatteryReportUtils.reportPowerCost(hashMap);
                if (needCallback && reportCallback != null) {
                    // fillLegacyTotals overwrites cpuPowerUsage, trafficPowerUsage and
                    // totalPowerUsage in the same map instance, so the callback sees the rewritten
                    // values.
                    reportCallback.onReport(fillLegacyTotals(hashMap));
                }
                // In non-capture runs the helpers have just set the baselines from this record's
                // date. Deleting the date and reloading resets them from today's Pin process
                // record, so the next scheduled capture subtracts today's values. When
                // needCallback is set, the records are today's and are kept.
                if (!isCapturePerf && !needCallback) {
                    BatteryDBHelper.getInstance(context).deleteRecordsByDate(record3.date, "battery");
                    loadLastSnapshot(context);
                }
            }
        }
    }

    // Restore data snapshot
    public final void loadLastSnapshot(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81393497ee14db63dc1a230cef9f1f14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81393497ee14db63dc1a230cef9f1f14");
            return;
        }
        // Reads only today's records; if the query returns null or holds no Pin process record,
        // all four baselines keep their current values.
        ArrayList<BatteryRecord> records = BatteryDBHelper.getInstance(context).queryBatteryRecordsByDate(TimeUtil.formatDateTime(System.currentTimeMillis()));
        if (records == null) {
            return;
        }
        for (BatteryRecord record : records) {
            if (record == null) {
                continue;
            }
            String processName = record.processName;
            if (!TextUtils.isEmpty(processName) && processName.contains(PIN_PROCESS_SUFFIX)) {
                // Only the first Pin process record found sets the baselines, and the method
                // returns right after it.
                this.lastRecord = record;
                String date = PowerCalculator.extractFirstToken(record.date);
                this.lastTraffic = HadesTrafficManager.getInstance().getTrafficTotal(date, processName);
                this.lastHealthStats = HealthStatsCollector.getInstance().getPacketForDate(date);
                this.lastPeriod = LogicCpuCollector.getInstance().getCpuTime(date);
                return;
            }
        }
    }

    /* get wifi active power and radio active power */
	/* @return traffic power usage */
    private double computeTrafficPower(String date, String processName2, HashMap<String, Object> map, boolean needResetData2) {
        Object[] objArr = {date, processName2, map, Byte.valueOf(needResetData2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e382986e4be87bfd621126bc7fa595bf", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e382986e4be87bfd621126bc7fa595bf")).doubleValue();
        }
        // A missing baseline is replaced by a fresh bean so that the subtraction below can read
        // its fields in capture runs.
        if (this.lastTraffic == null) {
            this.lastTraffic = new HadesTrafficTotalBean();
        }
        HadesTrafficTotalBean trafficSnapshot = null;
        if (date != null) {
            trafficSnapshot = HadesTrafficManager.getInstance().getTrafficTotal(date, processName2);
        }
        long wifiUpstream = 0;
        long wifiDownstream = 0;
        long mobileUpstream = 0;
        long mobileDownstream = 0;
        long urlCount = 0;
        if (trafficSnapshot != null) {
            // When needResetData2 is false, zero is subtracted, so the full totals for the date
            // are reported instead of a delta.
            wifiUpstream = trafficSnapshot.trafficTotalWifiUpstream - (needResetData2 ? this.lastTraffic.trafficTotalWifiUpstream : 0);
            wifiDownstream = trafficSnapshot.trafficTotalWifiDownstream - (needResetData2 ? this.lastTraffic.trafficTotalWifiDownstream : 0);
            mobileUpstream = trafficSnapshot.trafficTotalMobileUpstream - (needResetData2 ? this.lastTraffic.trafficTotalMobileUpstream : 0);
            mobileDownstream = trafficSnapshot.trafficTotalMobileDownstream - (needResetData2 ? this.lastTraffic.trafficTotalMobileDownstream : 0);
            urlCount = trafficSnapshot.trafficUrlCount - (needResetData2 ? this.lastTraffic.trafficUrlCount : 0);
        }
        // The baseline is replaced even when trafficSnapshot is null; the next call then starts
        // again from a fresh bean.
        this.lastTraffic = trafficSnapshot;
        Double wifiActivePower = MetricCodes.getValue("wifi.active");
        Double radioActivePower = MetricCodes.getValue("radio.active");
        // Defaults are used when MetricCodes holds no value for the key, and the chosen power is
        // written to the map either way.
        if (wifiActivePower == null) {
            wifiActivePower = 345.59;
        }
        if (radioActivePower == null) {
            radioActivePower = 261.56;
        }

		// Upstream and downstream are summed before dividing by 1024. For example, 512000 plus
		// 512000 gives 1000.0.
		double wifiFlow = (wifiUpstream + wifiDownstream) / 1024.0;
		double mobileFlow = (mobileUpstream + mobileDownstream) / 1024.0;

        double wifiPower = 0.0;
        double mobilePower = 0.0;
        if (trafficSnapshot != null) {
			if (wifiActivePower != null) {
				// With the default 345.59 and a wifiFlow of 1000.0, this is 345.59 * 1000 * 0.15 /
				// 3600000, which is about 0.0144.
				wifiPower = wifiActivePower * wifiFlow * 0.15 / 3600000.0;
			}
			if (radioActivePower != null) {
				mobilePower = radioActivePower * mobileFlow * 0.15 / 3600000.0;
			}
        }
        // The counts are stored as strings while the power values are stored as Double;
        // fillLegacyTotals later parses totalUrlCount back from its string form.
        map.put("wifiUpstream", String.valueOf(wifiUpstream));
        map.put("wifiDownstream", String.valueOf(wifiDownstream));
        map.put("mobileUpstream", String.valueOf(mobileUpstream));
        map.put("mobileDownstream", String.valueOf(mobileDownstream));
        map.put("totalUrlCount", String.valueOf(urlCount));
        map.put("wifiActive", wifiActivePower);
        map.put("radioActive", radioActivePower);
		double trafficPower = wifiPower + mobilePower;
        map.put("trafficPowerUsage", trafficPower);
        return trafficPower;
    }


    private double computeTrafficPowerV2(final String date, HashMap<String, Object> map, boolean needResetData2) {
        Object[] objArr = {date, map, Byte.valueOf(needResetData2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b07fd41025019915b4c30149c8be9702", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b07fd41025019915b4c30149c8be9702")).doubleValue();
        }
        // As in computeTrafficPower, a fresh bean stands in for a missing baseline so that
        // capture-run subtraction has fields to read.
        if (this.lastHealthStats == null) {
            this.lastHealthStats = new BatteryCostBeanSimple();
        }
        BatteryCostBeanSimple snapshot = null;
        // An empty or null date skips the collector lookup, which leaves every value at zero and
        // both powers at 0.0.
        if (!TextUtils.isEmpty(date)) {
            snapshot = HealthStatsCollector.getInstance().getPacketForDate(date);
        }
        long wifiTxPackets = 0;
        long wifiRxPackets = 0;
        long wifiActiveTime = 0;
        long mobileTxPackets = 0;
        long mobileRxPackets = 0;
        long mobileActiveTime = 0;
        if (snapshot != null) {
            wifiTxPackets = snapshot.valueA - (needResetData2 ? this.lastHealthStats.valueA : 0);
            wifiRxPackets = snapshot.valueB - (needResetData2 ? this.lastHealthStats.valueB : 0);
            wifiActiveTime = snapshot.valueC - (needResetData2 ? this.lastHealthStats.valueC : 0);
            mobileTxPackets = snapshot.valueD - (needResetData2 ? this.lastHealthStats.valueD : 0);
            mobileRxPackets = snapshot.valueE - (needResetData2 ? this.lastHealthStats.valueE : 0);
            mobileActiveTime = snapshot.valueF - (needResetData2 ? this.lastHealthStats.valueF : 0);
        }
        // Replaced even with null, so a missing packet for this date makes the next capture
        // subtract from a fresh bean.
        this.lastHealthStats = snapshot;
        double wifiPower = 0.0;
        double mobilePower = 0.0;
        if (snapshot != null) {
            // Both power figures come from PowerCalculator using the packet counts and active time
            // deltas taken above.
            wifiPower = PowerCalculator.getWifiPower(wifiTxPackets, wifiRxPackets, wifiActiveTime);
            mobilePower = PowerCalculator.getRadioPower(mobileTxPackets, mobileRxPackets, mobileActiveTime);
        }
        double trafficPower2 = wifiPower + mobilePower;
        map.put("wifiTxPackets", String.valueOf(wifiTxPackets));
        map.put("wifiRxPackets", String.valueOf(wifiRxPackets));
        map.put("wifiActiveTime", String.valueOf(wifiActiveTime));
        map.put("mobileTxPackets", String.valueOf(mobileTxPackets));
        map.put("mobileRxPackets", String.valueOf(mobileRxPackets));
		map.put("mobileActiveTime", String.valueOf(mobileActiveTime));
        // Unlike trafficPowerUsage, the V2 traffic figure is stored as a string.
        map.put("trafficPowerUsageV2", String.valueOf(trafficPower2));
        // Only non-capture, non-callback runs discard the date's stats. Captures keep them, because
        // later deltas read them again.
        if (!needResetData2 && !keepDateData) {
            HealthStatsCollector.getInstance().removeStatsData(date);
        }
        return trafficPower2;
    }

    /* Get the power consumption due to CPU usage calculation */
    /* @return cpu power usage */
    private double computeCpuPower(BatteryRecord record, HashMap<String, Object> map, boolean needResetData2) {
        Object[] objArr = {record, map, Byte.valueOf(needResetData2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad019431c39a92d2342210ecba5e59d3", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad019431c39a92d2342210ecba5e59d3")).doubleValue();
        } else if (record == null) {
            return 0.0;
        } else {
            if (this.lastRecord == null) {
                this.lastRecord = new BatteryRecord();
            }
            Double cpuAtive = MetricCodes.getValue("cpu.active");
            // The default 15.44 applies only when cpu.active is absent; cpu.awake is not consulted
            // here, unlike in computeCpuPowerV2.
            double curActivePower = cpuAtive == null ? 15.44 : cpuAtive;
			long curCpuTime = record.cpuTime - (needResetData2 ? this.lastRecord.cpuTime : 0);
            // For example, a delta of 7200000 at the default 15.44 gives 7200000 * 15.44 / 3600000
            // = 30.88.
            double cpuPowerUsage = curCpuTime * curActivePower * 1.0 / 3600000.0;

            // The current record becomes the baseline for the next capture run's subtraction.
            this.lastRecord = record;

            map.put("cpuTime", curCpuTime);
            map.put("cpuPower", curActivePower);
            map.put("powerProcess", record.processName);
            map.put("cpuPowerUsage", cpuPowerUsage);
            // Stores only the first token of the record's date, which is the same key the other
            // helpers use for their lookups.
            map.put("date", String.valueOf(PowerCalculator.extractFirstToken(record.date)));
            return cpuPowerUsage;
        }
    }

    private double computeCpuPowerV2(final String date, HashMap<String, Object> map, boolean needResetData2) {
        Object[] objArr = {date, map, Byte.valueOf(needResetData2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4090e91a3856679a838b7b7993764599", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4090e91a3856679a838b7b7993764599")).doubleValue();
        }
        long curPeriod = 0;
        if (!TextUtils.isEmpty(date)) {
            curPeriod = LogicCpuCollector.getInstance().getCpuTime(date);
        }
        long period = 0;
        // A zero current period leaves period at zero, so no negative delta is reported when the
        // collector has nothing for the date.
        if (curPeriod != 0) {
            period = curPeriod - (needResetData2 ? this.lastPeriod : 0);
        }
        Double cpuActivePower = MetricCodes.getValue("cpu.active");
        Double cpuAwakePower = MetricCodes.getValue("cpu.awake");
		// Active power if present, else awake power, else the default
		double curActivePower = 15.44;
		if (cpuActivePower != null) {
			curActivePower = cpuActivePower;
		} else if (cpuAwakePower != null) {
			curActivePower = cpuAwakePower;
		}
		// For example, lastPeriod 1000 and curPeriod 4600 in a capture run give period 3600, so
		// 15.44 * 3600 / 3600000 = 0.01544.
		double cpuPowerUsage = (curActivePower * period) / 3600000.0;


        // Holds the raw cpu.awake value, which may be null, even when cpu.active was the value
        // used.
        map.put("cpuAwake", cpuAwakePower);
        map.put("currentPeriod", curPeriod);
        map.put("period", period);
        map.put("cpuPowerUsageV2", cpuPowerUsage);
        // Only non-capture, non-callback runs drop the date's period. Captures keep it as a source
        // for later deltas.
        if (!needResetData2 && !keepDateData) {
            LogicCpuCollector.getInstance().removeLogicCpuPeriod(date);
        }
        // Updated even when curPeriod is zero, so the next capture then subtracts zero.
        this.lastPeriod = curPeriod;
        return cpuPowerUsage;
    }

    private HashMap<String, Object> fillLegacyTotals(HashMap<String, Object> result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1f3e1d6779c9433d7c8ad1cc24746ce", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1f3e1d6779c9433d7c8ad1cc24746ce");
        }
        try {
            // For example, a totalUrlCount of "10" gives 10 * 0.15 / 3600 * 345.59, which is about
            // 0.144. A count outside int range makes parseInt throw.
            double traffic = (((double) Integer.parseInt((String) result.get("totalUrlCount"))) * 0.15d) / 3600.0d * 345.59d;
            // Requires cpuTime to be a Long, which computeCpuPower stores by autoboxing. For
            // example, 7200 gives 2.0.
            double cpu = ((double) ((Long) result.get("cpuTime")).longValue()) / 3600.0d;
            result.put("cpuPowerUsage", cpu);
            result.put("trafficPowerUsage", traffic);
            result.put("totalPowerUsage", cpu + traffic);
        } catch (Throwable th) {
        }
        // If parsing or casting throws, nothing is written and the map goes back with the values
        // it already held.
        return result;
    }

    /**
     * Receives the reported map after fillLegacyTotals has rewritten its totals. It is called only
     * when needCallback is set.
     */
    public interface ReportCallback {
        void onReport(HashMap<String, Object> hashMap);
    }
}
