/*
 * Helpers for bundle files. They label a BundleInfo as name@version, read a file as text, bytes or
 * a Gson-parsed object, copy an asset out to a file, and unzip an asset or a stream into a folder.
 * Most failures are swallowed and come back as null or a skipped step. unzipAsset lets a failure
 * to open the asset reach its caller. Both unzip paths rely on isInsideFolder and ensureDirectory,
 * and neither overwrites a file that already exists.
 */
package com.sankuai.waimai.alita.bundle;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.alita.bundle.download.update.BundleInfo;
import com.sankuai.waimai.alita.core.utils.AlitaLog;
import com.sankuai.wme.utils.GsonProvider2;
import com.sankuai.waimai.alita.core.utils.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Bundle 文件的工具类
 */
public final class BundleFileUtils {
    /**
     * Size in bytes (10240) of the copy buffer each unzip method uses per entry.
     */
    public static final int BUFFER_SIZE = 1024 * 10;

    static {
        Paladin.record(8624339010809176507L);
    }

    public static String describeBundle(BundleInfo bundle) {
        return bundle.getName() + "@" + resolveBundleVersion(bundle);
    }

    /**
     * The bundle version wins over the plain version, and an empty string counts as absent.
     */
    public static String resolveBundleVersion(BundleInfo bundle) {
        if (!TextUtils.isEmpty(bundle.getBundleVersion())) {
            return bundle.getBundleVersion();
        }
        if (!TextUtils.isEmpty(bundle.getVersion())) {
            return bundle.getVersion();
        }
        return null;
    }

    /**
     * 将输入流的内容转换成 String
     */
    private static String readStreamToString(InputStream bis) throws IOException {
        //建立缓冲读取
        BufferedReader reader = new BufferedReader(new InputStreamReader(bis));
        StringBuilder sb = new StringBuilder();
        String tmpStr;
        while ((tmpStr = reader.readLine()) != null) {
            // Every line gets "\n" appended, the last one included, so "\r\n" endings become "\n"
            // and the result ends with a newline.
            sb.append(tmpStr).append("\n");
        }

        // Closing the reader also closes the stream passed in.
        reader.close();
        return sb.toString();
    }

