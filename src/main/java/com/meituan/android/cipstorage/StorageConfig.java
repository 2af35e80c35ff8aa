package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Where a channel keeps a value or a file: in the common or the per-user scope, and at the
 * storage, cache or temp level. Storage lives under the app's files directory and stays until it
 * is removed; cache and temp live under the cache directory, which the system may clear.
 * Two configs with the same scope and level name the same place.
 */
public final class StorageConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String LEVEL_STORAGE = "storage";

    public static final String LEVEL_CACHE = "cache";

    public static final String LEVEL_TEMP = "temp";

    /**
     * Common scope, storage level: what a channel uses when it names no config.
     */
    public static final StorageConfig DEFAULT = new StorageConfig(false, LEVEL_STORAGE);

    public static final StorageConfig CACHE = new StorageConfig(false, LEVEL_CACHE);

    public static final StorageConfig TEMP = new StorageConfig(false, LEVEL_TEMP);

    public static final StorageConfig USER_STORAGE = new StorageConfig(true, LEVEL_STORAGE);

    public static final StorageConfig USER_CACHE = new StorageConfig(true, LEVEL_CACHE);

    /**
     * Names callers use for the common storage level: key-value data (STORAGE), files
     * (FILE_STORAGE), data moved over from SharedPreferences (SP_TYPE) and long-lived files
     * (PERSISTENT_TYPE).
     */
    public static final StorageConfig DEFAULT_CONFIG = DEFAULT;

    public static final StorageConfig STORAGE = DEFAULT;

    public static final StorageConfig FILE_STORAGE = DEFAULT;

    public static final StorageConfig SP_TYPE = DEFAULT;

    public static final StorageConfig PERSISTENT_TYPE = DEFAULT;

    public static final StorageConfig FILE_CACHE = CACHE;

    public static final StorageConfig TEMP_TYPE = TEMP;

    public final boolean userScoped;

    public final String level;

    private StorageConfig(boolean userScoped, String level) {
        this.userScoped = userScoped;
        this.level = level;
    }

    /**
     * The scope folder name, CipsConstants.USER_SCOPE or CipsConstants.COMMON_SCOPE.
     */
    public final String scopeName() {
        return userScoped ? CipsConstants.USER_SCOPE : CipsConstants.COMMON_SCOPE;
    }

    public final boolean isStorageLevel() {
        return LEVEL_STORAGE.equals(level);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StorageConfig)) {
            return false;
        }
        StorageConfig other = (StorageConfig) o;
        return userScoped == other.userScoped && level.equals(other.level);
    }

    @Override
    public final int hashCode() {
        return (userScoped ? 31 : 0) + level.hashCode();
    }

    @Override
    public final String toString() {
        return scopeName() + "_" + level;
    }
}
