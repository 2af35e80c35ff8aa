/*
 * Writes a string over a file's contents as one operation, keyed by the third constructor
 * argument. perform calls FileUtils2.writeText, which swallows IO errors and does nothing for null
 * content, then reports false whatever happened, unless a PatchProxy redirect supplies the result.
 * The status checks return boxed false unless redirected, and each shares its dispatch identifier
 * with one of the private helpers.
 */
package com.meituan.android.loader.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;

public final class WriteOperation extends FileOperation {
    public File file;
    /**
     * Null content makes the write a no-op, so the file keeps its old contents.
     */
    public String content;
    /**
     * Returned by getKey and not used in writing.
     */
    public String key;

    static {
        Paladin.record(1114276744590444349L);
    }

    /**
     * The placeholder argument becomes the key; file and content are set only when no redirect
     * takes over the constructor.
     */
    public WriteOperation(File file, String content, String placeholder) {
        if (PatchProxy.isSupport(new Object[]{file, content, placeholder}, this, changeQuickRedirect, false, "f095f57c1749bc878ad275ad76e7e712", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{file, content, placeholder}, this, changeQuickRedirect, false, "f095f57c1749bc878ad275ad76e7e712");
        } else {
            this.file = file;
            this.content = content;
            this.key = placeholder;
        }
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final Object perform() {
        Boolean result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3890f82cd12291551000d55681686b52", 4611686018427387904L)) {
            result = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3890f82cd12291551000d55681686b52");
        } else {
            FileUtils2.writeText(file, content);
            // False is returned even after a successful write, since writeText reports no outcome
            // to check.
            result = false;
        }
        return result;
    }

    @Override
    public final Object tryExecute() throws IOException {
        return super.tryExecute();
    }

    @Override
    public final Object execute() throws IOException {
        return super.execute();
    }

    /**
     * Mirrors perform step for step under the same identifier.
     */
    private Boolean writeContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3890f82cd12291551000d55681686b52", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3890f82cd12291551000d55681686b52");
        }
        FileUtils2.writeText(file, content);
        return false;
    }

    private Boolean isReady() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a42f137f57693d2458aee428bd752813", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a42f137f57693d2458aee428bd752813") : Boolean.valueOf(false);
    }

    private Boolean isVerified() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "046aa9b74891408eed44112beef76270", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "046aa9b74891408eed44112beef76270") : Boolean.valueOf(false);
    }

    /**
     * Shares isVerified's identifier, and isCancelled below shares isReady's.
     */
    @Override
    public final Object isDone() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "046aa9b74891408eed44112beef76270", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "046aa9b74891408eed44112beef76270") : Boolean.valueOf(false);
    }

    @Override
    public final Object isCancelled() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a42f137f57693d2458aee428bd752813", 4611686018427387904L) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a42f137f57693d2458aee428bd752813") : Boolean.valueOf(false);
    }



    public static ChangeQuickRedirect changeQuickRedirect;
}
