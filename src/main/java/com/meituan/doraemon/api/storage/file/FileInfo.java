/*
 * Holds a file's path, its size and its creation time as plain public fields.
 */
package com.meituan.doraemon.api.storage.file;

import com.meituan.android.paladin.b;

public class FileInfo {
    public String filePath;
    public int size;
    public String createTime;

    static {
        b.a("89a9375a8ca412d0af889b4f59432c76");
    }
}
