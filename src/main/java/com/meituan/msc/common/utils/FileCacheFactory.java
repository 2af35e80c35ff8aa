package com.meituan.msc.common.utils;

import android.content.Context;

import com.meituan.dio.easy.DioFile;
import com.meituan.msc.modules.storage.FileCleaner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * File helpers of the renderer: named stylesheets read once from assets and kept, file contents
 * as text, MD5 of a file, and size-bounded cache directories.
 */
public final class FileCacheFactory {

    private static final Map<String, String> NAMED_FILES = new ConcurrentHashMap<>();

    private FileCacheFactory() {
    }

    /**
     * The asset named name (e.g. "blink-style", "user-agent-style") as text, read once and then
     * served from memory; null when it cannot be read.
     */
    public static String getString(Context context, String name) {
        String cached = NAMED_FILES.get(name);
        if (cached != null || context == null) {
            return cached;
        }
        String text = StreamUtils.readAssetText(context, name);
        if (text != null) {
            NAMED_FILES.put(name, text);
        }
        return text;
    }

    public static String readString(Context context, String name) {
        return getString(context, name);
    }

    public static String loadText(Context context, String name) {
        return getString(context, name);
    }

    /**
     * The whole file as UTF-8 text.
     */
    public static String readAsString(DioFile file) throws IOException {
        return new String(file.getData(), StandardCharsets.UTF_8);
    }

    public static String readFile(DioFile file) throws IOException {
        return readAsString(file);
    }

    /**
     * Lower-case hex MD5 of the file's bytes, or null when it cannot be read.
     */
    public static String getMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream input = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            input = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(input);
        }
    }

    public static FileCleaner create(File dir, long maxSize) {
        return create(dir, null, maxSize);
    }

    /**
     * Cleans dir down to maxSize bytes, deleting the oldest files first; with a prefix only files
     * whose names start with it are counted and deleted. The cleaner holds the size before
     * (totalSize) and after (maxSize) the clean.
     */
    public static FileCleaner create(File dir, String prefix, long maxSize) {
        List<File> files = new ArrayList<>();
        collectFiles(dir, prefix, files);
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        FileCleaner cleaner = new FileCleaner();
        cleaner.totalSize = total;
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long remaining = total;
        for (File file : files) {
            if (remaining <= maxSize) {
                break;
            }
            long size = file.length();
            if (file.delete()) {
                remaining -= size;
            }
        }
        cleaner.maxSize = remaining;
        return cleaner;
    }

    private static void collectFiles(File dir, String prefix, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, prefix, out);
            } else if (prefix == null || child.getName().startsWith(prefix)) {
                out.add(child);
            }
        }
    }
}
