/*
 * Pairs a file's size with its name for DownloadCallback.onSuccess; the constructor takes the size
 * first and the name second, and both fields stay public and mutable.
 */
package com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class FileInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String fileName;
    public long fileSize;

    static {
        Paladin.record(-8256060103487205586L);
    }

    public FileInfo2(long fileSize, String fileName) {
        this.fileSize = fileSize;
        this.fileName = fileName;
    }
}
