/*
 * Response bean for getSavedFileList: fileList is an ArrayList of FileItem entries, each with a
 * path, size and save timestamp. The genericClass hint names FileItem as the element type, which
 * erasure removes from the ArrayList at run time.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * getSavedFileList 的返回结果
 */
@MsiSupport
public class GetSavedFileListResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7300582398768670633L);
    }

    /**
     * 文件列表
     */
    @MsiParamChecker(genericClass = FileItem.class)
    public ArrayList<FileItem> fileList;


    /**
     * Static nested, so items are created without a response instance.
     */
    @MsiSupport
    public static class FileItem {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 文件路径
         */
        public String filePath;

        /**
         * 文件大小
         */
        public long size;

        /**
         * 文件保存的时间戳
         */
        public long createTime;
    }
}
