/*
 * Unpacks a tar archive into a directory, which defaults to the archive's own folder. Every
 * overload funnels into one loop that reads entries from a TarInputStream and rejects any entry
 * whose resolved path escapes the target directory. For each accepted entry it creates missing
 * parent folders, then either makes a directory or streams the entry's bytes into a file.
 */
package com.meituan.android.offline.utils;

import com.meituan.android.offline.utils.tar.TarEntry;
import com.meituan.android.offline.utils.tar.TarInputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class TarUtils {

    public static final String TAR_SUFFIX = ".tar";
    public static final String SLASH = "/";
    public static final String EMPTY = "";
    public static final int BUFFER_SIZE = 8192;

    private static void extract(File src) throws Exception {
        extract(src, src.getParent());
    }

    private static void extract(File src, File targetDir) throws Exception {
        // The stream is closed in finally, so a rejected entry or a write error does not leave the
        // file handle open.
        TarInputStream tis = new TarInputStream(new FileInputStream(src));
        try {
            extract(targetDir, tis);
        } finally {
            tis.close();
        }
    }

    public static void extract(File src, String targetDir) throws Exception {
        extract(src, new File(targetDir));
    }

    private static void extract(String src) throws Exception {
        extract(new File(src));
    }

    public static void extract(String src, String targetDir) throws Exception {
        extract(new File(src), targetDir);
    }

    private static void extract(File dir, TarInputStream tis) throws Exception {
        TarEntry entry;
        File base = new File(dir.getPath() + File.separator);
        while ((entry = tis.getNextEntry()) != null) {
            String filePath = dir.getPath() + File.separator + entry.name;
            File file = new File(filePath);
            // An entry name such as ../x resolves outside dir once made canonical, so extraction
            // stops with an IOException; entries already written stay on disk.
            if (!isInside(base, file)) {
                throw new IOException("Tar entry is outside of the target dir: " + entry.name);
            }
            ensureParentDirs(file);
            if (entry.isDirectory()) {
                file.mkdirs();
            } else {
                writeEntry(file, tis);
            }
        }
    }

    private static void writeEntry(File dst, TarInputStream tis) throws Exception {
        BufferedOutputStream destStream = new BufferedOutputStream(new FileOutputStream(dst));
        int count;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            while ((count = tis.read(buffer, 0, BUFFER_SIZE)) != -1) {
                destStream.write(buffer, 0, count);
            }
        } finally {
            destStream.close();
        }
    }

    private static boolean isInside(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops a sibling such as /data/app2 from matching the base
        // /data/app by prefix.
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        // The second test accepts the base directory itself, whose canonical path lacks the
        // trailing separator.
        return filePath.startsWith(basePath) || (filePath + File.separator).equals(basePath);
    }

    private static void ensureParentDirs(File file) {
        File parent = file.getParentFile();
        // Recurses up to the first existing ancestor, then creates each level on the way back
        // down.
        if (!parent.exists()) {
            ensureParentDirs(parent);
            parent.mkdir();
        }
    }
}
