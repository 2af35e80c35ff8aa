/*
 * Reads a file's whole text as one operation; perform hands back FileUtils2.readText's result, so
 * a missing file gives an empty string and a read failure gives null. The second constructor
 * argument serves only as the key.
 */
package com.meituan.android.loader.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;

public final class ReadOperation extends FileOperation {

    public File file;
    public String key;

    static {
        Paladin.record(9199705799562187879L);
    }

    public ReadOperation(File file, String nullValue) {
        if (PatchProxy.isSupport(new Object[]{file, nullValue}, this, changeQuickRedirect, false, "42bbcb4ef519f1b0c4384207264431f5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{file, nullValue}, this, changeQuickRedirect, false, "42bbcb4ef519f1b0c4384207264431f5");
        } else {
            this.file = file;
            // The nullValue argument is stored as the key and is not used as a fallback when the
            // file cannot be read.
            this.key = nullValue;
        }
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final Object perform() {
        // Without a redirect, every line in the result ends with '\n', the last one included.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0ae28321c5d2f729db4a6a8aeb2e136", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0ae28321c5d2f729db4a6a8aeb2e136") : FileUtils2.readText(file);
    }

    @Override
    public final Object tryExecute() throws IOException {
        return super.tryExecute();
    }

    @Override
    public final Object execute() throws IOException {
        return super.execute();
    }

    private String getPlaceholder() {
        return null;
    }

    private String getNullValue() {
        return null;
    }

    /**
     * Uses the same dispatch identifier and body as perform.
     */
    private String readContent() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0ae28321c5d2f729db4a6a8aeb2e136", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0ae28321c5d2f729db4a6a8aeb2e136") : FileUtils2.readText(file);
    }

    /**
     * Both status checks return null instead of a Boolean, so unboxing them throws
     * NullPointerException.
     */
    @Override
    public final Object isDone() {
        return null;
    }

    @Override
    public final Object isCancelled() {
        return null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
