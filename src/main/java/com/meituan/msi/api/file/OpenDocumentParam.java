package com.meituan.msi.api.file;

import com.meituan.msi.annotations.MsiSupport;

/**
 * openDocument 入参: the file to open and, optionally, its type (extension without the dot).
 */
@MsiSupport
public class OpenDocumentParam {
    public String filePath;
    public String fileType;
}
