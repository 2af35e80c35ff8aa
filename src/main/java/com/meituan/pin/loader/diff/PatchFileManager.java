/*
 * Keeps patch records in two layers: an in-memory map of PatchApplier objects, and a persistent
 * layer of key-value entries in the "hades_patch" CIPStorageCenter namespace plus byte files under
 * a "dyPatch" directory. setEnabled or initStorage fills the shared static patchDir and storage
 * once; until then the storage helpers return defaults and patchDir stays null. loadPatch checks
 * the cache first, then needs a file id entry, a version entry and a non-empty file before it
 * builds a PatchApplier. storePatch writes the cache, both entries and the file, and removePatch
 * clears all three. Cache access synchronizes on the map itself and persistent access on lock.
 */
package com.meituan.pin.loader.diff;

import android.app.Application;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.pin.bosswifi.pinstub.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Patch 文件管理器
 * 
 * 管理 Patch 文件的本地存储
 */
public final class PatchFileManager {

    public static final String TAG = "PatchFileManager";

    /**
     * Patch 内存缓存
     */
    public static final Map<String, PatchApplier> patchCache = new ConcurrentHashMap<>();

    /**
     * 锁对象
     */
    public static final Object lock = new Object();

    /**
     * Patch 存储目录
     */
    public static File patchDir;

    /**
     * 存储中心
     */
    public static CIPStorageCenter storage;

    /**
     * 初始化标志
     */
    public static boolean initialized = false;

    /**
     * 功能是否启用
     */
    public static boolean enabled = false;

    /**
     * 启用或禁用 Patch 功能
     *
     * @param enable 是否启用
     */
    private static void setEnabled(boolean enable) {
        // The flag is stored on every call, but setup runs only on the first enable; disabling
        // later leaves patchDir and storage in place.
        enabled = enable;

        if (enabled && !initialized) {
            // 初始化
            initialized = true;
            Application context = AppUtils.getApplication();
            // The same "hades_patch" name is used for the file base and the key-value instance, so
            // files and entries live in one namespace; the dyPatch folder itself is created later
            // by ensureDirectory.
            File base = CIPStorageCenter.requestFilePath(context, "hades_patch", null);
            patchDir = new File(base.getAbsolutePath() + File.separator + "dyPatch" + File.separator);
            storage = CIPStorageCenter.instance(context, "hades_patch");
        }
    }

    /**
     * 检查 Patch 功能是否启用
     *
     * @return 是否启用
     */
    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * 初始化存储
     */
    private static void initStorage() {
        // This shares the initialized guard with setEnabled, so whichever of the two runs first
        // does the setup, and initStorage does not touch enabled.
        if (initialized) {
            return;
        }

        initialized = true;

        Application context = AppUtils.getApplication();

        File storageDir = CIPStorageCenter.requestFilePath(
                context, "hades_patch", null);
        patchDir = new File(storageDir.getAbsolutePath() +
                File.separator + "dyPatch" + File.separator);

        storage = CIPStorageCenter.instance(context, "hades_patch");
    }

    /**
     * 创建 PatchApplier
     */
    private static PatchApplier createPatch(String className, String methodDesc) {
        return new PatchApplier(className, methodDesc);
    }

    /**
     * 从内存缓存获取 Patch
     *
     * @param className 类名
     * @param methodDesc 方法描述符
     * @param method 方法
     * @return PatchApplier 或 null
     */
    @Nullable
    public static PatchApplier getPatch(String className, String methodDesc, String method) {
        // Lookup is exact: for ("A","B","C") the key is "A_B_C".
        synchronized (patchCache) {
            return patchCache.get(patchKey(className, methodDesc, method));
        }
    }

