/*
 * Response bean for readZipEntry: entries maps each key to a FileItem carrying data, typed as
 * Object, and an errMsg, so each key can carry its own result or error.
 */
package com.meituan.msi.api.file;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

/**
 * readZipEntry返回结果
 */
@MsiSupport
public class ReadZipEntryResponse {

    static {
        Paladin.record(6564871297048001482L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 资源键名到文件数据对象的映射表
     */
    public HashMap<String, FileItem> entries;

    @MsiSupport
    public static class FileItem {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 文件数据内容
         */
        public Object data;

        /**
         * 错误信息
         */
        public String errMsg;
    }
}
