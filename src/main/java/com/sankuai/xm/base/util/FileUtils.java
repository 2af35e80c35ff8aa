package com.sankuai.xm.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers of the SDK: paths, existence and size, streams, copy and move, and the names of
 * cached downloads.
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 8192;

    /**
     * Joins a folder and a name with exactly one separator between them.
     */
    public static String makePath(String folder, String name) {
        if (TextUtils.isEmpty(folder)) {
            return name;
        }
        if (TextUtils.isEmpty(name)) {
            return folder;
        }
        boolean folderEnds = folder.endsWith(File.separator);
        boolean nameStarts = name.startsWith(File.separator);
        if (folderEnds && nameStarts) {
            return folder + name.substring(1);
        }
        if (folderEnds || nameStarts) {
            return folder + name;
        }
        return folder + File.separator + name;
    }

    /**
     * The name a download of the url is cached under: the MD5 of the url in hex.
     */
    public static String getCacheFileName(String url) {
        if (url == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return name.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }

    /**
     * A size for people: "512B", "1.5KB", "2.3MB", "1.1GB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024.0 * 1024 * 1024));
    }

    /**
     * The MIME type for the extension of the name, or "" when unknown.
     */
    public static String getMimeType(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
        return type == null ? "" : type;
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static long length(String path) {
        return TextUtils.isEmpty(path) ? 0 : new File(path).length();
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /**
     * Deletes the file; true also when there was none.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * Deletes the file or the folder with all it holds.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    /**
     * Creates the file and its folders; true when the file exists afterwards.
     */
    public static boolean createNewFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The folder under the temporary folder of the process (the app's cache folder on a device),
     * created when missing.
     */
    public static File createCacheFile(String relativePath) {
        File file = new File(System.getProperty("java.io.tmpdir"), relativePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The folder the SDK logs into, under the app's files.
     */
    public static String getSDKDefaultLogDir(Context context) {
        return makePath(context.getFilesDir().getAbsolutePath(), "elephant/log/");
    }

    /**
     * The file path of a file: or content: uri, or null when it has none.
     */
    public static String compatPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) || context == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static InputStream inputStream(String path) throws FileNotFoundException {
        return new FileInputStream(path);
    }

    public static OutputStream outputStream(String path) throws FileNotFoundException {
        return outputStream(path, false);
    }

    public static OutputStream outputStream(String path, boolean append) throws FileNotFoundException {
        return new FileOutputStream(path, append);
    }

    /**
     * The UTF-8 text of the file, or "" when it cannot be read.
     */
    public static String readFile(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            char[] buffer = new char[BUFFER_SIZE];
            int read;
            while ((read = reader.read(buffer)) > 0) {
                text.append(buffer, 0, read);
            }
        } catch (IOException e) {
            return "";
        }
        return text.toString();
    }

    /**
     * Writes the text as UTF-8, after the content when append; true on success.
     */
    public static boolean writeFile(File file, String text, boolean append) {
        if (file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(text == null ? "" : text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(String from, String to) {
        return copy(from, to, false);
    }

    /**
     * Moves the file: its content replaces the target, or is added after the target's content
     * when append; the source is then deleted.
     */
    public static boolean moveFile(String from, String to, boolean append) {
        if (!copy(from, to, append)) {
            return false;
        }
        new File(from).delete();
        return true;
    }

    private static boolean copy(String from, String to, boolean append) {
        if (!isFileExist(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target, append)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The files in the folder, oldest first.
     */
    public static List<File> sortFiles(String folder) {
        if (TextUtils.isEmpty(folder)) {
            return new ArrayList<>();
        }
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        return list;
    }

    /**
     * The bytes used by the files in the folder and its sub folders.
     */
    public static long getFolderUsedSize(File folder) {
        if (folder == null || !folder.exists()) {
            return 0;
        }
        if (folder.isFile()) {
            return folder.length();
        }
        long size = 0;
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderUsedSize(child);
            }
        }
        return size;
    }

    /**
     * Zips the file, or the files of the folder, at source into zipPath.
     */
    public static boolean zipMultiFile(String zipPath, String source) {
        File src = new File(source);
        if (!src.exists()) {
            return false;
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            addToZip(zip, src, src.getName());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void addToZip(ZipOutputStream zip, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    addToZip(zip, child, name + "/" + child.getName());
                }
            }
            return;
        }
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) > 0) {
                zip.write(buffer, 0, read);
            }
        }
        zip.closeEntry();
    }
}
