/*
 * Wraps another StorageProvider and hands each call straight to it, except resolvePath, which
 * first checks SharedChannelUtils: shared URLs become shared paths built with the MsiEnvironment
 * context, and other paths go to the wrapped provider.
 */
package com.meituan.msi.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.util.file.SharedChannelUtils;

import java.io.File;

public final class ForwardingStorageProvider implements StorageProvider {

    /**
     * Wrapped provider; public and non-final, so it can be replaced after construction.
     */
    public StorageProvider storage;

    static {
        Paladin.record(7755644825685641753L);
    }

    public ForwardingStorageProvider(StorageProvider provider) {
        storage = provider;
    }

    @Override
    public String resolvePathWithFlags(String path, int flags) {
        // This skips the shared-URL check, so a shared URL passed here reaches the wrapped
        // provider unchanged.
        return storage.resolvePathWithFlags(path, flags);
    }

    @Override
    public String resolvePath(String path) {
        // The inherited getRealPath, toRealPath and getLocalPath call resolvePath, so they get
        // this shared-URL handling too; getTempFileName does not.
        if (SharedChannelUtils.isSharedUrl(path)) {
            return SharedChannelUtils.toSharedPath(MsiEnvironment.getContext(), path);
        }
        return storage.resolvePath(path);
    }

    @Override
    public File getBaseDir() {
        return storage.getBaseDir();
    }

    @Override
    public String getCacheDir() {
        return storage.getCacheDir();
    }

    @Override
    public String getTempDir() {
        return storage.getTempDir();
    }

    @Override
    public String joinPath(String path1, String path2) {
        return storage.joinPath(path1, path2);
    }

    @Override
    public String toUrl(String path) {
        return storage.toUrl(path);
    }

    @Override
    public void writeFile(String path, String data) {
        storage.writeFile(path, data);
    }

    @Override
    public boolean exists(String path) {
        return storage.exists(path);
    }

    @Override
    public boolean removeFile(String path) {
        return storage.removeFile(path);
    }
}