    /**
     * 从本地存储加载 Patch
     * 
     * 存储格式：
     * - Key: "ufid_{className}_{methodDesc}" -> 补丁 UFID
     * - Key: "nver_{className}_{methodDesc}" -> 新版本
     * - 补丁字节数组保存在 patchDir 下的文件中
     */
    @Nullable
    private static PatchApplier loadPatch(String className, String methodDesc) {
        PatchApplier cached = null;
        synchronized (patchCache) {
            // This is a substring match, not an exact key; key "A_B_C" matches ("A","B"), and the
            // first match in iteration order is returned.
            for (Map.Entry<String, PatchApplier> entry : patchCache.entrySet()) {
                String key = entry.getKey();
                if (key.contains(className) && key.contains(methodDesc)) {
                    cached = entry.getValue();
                    break;
                }
            }
        }

        if (cached != null) {
            return cached;
        }

        // 从存储加载
        synchronized (lock) {
            // 检查文件ID和版本
            String fromUfid = getFileId(className, methodDesc);
            // Both entries must be non-empty; removePatch writes "" to both, so a removed patch
            // reads as absent here.
            String toVersion = getNewVersion(className, methodDesc);

            if (TextUtils.isEmpty(fromUfid) || TextUtils.isEmpty(toVersion)) {
                return null;
            }

            // 读取补丁文件
            File patchFile = getPatchFile(className, methodDesc);
            // If the file is missing, the result is null even when both entries are present.
            if (!patchFile.exists()) {
                return null;
            }

            try (FileInputStream fis = new FileInputStream(patchFile)) {
                long size = patchFile.length();
                // An empty file, or one too long for an int-sized array, yields null.
                if (size == 0 || size > Integer.MAX_VALUE) {
                    return null;
                }

                byte[] bytes = new byte[(int)size];
                // The file is read with a single call, and a result of zero or less counts as
                // failure.
                int read = fis.read(bytes);
                if (read <= 0) {
                    return null;
                }

                // 创建 PatchApplier
                PatchApplier patch = createPatch(className, methodDesc);
                // A patch built from storage is returned but not put into patchCache.
                patch.patchBytes = bytes;
                patch.patchUfid = fromUfid;
                patch.newVersion = toVersion;
                return patch;

            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * 存储 Patch
     * 
     * @param patch PatchApplier
     * @param className 类名
     */
    private static void storePatch(PatchApplier patch, String className) {
        // 1. 缓存到内存
        synchronized (patchCache) {
            // The cache key is className_rawVersion_targetVersion, while the persistent entries
            // and file use only rawVersion and targetVersion.
            String key = patchKey(className, patch.rawVersion, patch.targetVersion);
            patchCache.put(key, patch);
        }

        // 2. 持久化到本地存储
        String rawVersion = patch.rawVersion;
        String targetVersion = patch.targetVersion;

        // This creates the patch directory if needed, and it runs before the lock is taken.
        File patchFile = getPatchFile(rawVersion, targetVersion);
        synchronized (lock) {
            String oldFileId = getFileId(rawVersion, targetVersion);
            String oldNewVersion = getNewVersion(rawVersion, targetVersion);

            // The non-short-circuit & makes both setters run; if either returns false, for example
            // the id write succeeds but the version write fails, both entries are set back to the
            // values read just before.
            if (!(setFileId(rawVersion, targetVersion, patch.patchUfid)
                    & setNewVersion(rawVersion, targetVersion, patch.newVersion))) {
                // 写入失败时恢复原来的文件ID
                setFileId(rawVersion, targetVersion, oldFileId);
                // 恢复原来的版本
                setNewVersion(rawVersion, targetVersion, oldNewVersion);
            } else {
                // 存储补丁字节
                try (FileOutputStream stream = new FileOutputStream(patchFile)) {
                    // Bytes are written only after both entries succeed; on IOException the file
                    // is deleted but the new entries stay.
                    stream.write(patch.patchBytes);
                } catch (IOException e) {
                    // 写入失败时删除文件
                    patchFile.delete();
                }
            }
        }
    }

    /**
     * 删除 Patch
     *
     * @param patch PatchApplier
     * @return 是否成功
     */
    public static boolean removePatch(PatchApplier patch) {
        // A null argument returns false and touches neither layer.
        if (patch == null) {
            return false;
        }

        // 从内存缓存删除
        synchronized (patchCache) {
            for (Map.Entry<String, PatchApplier> entry : patchCache.entrySet()) {
                String key = entry.getKey();
                // This removes every cache key containing both strings; ConcurrentHashMap allows
                // removal while iterating its entry set.
                if (key.contains(patch.rawVersion) && key.contains(patch.targetVersion)) {
                    patchCache.remove(key);
                }
            }
        }

        // 从本地存储删除
        synchronized (lock) {
            // The & makes all three steps run, and the result is true only if both entries are
            // blanked and the file is deleted; a null patchDir gives false without building a
            // path.
            return setFileId(patch.rawVersion, patch.targetVersion, "")
                    & setNewVersion(patch.rawVersion, patch.targetVersion, "")
                    & (patchDir != null && getPatchFile(patch.rawVersion, patch.targetVersion).delete());
        }
    }

    /**
     * 生成 Patch 缓存 Key
     *
     * @param className 类名
     * @param methodDesc 方法描述符
     * @param method 方法
     * @return 缓存 Key
     */
    private static String patchKey(String className, String methodDesc, String method) {
        return className + "_" + methodDesc + "_" + method;
    }

    // ========== 本地存储操作 ==========

    /**
     * 设置是否应用补丁
     */
    public static void setPatchFlag(String className, String methodDesc, boolean shouldApply) {
        // Before storage is set up, this call does nothing.
        if (storage == null) return;
        storage.setBoolean("j_p_" + className + "_" + methodDesc, shouldApply);
    }

    /**
     * 获取是否应用补丁
     */
    private static boolean getPatchFlag(String className, String methodDesc) {
        // The default is true, both before storage exists and when the key has never been set.
        if (storage == null) return true;
        return storage.getBoolean("j_p_" + className + "_" + methodDesc, true);
    }

    /**
     * 确保目录存在
     */
    private static void ensureDirectory(File dir) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    /**
     * 获取补丁文件
     */
    private static File getPatchFile(String className, String methodDesc) {
        // The file name is className_methodDesc inside patchDir.
        ensureDirectory(patchDir);
        return new File(patchDir, className + "_" + methodDesc);
    }

    /**
     * 获取补丁文件 ID
     */
    private static String getFileId(String className, String methodDesc) {
        // Returns "" before setup, which loadPatch treats as a missing patch.
        if (storage == null) return "";
        return storage.getString("ufid_" + className + "_" + methodDesc, "");
    }

    /**
     * 设置补丁文件 ID
     */
    private static boolean setFileId(String className, String methodDesc, String fileId) {
        // Returns false before setup, which sends storePatch down its restore branch.
        if (storage == null) return false;
        return storage.setString("ufid_" + className + "_" + methodDesc, fileId);
    }

    /**
     * 获取新版本号
     */
    private static String getNewVersion(String className, String methodDesc) {
        // Like getFileId, this returns "" before setup or when the entry is unset.
        if (storage == null) return "";
        return storage.getString("nver_" + className + "_" + methodDesc, "");
    }

    /**
     * 设置新版本号
     */
    private static boolean setNewVersion(String className, String methodDesc, String newVersion) {
        // Like setFileId, this returns false before setup.
        if (storage == null) return false;
        return storage.setString("nver_" + className + "_" + methodDesc, newVersion);
    }
}
