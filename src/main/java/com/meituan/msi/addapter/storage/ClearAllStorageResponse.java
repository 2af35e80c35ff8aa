/*
 * Response for clearing all storage, reporting the removed size as a long.
 */
package com.meituan.msi.addapter.storage;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class ClearAllStorageResponse {
    static {
        Paladin.record(941567879675061687L);
    }

    public long removedSize;
}
