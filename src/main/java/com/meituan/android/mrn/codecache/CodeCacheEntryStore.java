package com.meituan.android.mrn.codecache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The code cache entries in the cache folder: one file per bundle, named after the bundle.
 */
public class CodeCacheEntryStore {
    private final File cacheDir;

    public CodeCacheEntryStore(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public Collection<CodeCacheEntry> getAllEntries() {
        List<CodeCacheEntry> entries = new ArrayList<>();
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return entries;
        }
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            entries.add(new CodeCacheEntry(dot > 0 ? name.substring(0, dot) : name));
        }
        return entries;
    }
}
