/*
 * Gives storage back ends a default version scheme in which every version reads as 0, so
 * checkUpdate does nothing until a subclass returns a higher getNewVersion. It also wraps AES
 * encryption under a fixed key.
 */
package com.meituan.epassport.base.datastore;

import android.text.TextUtils;

import com.meituan.epassport.base.utils.AESUtil;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseDataStore implements IDataStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void updateVersion(int version) {

    }

    @Override
    public void compatible(int oldStoreVersion, int newStoreVersion) {

    }

    /**
     * Migration runs before the new version is saved, so a throwing compatible leaves the old
     * version stored. For example, stored 0 and new 1 calls compatible(0, 1) then
     * updateVersion(1), while stored 1 and new 1 returns at once.
     */
    public void checkUpdate() {
        int oldStoreVersion = getVersion();
        int newStoreVersion = getNewVersion();
        if (newStoreVersion <= oldStoreVersion) {
            return;
        }
        compatible(oldStoreVersion, newStoreVersion);
        updateVersion(newStoreVersion);
    }

    @Override
    public int getNewVersion() {
        return 0;
    }

    /**
     * A null or empty cipher result becomes "", so callers never store null. decrypt below applies
     * the same rule to its result.
     */
    public String encrypt(String source) {
        String encrypt = AESUtil.encrypt("Epassport", source);
        return TextUtils.isEmpty(encrypt) ? "" : encrypt;
    }

    public String decrypt(String encryptStr) {
        String dectypt = AESUtil.decrypt("Epassport", encryptStr);
        return TextUtils.isEmpty(dectypt) ? "" : dectypt;
    }
}
