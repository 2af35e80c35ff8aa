/*
 * Tracks two update modes, low-frequency and storage-check, each kept as an enabled flag plus a
 * set of entry names in MTWebViewConfigManager; every boolean lowFreq parameter picks the
 * low-frequency mode when true and the storage-check mode when false. The enable methods turn a
 * mode on only when CIPSStrategy reports the low-frequency-and-storage type, and refreshEntry
 * records a name in a mode's set while that mode is on and drops it while it is off. isUpdateSafe
 * scans the entries under each flavor directory and treats a locked one, or the lock-file entry
 * during cleaning, as unsafe unless its name is in the mode's set. applyPendingUpdates and the
 * background tasks from scheduleLowFreqChecks clear a mode's flag once that check passes, and
 * addKernelVersion reports kernelVersion 0 while a mode is on.
 */
package com.meituan.mtwebkit.internal.update.mode;

import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.internal.AbiUtil;
import com.meituan.mtwebkit.internal.LocalPackageCleaner;
import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.MTWebViewDirectories;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class LowFreqStorageCheckMode {
    /**
     * Handed to each PatchProxy.isSupport check below; when that check succeeds, the method's work
     * goes to PatchProxy.accessDispatch and the body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Thread name given to the single-thread executor that scheduleUpdateCheck creates for either
     * mode.
     */
    public static final String lowFreqThreadName = "LowFreqAndStorageCheckUpdate";

    public static final String lockFileName;


    static {
        Paladin.record(-7882346632903633217L);
        // Compared against each name listed in a flavor directory; an entry with this name is
        // judged by LocalPackageCleaner.isCleaning() instead of by trying a file lock.
        lockFileName = AbiUtil.getLockFileName();
    }

    /**
     *重置更新模式
     **/
    public static void resetUpdateMode(boolean lowFreq){
        // Resetting here means clearing the chosen mode's flag through setUpdateModeFlag; nothing
        // in it turns a mode on.
        setUpdateModeFlag(lowFreq);
    }

    /**
     * 在低频与存储策略下启用低频更新
     */
    public static void enableLowFreqUpdate() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "bf1228443514cff10d0ee292b6f93486",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "bf1228443514cff10d0ee292b6f93486");
            return;
        }
        // Outside that strategy the flag keeps its stored value, so a flag turned on earlier is
        // not cleared here.
        if(CIPSStrategy.isLowFreqAndStorageType()){
            MTWebViewConfigManager.setLowFreqUpdateEnabled(true);
        }
    }

    /**
     * 在低频与存储策略下启用节省储存空间
     */
    public static void enableStorageCheckUpdate() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "9e2f3241bfb84b21255c6445d6ba7087",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "9e2f3241bfb84b21255c6445d6ba7087");
            return;
        }
        // Same gate as enableLowFreqUpdate: outside the strategy the storage-check flag keeps its
        // stored value.
        if(CIPSStrategy.isLowFreqAndStorageType()){
            MTWebViewConfigManager.setStorageCheckUpdateEnabled(true);
        }
    }

    /**
     * 更新安全时关闭对应的更新模式
     */
    public static void applyPendingUpdates() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "beb7be9a9485a5dcd3804d01cd2ed0c1",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "beb7be9a9485a5dcd3804d01cd2ed0c1");
            return;
        }
        // Each mode is checked and cleared on its own, low-frequency first, so one can be turned
        // off while the other stays on; neither check looks at whether the mode was on, so
        // clearing runs even for an already-off flag.
        if(CIPSStrategy.isLowFreqAndStorageType() && isUpdateSafe(true)){
            setUpdateModeFlag(true);
        }
        if(CIPSStrategy.isLowFreqAndStorageType() && isUpdateSafe(false)){
            setUpdateModeFlag(false);
        }
    }

    private static void setUpdateModeFlag(boolean lowFreq){
        if (PatchProxy.isSupport(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "0e22ebb30b53ebd82d1fec617bcaed92",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "0e22ebb30b53ebd82d1fec617bcaed92");
            return;
        }
        // True clears the low-frequency flag and false clears the storage-check flag; this method
        // only ever writes false.
        if (lowFreq) {
            MTWebViewConfigManager.setLowFreqUpdateEnabled(false);
        } else {
            MTWebViewConfigManager.setStorageCheckUpdateEnabled(false);
        }
    }

    private static boolean isModeEnabled(boolean lowFreq) {
        if (PatchProxy.isSupport(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "df93a07198686e8d12e49634feab49ad",
                        4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "df93a07198686e8d12e49634feab49ad");
        }
        return lowFreq ?MTWebViewConfigManager.isLowFreqUpdateEnabled() :MTWebViewConfigManager.isStorageCheckUpdateEnabled();
    }

    /**
     * 模式开启时向参数集合中写入kernelVersion为0
     */
    public static Map<String, Object> addKernelVersion(Map<String, Object> initParams, boolean lowFreq) {
        if (PatchProxy.isSupport(new Object[]{initParams, new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                        "df5f9df534f904ffd6f7a4a89d6245ce",
                        4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{initParams, new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                    true, "df5f9df534f904ffd6f7a4a89d6245ce");
        }
        // Mutates and returns the caller's map: with the mode on, {"a"=1} becomes {"a"=1,
        // "kernelVersion"=0}, replacing any earlier kernelVersion; with the mode off the map comes
        // back untouched, so initParams must be non-null whenever the mode is on.
        if (isModeEnabled(lowFreq)) {
            initParams.put("kernelVersion", 0);
        }
        return initParams;
    }

    /**
     * 刷新低频和节省存储模式记录的入口集合
     */
    public static void refreshEntry(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, "f29c27ad01f2e7ab46e71d5dcf734e52",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, "f29c27ad01f2e7ab46e71d5dcf734e52");
            return;
        }
        // Both sets are updated for every name, so a name is added to whichever mode is on and
        // removed from whichever is off.
        updateEntrySet(name, true);
        updateEntrySet(name, false);
    }

    private static void updateEntrySet(String name, boolean lowFreq) {
        if (PatchProxy.isSupport(new Object[]{name, new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                        "7e9811c4bea43a290a1360eeaae00fae",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7e9811c4bea43a290a1360eeaae00fae");
            return;
        }
        // Read, change, write back: the whole set is saved even when add finds the name already
        // present or remove finds it absent, since a Set ignores both cases.
        Set<String> entries = getEntrySet(lowFreq);
        if (isModeEnabled(lowFreq)) {
            entries.add(name);
        } else {
            entries.remove(name);
        }
        saveEntrySet(entries, lowFreq);
    }

    private static Set<String> getEntrySet(boolean lowFreq) {
        if (PatchProxy.isSupport(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                        "e2299973db27456ec5941ac73496cfb3",
                        4611686018427387904L)) {
            return (Set<String>) PatchProxy.accessDispatch(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "e2299973db27456ec5941ac73496cfb3");
        }
        return lowFreq ? MTWebViewConfigManager.getLowFreqEntrySet() : MTWebViewConfigManager.getStorageCheckEntrySet();
    }

    private static void saveEntrySet(Set<String> entries, boolean lowFreq) {
        if (PatchProxy.isSupport(new Object[]{entries, new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                        "7ab49110423f802c44b9a9f7eb355792",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entries, new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7ab49110423f802c44b9a9f7eb355792");
            return;
        }
        if (lowFreq) {
            MTWebViewConfigManager.setLowFreqEntrySet(entries);
        } else {
            MTWebViewConfigManager.setStorageCheckEntrySet(entries);
        }
    }

    private static boolean containsEntry(String name, boolean lowFreq) {
        if (PatchProxy.isSupport(new Object[]{name, new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                        "a1190722a0adb284b122c259b81ff266",
                        4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{name, new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "a1190722a0adb284b122c259b81ff266");
        }
        // Reads the stored set again on every call, so isUpdateSafe fetches it once per listed
        // entry.
        return getEntrySet(lowFreq).contains(name);
    }
    /**
     * 低频和节省储存模式的检查任务
     */
    public static void scheduleLowFreqChecks() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "49492461cbfd9661211104cbb118345a",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "49492461cbfd9661211104cbb118345a");
            return;
        }
        // Low-frequency first, then storage-check; each enabled mode gets its own executor and
        // thread, a disabled one gets none.
        scheduleUpdateCheck(true);
        scheduleUpdateCheck(false);
    }

    private static void scheduleUpdateCheck(boolean lowFreq) {
        if (PatchProxy.isSupport(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3a07882b54eb7fff2f7b6e4e1a22871b",
                        4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3a07882b54eb7fff2f7b6e4e1a22871b");
            return;
        }
        if (isModeEnabled(lowFreq)) {
            // One executor per call, running a single task; both branches of that task shut it
            // down so its thread can end afterwards.
            ScheduledExecutorService executor = Jarvis.newSingleThreadScheduledExecutor(lowFreqThreadName);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Safety is tested once, before the wait; the flag is then cleared after 10 *
                    // 1000 = 10000 ms for low-frequency or 2 * 1000 = 2000 ms for storage-check.
                    if (isUpdateSafe(lowFreq)) {
                        try {
                            if (lowFreq) {
                                Thread.sleep(10 * 1000);
                            } else {
                                Thread.sleep(2 * 1000);
                            }
                            resetUpdateMode(lowFreq);
                        } catch (InterruptedException e) {
                            // An interrupt during the sleep leaves the flag set and ends the task
                            // with a RuntimeException; finally still shuts the executor down.
                            throw new RuntimeException(e);
                        } finally {
                            executor.shutdown();
                        }
                    } else {
                        executor.shutdown();
                    }
                }
            });
        }
    }

    /**
     * 检查当前更新是否安全
     * @return 更新是否安全
     */
    public static boolean isUpdateSafe(boolean lowFreq) {
        // Starts as safe; only a blocking entry found in the loop below turns it false, and no
        // later entry sets it back.
        boolean safe = true;
        if (PatchProxy.isSupport(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a5a6964c4f51938af965976c8669cc02",
                        4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Byte(lowFreq ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a5a6964c4f51938af965976c8669cc02");
        }
        Set<String> flavorDirList = MTWebViewDirectories.getFlavorDirNames();
        // With no flavor directory names there is nothing to check, so the update counts as safe.
        if (flavorDirList == null) {
            return true;
        }
        for (String dir : flavorDirList) {
            File flavorDir = MTWebViewDirectories.getFlavorDir(dir);
            // Missing paths, plain files and listings that come back null are skipped rather than
            // counted as unsafe.
            if (flavorDir.exists() && flavorDir.isDirectory()) {
                File[] fileList = flavorDir.listFiles();
                if (fileList!= null) {
                    // 只跳出当前目录的遍历，其余目录仍会被检查
                    for (File versionDir : fileList) {
                        boolean containsInSp = containsEntry(versionDir.getName(), lowFreq);
                        // An ordinary entry blocks the update when isFileLocked reports it locked
                        // and its name is not recorded in this mode's entry set; a recorded name
                        // never blocks, locked or not.
                        if(!lockFileName.equals(versionDir.getName()) && isFileLocked(versionDir) && !containsInSp){
                            safe = false;
                            break;
                        }
                        // The lock-file entry blocks only while LocalPackageCleaner.isCleaning()
                        // is true and its name is not in the entry set; its own lock state is not
                        // tried.
                        if(lockFileName.equals(versionDir.getName()) && LocalPackageCleaner.isCleaning() && !containsInSp){
                            safe = false;
                            break;
                        }
                    }
                }
            }
        }
        return safe;
    }

    /**
     * 文件是否被锁定
     * @return 文件是否被锁定
     */
    private static boolean isFileLocked(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, "94e0e5efc55d53e6b68bf12889a65b2d",
                        4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, "94e0e5efc55d53e6b68bf12889a65b2d");
        }
        try {
            // Mode "rw" opens the path for writing, so a path that cannot be opened that way
            // throws and the catch below reports it as locked.
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            try {
                // tryLock returns at once: a lock means no other holder, so it is released and
                // false returned; null means another program holds an overlapping lock, which
                // falls through to return true.
                FileLock lock = randomAccessFile.getChannel().tryLock();
                if (lock != null) {
                    lock.release();
                    return false;
                }
            } finally {
                randomAccessFile.close();
            }
        } catch (IOException e) {
            return true;
        }
        return true;
    }

    /**
     * 检查当前更新模式是否生效
     * @return 更新模式是否生效
     */
    public static boolean isUpdateModeActive() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "75a920b56dfa7829f4f3d14c3b693966",
                        4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "75a920b56dfa7829f4f3d14c3b693966");
        }
        // Active needs both the stored switch from MTWebViewConfigManager and the
        // low-frequency-and-storage strategy; either being false makes the result false.
        return MTWebViewConfigManager.isUpdateModeSwitchOn() && CIPSStrategy.isLowFreqAndStorageType();
    }
}
