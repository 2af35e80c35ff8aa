package com.meituan.android.offline.utils.tar;

/**
 * One entry header of a tar archive read by TarInputStream.
 */
public class TarEntry {
    public String name;
    public long size;
    /** the header's type flag: '5' is a directory, '0' or NUL a regular file */
    public char typeFlag;

    public boolean isDirectory() {
        return typeFlag == '5' || (name != null && name.endsWith("/"));
    }
}
