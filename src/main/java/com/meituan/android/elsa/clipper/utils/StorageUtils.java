/*
 * Lazily creates one CIPStorageCenter named "elsaclipper" for the clipper and holds key names for
 * compose settings.
 */
package com.meituan.android.elsa.clipper.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

public class StorageUtils {

    public static final String STORAGE_NAME = "elsaclipper";

    /**
     * Volatile for the double-checked lock in getStorage.
     */
    public static volatile CIPStorageCenter storageCenter = null;

    static {
        Paladin.record(-7806618616479328364L);
    }

    /**
     * The context is used only on the first call. Later calls return the stored instance
     * unchanged.
     */
    public static CIPStorageCenter getStorage(Context context) {
        if (storageCenter == null) {
            synchronized (StorageUtils.class) {
                if (storageCenter == null) {
                    storageCenter = CIPStorageCenter.instance(context, STORAGE_NAME);
                }
            }
        }
        return storageCenter;
    }

    /**
     * Key names for compose settings. RESOLUTION_SUFFIX_KEY begins with an underscore and is a
     * suffix rather than a full key.
     */
    public interface ComposeConfigKeys {
        String REQUEST_COMPOSER_KEY = "request_composer";
        String ENABLE_HW_DECODEC_KEY = "enable_hw_decodec";
        String RESOLUTION_SUFFIX_KEY = "_resolution";
        String COMPOSE_TASK_MAP_KEY = "compose_task_map";
        String COMPOSE_TASK_PROTOCOL_KEY = "compose_task_protocol";
    }

    public static Map<String, Boolean> flagCache = new HashMap<>();

    public static boolean enabledFlag = true;


}
