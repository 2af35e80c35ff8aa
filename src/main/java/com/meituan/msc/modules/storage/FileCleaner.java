/*
 * Holds two size counters for file cleanup plus a nested FileDeleteResult that records one deleted
 * file's size, name and last-modified time and renders them as readable text.
 */
package com.meituan.msc.modules.storage;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FileCleaner {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4538502212080341529L);
    }

    public long maxSize;
    public long totalSize;

    /**
     * Plain value holder whose fields are public and mutable, so any code holding it can change
     * them after construction.
     */
    public static final class FileDeleteResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long deletedSize;
        public String deletedFileName;
        public long lastModified;

        public FileDeleteResult(long deletedSize, String deletedFileName, long lastModified) {
            Object[] params = {new Long(deletedSize), deletedFileName, new Long(lastModified)};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            // If a patch is registered for this constructor, it runs instead and the early return
            // leaves the fields at their defaults, 0 and null.
            if (PatchProxy.isSupport(params, this, changeQuickRedirect1, false, "bbc6f9136cc83c4281711c404ebe3ef5",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect1, false, "bbc6f9136cc83c4281711c404ebe3ef5");
                return;
            }
            this.deletedSize = deletedSize;
            this.deletedFileName = deletedFileName;
            this.lastModified = lastModified;
        }

        @Override
        public final String toString() {
            // The name is wrapped in single quotes, so size 2048, name a.js and time 1700 print as
            // FileDeleteResult{deletedSize=2048, deletedFileName='a.js', lastModified=1700}; a
            // null name prints as 'null'.
            return "FileDeleteResult{" +
                    "deletedSize=" + deletedSize +
                    ", deletedFileName='" + deletedFileName + '\'' +
                    ", lastModified=" + lastModified +
                    '}';
        }
    }
}
