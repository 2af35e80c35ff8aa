/*
 * Exposes the engine's file module through the MSI storage interface. The directory,
 * path-resolution and URL methods look up IFileModule from the held EngineContext on each call and
 * forward to it, so that module has to be registered before they are used. resolvePathWithFlags
 * only rewrites the name locally and never touches the engine.
 */
package com.meituan.msc.modules.api.msi.env;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.lib.interfaces.IFileModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msi.provider.StorageProvider;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

public final class FileModuleProvider implements StorageProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The engine is set once in the constructor, and each forwarding call dereferences it to fetch
     * the file module.
     */
    public EngineContext engine;

    static {
        Paladin.record(276018094159460246L);
    }

    public FileModuleProvider(EngineContext engineContext) {
        this.engine = engineContext;
    }

    @Override
    public final String getCacheDir() {
        return this.engine.getModule(IFileModule.class).getCacheDir();
    }

    @Override
    public final File getBaseDir() {
        return this.engine.getModule(IFileModule.class).getBaseDir();
    }

    @Override
    public final boolean exists(String str) {
        return false;
    }

    @Override
    public final String getTempDir() {
        return this.engine.getModule(IFileModule.class).getTempDir();
    }

    @Override
    public final void writeFile(String str, String str2) {
    }

    @Override
    public final String resolvePath(String str) {
        return this.engine.getModule(IFileModule.class).resolvePath(str);
    }

    @Override
    public final String toUrl(String str) {
        // The prefix and path are joined with no separator, so prefix "p/" and path "a.png" give
        // "p/a.png". Any slash has to be part of the prefix.
        return this.engine.getModule(IFileModule.class).getUrlPrefix() + str;
    }

    @Override
    public final String resolvePathWithFlags(String str, int i) {
        // flag 0 marks a temporary file name
        if (i == 0) {
            // For example, ("a.txt", 0) gives "tmp_a.txt".
            return "tmp_" + str;
        }
        // Any other flag returns the name unchanged, so ("a.txt", 1) gives "a.txt".
        return str;
    }

    @Override
    public final String joinPath(String str, String str2) {
        return null;
    }

    @Override
    public final boolean removeFile(String str) {
        return false;
    }
}
