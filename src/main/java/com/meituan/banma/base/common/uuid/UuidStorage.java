/*
 * Persistence hooks that UuidProvider uses to read and write the UUID string.
 */
package com.meituan.banma.base.common.uuid;

public interface UuidStorage {
    String loadUuid();

    void saveUuid(String str);
}
