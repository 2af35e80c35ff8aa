package com.meituan.epassport.base.datastore;

/**
 * One persistent store of the epassport SDK. A store knows the format version it writes
 * (getNewVersion) and the one found on disk (getVersion); BaseDataStore.checkUpdate runs
 * compatible on a version change and then records the new version.
 */
public interface IDataStore {

    int getVersion();

    void updateVersion(int version);

    void compatible(int oldStoreVersion, int newStoreVersion);

    int getNewVersion();

    /**
     * Writes pending changes out; stores that write through do nothing here.
     */
    void flush();

    void clear();
}
