package com.meituan.android.pin.dynamic2;

/**
 * Basic information of a dynamically delivered file.
 */
public class FileBaseInfo {
    public String version;
}
