/*
 * Works out which scene started the current process and keeps per-day start statistics for it.
 * updateScene picks one scene from two candidates, and updateSceneLocked stores it in bootScene
 * once, reports it through MonitorProxy and calls saveBootRecord. saveBootRecord loads the stored
 * ProcessBootSceneRecordWrapper through PinStorageHelper, updates the counts and intervals for
 * that scene and for the total, and writes the record back. The getters read the same stored
 * record. Count getters treat a record from an earlier day as empty; the interval getters do not
 * check the day.
 */
package com.meituan.android.hades.monitor.risk;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.PinStorageHelper;
import com.meituan.android.hades.monitor.MonitorProxy;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.AppHolder;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class ProcessStartSceneRecorder {
    public static final String UNKNOWN_SCENE = "unknown";
    public static final String TAG = "ProcessStartSceneRecorder";
    /**
     * When PatchProxy reports support for a method, accessDispatch runs in place of the body that
     * follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4755864004206605293L);
    }

    /**
     * Stays null until a usable scene is accepted, and is never changed after that, so later
     * updateScene calls only log.
     */
    public String bootScene;

    public ProcessStartSceneRecorder() {
        this.bootScene = null;
    }
    /**
     * Returns the instance held by SingletonHolder, which the JVM creates when that holder class
     * is first initialized.
     */
    private static ProcessStartSceneRecorder getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "993385e8b97087f7f9f0758be2d06c33", 4611686018427387904L)) {
            return (ProcessStartSceneRecorder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "993385e8b97087f7f9f0758be2d06c33");
        }
        return SingletonHolder.getInstance();
    }

    /**
     * Catches any Throwable from the update or the save and logs it, so a storage or reporting
     * failure never reaches the caller.
     */
    private void updateScene(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9866f688a2095c79033d767f661f0d3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9866f688a2095c79033d767f661f0d3c");
            return;
        }
        try {
            updateSceneLocked(str, str2);
        } catch (Throwable th) {
            HadesLogger.logTaggedThrowable(TAG, "updateScene error", th);
        }
    }

    /**
     * Chooses a scene: the first argument wins unless it is empty or "unknown", then the second is
     * tried under the same test. For example ("unknown", "push") gives "push", and ("", "unknown")
     * gives nothing and returns without saving.
     */
    private void updateSceneLocked(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e0835cbb87f575edb13f5c321c5b874", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e0835cbb87f575edb13f5c321c5b874");
            return;
        }
        HadesLogger.logTagged(TAG, "updateScene, dessertScene: " + str + "\twakeScene: " + str2);
        // Fast path without the lock; the same test is repeated inside the synchronized block.
        if (!TextUtils.isEmpty(this.bootScene)) {
            HadesLogger.logTagged(TAG, "updateScene-bootScene ready bS=" + this.bootScene + " dS=" + str + " wS=" + str2);
            return;
        }
        if (TextUtils.isEmpty(str) || TextUtils.equals(UNKNOWN_SCENE, str)) {
            str = null;
        }
        if (str == null && !TextUtils.isEmpty(str2) && !TextUtils.equals(UNKNOWN_SCENE, str2)) {
            str = str2;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Locks on the UNKNOWN_SCENE string constant. Re-checking bootScene inside the lock
        // ensures only one caller sets it, reports it and saves a boot record.
        synchronized (UNKNOWN_SCENE) {
            if (TextUtils.isEmpty(this.bootScene)) {
                this.bootScene = str;
                HadesLogger.logInfo("updateSceneByDst-set bootScene=" + this.bootScene);
                MonitorProxy.getInstance().report(this.bootScene);
                saveBootRecord();
            }
        }
    }

    /**
     * Falls back to "unknown" while bootScene is null, so the map key is never null.
     */
    private String getBootSceneKey() {
        String str = this.bootScene;
        if (str == null) {
            return UNKNOWN_SCENE;
        }
        return str;
    }

    /**
     * Expects bootScene to be set already, as updateSceneLocked does before calling it, so the
     * scene's own map entry is updated.
     */
    private void saveBootRecord() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a1406d5e4afdeb82a7ce74f4b9f8d97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a1406d5e4afdeb82a7ce74f4b9f8d97");
            return;
        }
        ProcessBootSceneRecordWrapper processBootRecord = PinStorageHelper.getProcessBootRecord(ContextHolder.getContext());
        long dayStartTime = getDayStartTime();
        // On a new day, sets the total count and every scene's bootCount to zero. The last-boot
        // times are kept, so the next interval can span the day boundary.
        if (processBootRecord.dayStartTime != dayStartTime) {
            HadesLogger.logTagged(TAG, "Reset boot count.");
            processBootRecord.dayStartTime = dayStartTime;
            processBootRecord.totalSceneBootCount = 0;
            for (Map.Entry<String, ProcessBootSceneRecordWrapper.SceneBoot> entry : processBootRecord.sceneBootMap.entrySet()) {
                entry.getValue().bootCount = 0;
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The total is only updated when the main process is not running, so only starts without a
        // live main process add to it.
        if (!ProcessUtils.isMainProcessAlive(ContextHolder.getContext())) {
            HadesLogger.logTagged(TAG, "Update total scene data.");
            processBootRecord.totalSceneBootCount++;
            // A last time of 0 means no earlier start, so the interval keeps its old value.
            // Example: last time 1000 and now 61000 give an interval of 60000 ms.
            if (processBootRecord.totalSceneLastBootTime > 0) {
                processBootRecord.totalSceneBootInterval = currentTimeMillis - processBootRecord.totalSceneLastBootTime;
            }
            processBootRecord.totalSceneLastBootTime = currentTimeMillis;
        }
        // Creates a new entry the first time a scene is seen. put then stores it under the same
        // key used for get.
        ProcessBootSceneRecordWrapper.SceneBoot sceneBoot = processBootRecord.sceneBootMap.get(getBootSceneKey());
        if (sceneBoot == null) {
            sceneBoot = new ProcessBootSceneRecordWrapper.SceneBoot();
        }
        sceneBoot.bootCount++;
        if (sceneBoot.lastBootTime > 0) {
            sceneBoot.bootInterval = currentTimeMillis - sceneBoot.lastBootTime;
        }
        sceneBoot.lastBootTime = currentTimeMillis;
        processBootRecord.sceneBootMap.put(getBootSceneKey(), sceneBoot);
        HadesLogger.logTagged(TAG, "save wrapper is " + processBootRecord);
        PinStorageHelper.setProcessBootRecord(AppHolder.getApplication(), processBootRecord);
    }

    /**
     * Returns 0 when nothing is stored or the stored record is from an earlier day, so a count
     * from yesterday is never returned.
     */
    private int getTotalSceneBootCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "852f8733b3060dc85cb287fb0121c141", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "852f8733b3060dc85cb287fb0121c141")).intValue();
        }
        ProcessBootSceneRecordWrapper processBootRecord = PinStorageHelper.getProcessBootRecord(ContextHolder.getContext());
        if (processBootRecord == null) {
            return 0;
        }
        long dayStartTime = getDayStartTime();
        if (processBootRecord.dayStartTime != dayStartTime) {
            return 0;
        }
        return processBootRecord.totalSceneBootCount;
    }

    /**
     * Same day rule as the total count, but for the entry of the current bootScene. It is also 0
     * when that scene has no entry.
     */
    private int getSceneBootCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd7dffdebcfdbe9015c5e6358098d2d6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd7dffdebcfdbe9015c5e6358098d2d6")).intValue();
        }
        ProcessBootSceneRecordWrapper processBootRecord = PinStorageHelper.getProcessBootRecord(ContextHolder.getContext());
        if (processBootRecord == null) {
            return 0;
        }
        long dayStartTime = getDayStartTime();
        if (processBootRecord.dayStartTime != dayStartTime) {
            return 0;
        }
        ProcessBootSceneRecordWrapper.SceneBoot sceneBoot = processBootRecord.sceneBootMap.get(getBootSceneKey());
        if (sceneBoot == null) {
            return 0;
        }
        return sceneBoot.bootCount;
    }

    /**
     * Returns null, not an empty list, when there is no record for today.
     */
    @Nullable
    private List<LeafBootSceneInfo> getLeafBootSceneInfos() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23058329569552edb59c3f3fc55b5756", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23058329569552edb59c3f3fc55b5756");
        }
        ProcessBootSceneRecordWrapper processBootRecord = PinStorageHelper.getProcessBootRecord(ContextHolder.getContext());
        if (processBootRecord == null) {
            return null;
        }
        long dayStartTime = getDayStartTime();
        if (processBootRecord.dayStartTime != dayStartTime) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, ProcessBootSceneRecordWrapper.SceneBoot> entry : processBootRecord.sceneBootMap.entrySet()) {
            // Leaves out the "unknown" key in any letter case, and entries whose count is 0, which
            // is what a new-day reset leaves behind. Count and interval are turned into strings.
            if (!TextUtils.equals(entry.getKey().toLowerCase(), UNKNOWN_SCENE) && entry.getValue().bootCount > 0) {
                arrayList.add(new LeafBootSceneInfo(entry.getKey(), "" + entry.getValue().bootCount, "" + entry.getValue().bootInterval));
            }
        }
        return arrayList;
    }

    // Midnight of the current day in local time
    private long getDayStartTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d97915d312a31aaca044d814a70eb75", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d97915d312a31aaca044d814a70eb75")).longValue();
        }
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Unlike the count getters, this does not check the day, so it can return an interval recorded
     * on an earlier day.
     */
    private long getSceneBootInterval() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26cc58abc4ac4c8702f56fc9c05461d6", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26cc58abc4ac4c8702f56fc9c05461d6")).longValue();
        }
        ProcessBootSceneRecordWrapper processBootRecord = PinStorageHelper.getProcessBootRecord(ContextHolder.getContext());
        if (processBootRecord == null) {
            return 0;
        }
        ProcessBootSceneRecordWrapper.SceneBoot sceneBoot = processBootRecord.sceneBootMap.get(getBootSceneKey());
        if (sceneBoot == null) {
            return 0;
        }
        return sceneBoot.bootInterval;
    }

    /**
     * Does not check the day either. Returns 0 only when no record is stored.
     */
    private long getTotalSceneBootInterval() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aaea97d27768124453b582bc31bc5bf9", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aaea97d27768124453b582bc31bc5bf9")).longValue();
        }
        ProcessBootSceneRecordWrapper processBootRecord = PinStorageHelper.getProcessBootRecord(ContextHolder.getContext());
        if (processBootRecord == null) {
            return 0;
        }
        return processBootRecord.totalSceneBootInterval;
    }

    /**
     * Holder class that delays creating the single instance until getInstance first touches it;
     * class initialization makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static ProcessStartSceneRecorder INSTANCE = new ProcessStartSceneRecorder();

        public SingletonHolder() {
        }

        public static ProcessStartSceneRecorder getInstance() {
            return INSTANCE;
        }
    }
}
