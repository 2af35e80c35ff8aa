/*
 * Response bean for getFilesInfo: a list of FileInfo entries, each pairing a path with its size.
 * FileInfo is a static nested class, so entries are built without an outer response instance.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 调用 getFilesInfo 的返回结果
 */
@MsiSupport
public class GetFilesInfoResponse {

    static {
        Paladin.record(9040255477911169341L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 文件列表
     */
    public List<FileInfo> fileList;
    @MsiSupport
    public static class FileInfo {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The only constructor, so every entry is created with both its path and its size.
         */
        public FileInfo(String path, long size) {
            this.path = path;
            this.size = size;
        }

        /**
         * 文件路径
         */
        public String path;

        /**
         * 文件大小
         */
        public long size;
    }
}
