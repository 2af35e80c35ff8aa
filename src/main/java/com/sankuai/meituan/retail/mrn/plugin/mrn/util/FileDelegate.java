package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Optional replacement for FileUtils2's plain java.io file access (for example for uri strings).
 * No delegate is installed unless setInstance is called; FileUtils2 then uses its own fallbacks.
 */
public abstract class FileDelegate {

    private static volatile FileDelegate instance;

    public static FileDelegate getInstance() {
        return instance;
    }

    public static void setInstance(FileDelegate delegate) {
        instance = delegate;
    }

    public abstract void init(Context context);

    public abstract InputStream openInputStream(String filePath, Context context) throws IOException;

    public abstract String getMimeType(String filePath, Context context);

    public abstract boolean exists(String filePath, Context context);

    public abstract long getSize(String filePath, Context context);

    public abstract String getFileName(String filePath, Context context);
}
