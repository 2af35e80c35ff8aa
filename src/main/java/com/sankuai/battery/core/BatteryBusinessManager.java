/*
 * Tracks which businesses are alive and adds their background durations to a per-day database row.
 * Callers record each business's status in businessStatusMap; updateAllProcesses walks that map
 * and, for every alive business, calls updateDbEntity with the current process name.
 * updateDbEntity reads today's row from BatteryDbHelper and either adds the new durations to it or
 * inserts a fresh row. The singleton is held by a nested holder class, and the map is a
 * ConcurrentHashMap, so the walk does not throw if entries change while it runs.
 */
package com.sankuai.battery.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.battery.bean.BusinessAliveStatus;
import com.sankuai.battery.sqlite.BatteryDbHelper;
import com.sankuai.battery.sqlite.BatteryRecord;
import com.sankuai.common.utils.ProcessUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 业务存活实例管理类
 */
public final class BatteryBusinessManager {

    public static final String TAG = "BatteryBusinessMangerInstance";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(666990129856228591L);
    }

    /**
     * Keyed by business name; no method in this class removes entries, so a registered business
     * stays in the map and is only skipped once its flag is false.
     */
    public final Map<String, BusinessAliveStatus> businessStatusMap = new ConcurrentHashMap<>();

    /**
     * When PatchProxy reports a redirect for this method, the redirected result is returned;
     * otherwise the holder's single instance is returned.
     */
    public static BatteryBusinessManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "760fec9e945f93d9366b715694122076", 4611686018427387904L)) {
            return (BatteryBusinessManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "760fec9e945f93d9366b715694122076");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * 对业务端更新存活状态
     *
     * @param business    业务
     * @param ifAlive     业务的存活状态
     * @param extraParams 业务的附加属性
     */
    private void updateAliveStatus(@NonNull String business, @NonNull boolean ifAlive, Map<String, Object> extraParams) {
        if (PatchProxy.isSupport(new Object[]{business, new Byte(ifAlive ? (byte) 1 : (byte) 0), extraParams}, this, changeQuickRedirect, false, "3f99a76f4dd73bbb15f5435f087b722a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{business, new Byte(ifAlive ? (byte) 1 : (byte) 0), extraParams}, this, changeQuickRedirect, false, "3f99a76f4dd73bbb15f5435f087b722a");
            return;
        }
        // Null or empty names are ignored, so the map never gets an empty key.
        if (TextUtils.isEmpty(business)) {
            return;
        }
        Logan.w("BatteryBusinessMangerInstance:aliveStatusWithBusiness " + business + " aliveStatus" + ifAlive, 3);
        BusinessAliveStatus bStatus;
        // An existing status object is updated in place; a business seen for the first time gets a
        // new one.
        if (this.businessStatusMap.containsKey(business)) {
            bStatus = this.businessStatusMap.get(business);
        } else {
            bStatus = new BusinessAliveStatus();
        }
        bStatus.aliveStatus = ifAlive;
        // The attribute map is replaced by the caller's map, not merged, so earlier attributes are
        // dropped, and passing null leaves attributes null.
        bStatus.attributes = extraParams;
        this.businessStatusMap.put(business, bStatus);
    }

    /**
     * INSTANCE is created when getInstance first touches this class, and class initialization in
     * the JVM runs once, so only one manager exists.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final BatteryBusinessManager INSTANCE = new BatteryBusinessManager();

        public InstanceHolder() {
        }

        public static BatteryBusinessManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 更新当前运行进程对应的指标耗时
     *
     * @param context                  上下文
     * @param backgroundLongActivityDur 后台长活动时间
     * @param backgroundSleepDur       后台空转时间
     * @param backgroundFreezeDur      后台假死时间
     */
    public final void updateAllProcesses(Context context, long backgroundLongActivityDur, long backgroundSleepDur, long backgroundFreezeDur) {

        if (PatchProxy.isSupport(new Object[]{context, new Long(backgroundLongActivityDur), new Long(backgroundSleepDur), new Long(backgroundFreezeDur)}, this, changeQuickRedirect, false, "974c754870d903d087fc0506c7b9e664", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(backgroundLongActivityDur), new Long(backgroundSleepDur), new Long(backgroundFreezeDur)}, this, changeQuickRedirect, false, "974c754870d903d087fc0506c7b9e664");
            return;
        }

        // Exits early when no business has registered, which also skips the process-name lookup.
        if (this.businessStatusMap.size() == 0) {
            return;
        }

        for (String business : this.businessStatusMap.keySet()) {
            BusinessAliveStatus bStatus = this.businessStatusMap.get(business);
            if (bStatus == null) {
                continue;
            }
            // Every business is recorded under the current process, so all alive businesses write
            // rows carrying the same process name.
            String processName = ProcessUtils.getCurrentProcessName();
            // Businesses marked not alive are skipped, and their rows for the day stay unchanged.
            if (bStatus.aliveStatus) {
                this.updateDbEntity(context, processName, business, backgroundLongActivityDur, backgroundSleepDur, backgroundFreezeDur);
            }
        }
    }

    /**
     * 更新业务进程对应的DB数据
     *
     * @param context                 上下文
     * @param processName             业务进程名
     * @param business                业务名
     * @param backgroundFocusInterval 本次后台长活动时长
     * @param backgroundSleepInterval 本次后台空转时长
     * @param backgroundStunInterval  本次后台假死时长
     */
    public final void updateDbEntity(Context context, String processName, String business, long backgroundFocusInterval, long backgroundSleepInterval, long backgroundStunInterval) {

        if (PatchProxy.isSupport(new Object[]{context, processName, business, new Long(backgroundFocusInterval), new Long(backgroundSleepInterval), new Long(backgroundStunInterval)}, this, changeQuickRedirect, false, "a003892f187c0d2014061e4c6ca839af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, processName, business, new Long(backgroundFocusInterval), new Long(backgroundSleepInterval), new Long(backgroundStunInterval)}, this, changeQuickRedirect, false, "a003892f187c0d2014061e4c6ca839af");
            return;
        }
        long result;
        long totalBgFocusTime = backgroundFocusInterval;

        // Rows are keyed by process, business and the current system date string, so a new date
        // starts new rows instead of adding to old ones.
        String today = TimeUtil.currentSysDate();

        BatteryRecord batteryRecord = BatteryDbHelper.getInstance(context).queryData(processName, business, today);
        // For an existing row each of the three durations is the new interval plus the stored
        // value, e.g. 30 new plus 120 stored writes 150; otherwise the intervals are inserted as
        // they are.
        if (batteryRecord != null) {
            //叠加当天已记录的耗时
            totalBgFocusTime = backgroundFocusInterval + batteryRecord.bgLongActivityProcessTime;
            result = BatteryDbHelper.getInstance(context).updateData(processName, business, today, totalBgFocusTime, backgroundSleepInterval + batteryRecord.bgSleepProcessTime, backgroundStunInterval + batteryRecord.bgFreezeProcessTime);
        } else {
            result = BatteryDbHelper.getInstance(context).insertData(processName, business, today, backgroundFocusInterval, backgroundSleepInterval, backgroundStunInterval);
        }
        //仅默认业务打印日志
        if ("default".equals(business)) {
            // A result above zero is logged as success for both the update and the insert path.
            XLog.i(TAG, "updateBatteryDBEntity 进程:", processName, "，后台总时长:", totalBgFocusTime, "，本次后台时长:", backgroundFocusInterval, "，日期:", today, (result > 0 ? "，更新成功" : "，更新失败"));
        }
    }
}
