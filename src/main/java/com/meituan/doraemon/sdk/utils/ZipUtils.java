package com.meituan.doraemon.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks downloaded packages.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Extracts zipPath into destDir and returns the name of the archive's first top-level entry
     * (the folder the package unpacks to); null when the archive cannot be read or an entry
     * would land outside destDir.
     */
    public static String unzip(String zipPath, String destDir) {
        String topName = null;
        ZipInputStream zis = null;
        try {
            File dest = new File(destDir);
            String destCanonical = dest.getCanonicalPath() + File.separator;
            zis = new ZipInputStream(new FileInputStream(zipPath));
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                String name = entry.getName();
                File out = new File(dest, name);
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    return null;
                }
                if (topName == null) {
                    int slash = name.indexOf('/');
                    topName = slash > 0 ? name.substring(0, slash) : name;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    while ((n = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
            return topName;
        } catch (IOException e) {
            return null;
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
