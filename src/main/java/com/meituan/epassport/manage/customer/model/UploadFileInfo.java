/*
 * Upload result holding a single FileInfo with an id, name and URL; all fields are public and
 * exposed through getters, with no setters.
 */
package com.meituan.epassport.manage.customer.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * function：上传文件结果返回体
 */
@Keep
public class UploadFileInfo implements Serializable {

    static {
        Paladin.record(-3614104005115693366L);
    }

    public FileInfo file;

    public FileInfo getFile() {
        return file;
    }


    /**
     * Non-static inner class, so each FileInfo holds a reference to its enclosing UploadFileInfo.
     */
    @Keep
    public class FileInfo implements Serializable {
        public String fileId;
        public String fileName;
        public String fileUrl;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }
        public String getFileId() {
            return fileId;
        }

    }
}
