package com.meituan.msi.provider;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.msi.log.MsiLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files of MSI APIs in the app's own directories, for containers that bring no storage of their
 * own: the base directory is files/msi (user files in its "usr" folder), the cache directory is
 * cache/msi and temporary files go to its "temp" folder. MSI paths map onto them as
 * msifile://tmp/… (temporary) and msifile://usr/… (user), the scheme of
 * {@link com.meituan.msi.util.file.MsiFileUtils}; file: urls and absolute paths stand for
 * themselves. (Shared-channel urls are resolved by wrapping a provider in
 * {@link ForwardingStorageProvider}.)
 */
public final class AppStorageProvider implements StorageProvider {

    private static final String TMP_DIR_PREFIX = "msifile://tmp/";
    private static final String USR_DIR_PREFIX = "msifile://usr/";
    private static final String FILE_PREFIX = "file:";
    private static final String TMP_PREFIX = "tmp_";

    private static volatile AppStorageProvider instance;

    private final Context context;

    private AppStorageProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AppStorageProvider get(Context context) {
        if (instance == null) {
            synchronized (AppStorageProvider.class) {
                if (instance == null) {
                    instance = new AppStorageProvider(context);
                }
            }
        }
        return instance;
    }

    private static File dir(File file) {
        if (!file.isDirectory() && !file.mkdirs()) {
            MsiLogger.log("cannot create " + file);
        }
        return file;
    }

    @Override
    public File getBaseDir() {
        return dir(new File(context.getFilesDir(), "msi"));
    }

    @Override
    public String getCacheDir() {
        return dir(new File(context.getCacheDir(), "msi")).getAbsolutePath();
    }

    @Override
    public String getTempDir() {
        return dir(new File(getCacheDir(), "temp")).getAbsolutePath();
    }

    @Override
    public String resolvePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith(TMP_DIR_PREFIX)) {
            return new File(getTempDir(), path.substring(TMP_DIR_PREFIX.length())).getAbsolutePath();
        }
        if (path.startsWith(USR_DIR_PREFIX)) {
            return new File(getUserDir(), path.substring(USR_DIR_PREFIX.length())).getAbsolutePath();
        }
        if (path.startsWith("file://")) {
            return path.substring("file://".length());
        }
        if (path.startsWith(FILE_PREFIX)) {
            return path.substring(FILE_PREFIX.length());
        }
        return path.startsWith("/") ? path : null;
    }

    /**
     * With flag 0 the name is marked as temporary ("a.txt" becomes "tmp_a.txt"); other flags
     * leave it as it is.
     */
    @Override
    public String resolvePathWithFlags(String path, int flags) {
        return flags == FLAG_NONE ? TMP_PREFIX + path : path;
    }

    @Override
    public String joinPath(String path1, String path2) {
        return new File(path1, path2).getPath();
    }

    @Override
    public String toUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String temp = getTempDir() + File.separator;
        if (path.startsWith(temp)) {
            return TMP_DIR_PREFIX + path.substring(temp.length());
        }
        String user = getUserDir() + File.separator;
        if (path.startsWith(user)) {
            return USR_DIR_PREFIX + path.substring(user.length());
        }
        return "file://" + path;
    }

    @Override
    public void writeFile(String path, String data) {
        String real = resolvePath(path);
        if (real == null) {
            MsiLogger.log("writeFile: unknown path " + path);
            return;
        }
        File file = new File(real);
        if (file.getParentFile() != null) {
            dir(file.getParentFile());
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            MsiLogger.log("writeFile failed: " + e);
        }
    }

    @Override
    public boolean exists(String path) {
        String real = resolvePath(path);
        return real != null && new File(real).exists();
    }

    @Override
    public boolean removeFile(String path) {
        String real = resolvePath(path);
        return real != null && new File(real).delete();
    }
}