    public static String readFileToString(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        FileInputStream inputStream = null;
        try {
            File file = new File(filePath);
            inputStream = new FileInputStream(file);

            // A missing or unreadable file is logged and gives null, and the finally block closes
            // the stream either way.
            return readStreamToString(inputStream);
        } catch (IOException e) {
            AlitaLog.log(e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // do nothing.
                }
            }
        }
        return null;
    }

    /**
     * Only IOException is caught. Gson's own parse exceptions are runtime exceptions and reach the
     * caller.
     */
    private static <T> T readJsonFile(String filePath, Class<T> clz) {
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            File file = new File(filePath);
            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream);

            return GsonProvider2.getGson().fromJson(inputStreamReader, clz);
        } catch (IOException e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // do nothing.
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    // do nothing.
                }
            }
        }
    }

    /**
     * The same string names both the asset and the output file, so a relative path resolves
     * against the process working directory. Any exception stops the copy silently, and a partial
     * file may be left behind.
     */
    private static void copyAssetToFile(AssetManager assets, String srcFilePath) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = assets.open(Paladin.trace(srcFilePath));

            os = new FileOutputStream(srcFilePath);
            byte[] buffer = new byte[1024];
            int temp;
            while ((temp = is.read(buffer)) != -1) {
                os.write(buffer, 0, temp);
            }
            os.flush();
        } catch (Exception e) {
            // do nothing.
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
        }
    }

    private static void unzipAsset(AssetManager assets, String fileName, String destinationFolder)
            throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = assets.open(Paladin.trace(fileName));
            // The destination root is created before any entry is read, so single-file archives
            // have a folder to land in.
            ensureDirectory(destinationFolder, "");

            ZipInputStream zis = null;
            try {
                zis = new ZipInputStream(inputStream);

                ZipEntry ze;
                byte[] buffer = new byte[BUFFER_SIZE];
                int count;

                // For each entry: log it, skip it if it would land outside the folder, create it
                // if it is a directory, and write it only if it is a new file.
                while ((ze = zis.getNextEntry()) != null) {
                    AlitaLog.log("Unzipping " + ze.getName());

                    // 跳过解压后会落在目标目录之外的条目
                    if (!isInsideFolder(destinationFolder, ze.getName())) {
                        continue;
                    }

                    if (ze.isDirectory()) {
                        ensureDirectory(destinationFolder, ze.getName());
                        continue;
                    }

                    File destinationFile = new File(destinationFolder, ze.getName());
                    // A file that already exists is left as it is. Its bytes are skipped when
                    // getNextEntry moves on.
                    if (!destinationFile.exists()) {
                        if (destinationFile.createNewFile()) {
                            FileOutputStream out = new FileOutputStream(destinationFile);
                            while ((count = zis.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                            }
                            zis.closeEntry();
                            out.close();
                        } else {
                            AlitaLog.log("Failed to create file " + destinationFile.getName());
                        }
                    }
                }
            } catch (Exception ex) {
                // do nothing.
            } finally {
                if (zis != null) {
                    try {
                        zis.close();
                    } catch (IOException e) {
                        // do nothing.
                    }
                }
            }
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Works like unzipAsset on a stream the caller supplies, but catches everything. Closing the
     * ZipInputStream also closes that stream, and an error midway keeps the entries already
     * written.
     */
    private static void unzipStream(InputStream inputStream, String destinationFolder) {
        ensureDirectory(destinationFolder, "");

        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(inputStream);

            ZipEntry ze;
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;

            while ((ze = zis.getNextEntry()) != null) {
                AlitaLog.log("Unzipping " + ze.getName());

                // 跳过解压后会落在目标目录之外的条目
                if (!isInsideFolder(destinationFolder, ze.getName())) {
                    continue;
                }

                if (ze.isDirectory()) {
                    ensureDirectory(destinationFolder, ze.getName());
                    continue;
                }

                File destinationFile = new File(destinationFolder, ze.getName());
                if (!destinationFile.exists()) {
                    if (destinationFile.createNewFile()) {
                        FileOutputStream out = new FileOutputStream(destinationFile);
                        while ((count = zis.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }
                        zis.closeEntry();
                        out.close();
                    } else {
                        AlitaLog.log("Failed to create file " + destinationFile.getName());
                    }
                }
            }
        } catch (Exception ex) {
            // do nothing.
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    // do nothing.
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks. With folder "/data/b", entry "a/c.js" gives
     * "/data/b/a/c.js" and passes, while "../x" gives "/data/x" and fails. The appended separator
     * keeps "/data/bad" from matching "/data/b". An IOException counts as outside, so the entry is
     * skipped.
     */
    private static boolean isInsideFolder(String folder, String entryName) {
        try {
            String base = new File(folder, "").getCanonicalPath();
            String target = new File(folder, entryName).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * An empty parent does nothing. The mkdirs result is ignored, so a failure only shows up
     * later, when creating a file in that folder fails.
     */
    private static void ensureDirectory(String parent, String dir) {
        if (!TextUtils.isEmpty(parent)) {
            File destinationDir = new File(parent, dir);
            if (!destinationDir.isDirectory()) {
                //noinspection ResultOfMethodCallIgnored
                destinationDir.mkdirs();
            }
        }
    }

    private static byte[] readFileBytesRaf(File file) {
        RandomAccessFile rf = null;
        byte[] result = null;
        try {
            rf = new RandomAccessFile(file, "r");
            // The array is sized from the file length cast to int and filled by a single read. Any
            // Throwable, OutOfMemoryError included, prints a stack trace and gives null.
            byte[] readByte = new byte[(int) rf.length()];
            rf.read(readByte);
            result = readByte;
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            result = null;
        } finally {
            if (rf != null) {
                try {
                    rf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private static byte[] readFileBytes(File file) {
        byte[] ret = null;
        InputStream is = null;
        StringBuilder sb = new StringBuilder();
        try {
            long length = file.length();
            sb.append("file length:").append(length);
            ret = new byte[(int) length];
            is = new FileInputStream(file);
            // If one read returns fewer bytes than the recorded length, the result becomes null.
            // An empty file reads 0 of 0 bytes and returns an empty array.
            if (is.read(ret) != ret.length) {
                ret = null;
            }
        } catch (Exception e) {

        } catch (OutOfMemoryError e) {
            // out of memory
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    // do nothing.
                }
            }
        }
        return ret;
    }
}
