/*
 * Writes a single file or a whole directory tree into a zip archive, naming each entry relative to
 * the source's parent directory. zipFile opens the output stream and addToZip recurses through
 * directories, writing one entry per file. The stream is finished and then closed in a finally
 * block, so it is closed even when writing fails.
 */
package com.sankuai.wme;

import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    static {
        Paladin.record(-8633265533206151098L);
    }

    private static void zipFile(String srcFile, final String unzipPath) throws Exception {

        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(unzipPath));
        try {
            File file = new File(srcFile);
            // For example, srcFile /data/logs gives dir /data/ and a first name of logs, so
            // entries read logs/a.txt rather than absolute paths.
            String dir = file.getParent() + File.separator;
            addToZip(dir, file.getName(), out);
            out.finish();//完成 Zip 写入，但是不会关闭流
        } finally {
            out.close();
        }
    }

    private static void addToZip(String dir, String fileName, ZipOutputStream out) throws Exception {
        if (out == null) {
            return;
        }

        File file = new File(dir + fileName);
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(fileName);
            FileInputStream inputStream = new FileInputStream(file);
            try {
                out.putNextEntry(zipEntry);

                int len;
                byte[] buffer = new byte[4096];

                // Copies in 4096-byte chunks until read returns -1. The input file is closed in
                // finally even if writing throws.
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }

                out.closeEntry();
            } finally {
                inputStream.close();
            }
        } else {
            String fileList[] = file.list();

            // An empty directory would otherwise leave nothing in the archive, so it gets its own
            // entry whose name ends in File.separator.
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                out.putNextEntry(zipEntry);
                out.closeEntry();
            }

            for (int i = 0; i < fileList.length; i++) {
                // Each child name is built with "/" and keeps the same dir prefix, so every
                // recursive call rebuilds the full path as dir plus the relative name.
                addToZip(dir, fileName + "/" + fileList[i], out);
            }
        }
    }
}
