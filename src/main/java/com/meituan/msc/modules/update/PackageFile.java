/*
 * Pairs a package file with optional package metadata and a name; the file-only constructor leaves
 * both null.
 */
package com.meituan.msc.modules.update;

import com.meituan.dio.easy.DioFile;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

/**
 * Msc源码-包文件
 */
public final class PackageFile {

    public String name;
    public PackageInfoWrapper packageInfo;
    public DioFile file;

    public PackageFile(PackageInfoWrapper packageInfo, DioFile file, String name) {
        this.packageInfo = packageInfo;
        this.file = file;
        this.name = name;
    }

    public PackageFile(DioFile file) {
        this.file = file;
    }

    private String getPackageName() {
        // The metadata name is preferred, then the file's own name, and null is returned when both
        // are absent.
        if (packageInfo != null) {
            return packageInfo.getPackageName();
        } else if (file != null) {
            return file.getName();
        }
        return null;
    }
}
