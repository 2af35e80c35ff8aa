package com.meituan.android.cipstorage;

/**
 * Told when a channel opened with a version finds a different version stored from an earlier run.
 * Called once, before CIPStorageCenter.instance returns; the new version is stored afterwards.
 */
public interface StorageUpgradeListener {

    void onUpgrade(CIPStorageCenter storage, int oldVersion, int newVersion);

    void onDowngrade(CIPStorageCenter storage, int oldVersion, int newVersion);
}
