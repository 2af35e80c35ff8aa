/*
 * Reports storage capacity as text. getPhoneStorageInfo measures the data directory with
 * getStorageOfPath, then asks getStorageVolumes for a label-to-path map of volumes and measures
 * most of those volumes the same way. The volume map is built by reflection on StorageManager.
 * Each failure is logged and becomes an empty map or -1 values, so callers get a result instead of
 * an exception.
 */
package com.meituan.android.common.metricx.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StorageUtils {

    static {
        Paladin.record(6036230258994303016L);
    }

    /**
     * Returns a map from each volume's user label to its path, or an empty map when the context or
     * the storage service is missing. Volumes sharing a label overwrite each other, so only the
     * last one read stays.
     */
    public static Map<String, String> getStorageVolumes(Context context) {

        Map<String, String> result = new HashMap<>();
        if (context == null) {
            return result;
        }

        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager == null) {
            return result;
        }
        // getVolumeList, getUserLabel and getPath are looked up by reflection; if any lookup or
        // call throws, the catch keeps whatever entries were already added.
        try {
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getDescription = storageVolumeClazz.getMethod("getUserLabel");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            Object value = getVolumeList.invoke(storageManager);//获取存储设备集合
            // The volume list comes back as a plain Object holding an array, so it is walked with
            // java.lang.reflect.Array rather than cast.
            for (int i = 0, length = Array.getLength(value); i < length; i++) {
                Object storageVolumeElement = Array.get(value, i);
                String description = (String) getDescription.invoke(storageVolumeElement);
                String path = (String) getPath.invoke(storageVolumeElement);
                result.put(description, path);
            }
        } catch (Throwable e) {
            XLog.d("Metricx", "getStorageVolumes", e);
        }
        return result;
    }

    /**
     * Returns (total bytes, available bytes) for the file system holding path. Both stay -1 if
     * StatFs throws, for example on a path that does not exist, or below API 18, where the byte
     * getters are not called; the return in finally produces the pair even after a caught error.
     */
    public static Pair<Long, Long> getStorageOfPath(String path) {
        Long totalBytes = -1L;
        Long availableBytes = -1L;
        try {
            StatFs statFs = new StatFs(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                totalBytes = statFs.getTotalBytes();
                availableBytes = statFs.getAvailableBytes();
            } else {
                XLog.d("Metricx", "getStorageOfPath: SDK_INT < JELLY_BEAN_MR2");
            }
        }catch (Throwable e) {
            XLog.d("Metricx", "getStorageOfPath:", e);
        } finally {
            return new Pair<>(totalBytes, availableBytes);
        }
    }

    /**
     * Builds one string: the data directory's numbers first, then one block per other volume with
     * no separator between blocks, e.g. "内部存储 {TotalBytes: 100, AvailableBytes: 40}" followed
     * directly by "label{TotalBytes: ...}".
     */
    public static String getPhoneStorageInfo(Context context) {
        StringBuilder stringBuilder = new StringBuilder();

        Pair<Long, Long> internalStorage = StorageUtils.getStorageOfPath(Environment.getDataDirectory().getAbsolutePath());
        stringBuilder.append("内部存储 ")
                .append("{TotalBytes: ").append(internalStorage.first).append(", ")
                .append("AvailableBytes: ").append(internalStorage.second).append("}");

        Map<String,String> storageMap = StorageUtils.getStorageVolumes(context);
        Iterator<Map.Entry<String, String>> iterator = storageMap.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            // Volumes with a null label, or whose label contains "share" or "内部", are left out;
            // every other volume gets a block, and a -1 in it means that volume's size could not
            // be read.
            if (key != null && !(key.contains("share") || key.contains("内部"))) {
                Pair<Long, Long> externalStorage = StorageUtils.getStorageOfPath(entry.getValue());
                stringBuilder.append(key)
                        .append("{TotalBytes: ").append(externalStorage.first).append(", ")
                        .append("AvailableBytes: ").append(externalStorage.second).append("}");
            }
        }

        return stringBuilder.toString();
    }
}
