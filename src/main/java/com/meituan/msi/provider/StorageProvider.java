package com.meituan.msi.provider;

import java.io.File;

/**
 * 存储能力 Provider
 * 提供路径解析、文件操作、目录管理等存储相关能力
 */
public interface StorageProvider extends DataProvider {
    
    /** 默认标志 */
    int FLAG_NONE = 0;
    
    // ========== 路径解析 ==========
    
    /**
     * 解析路径
     * @param path 路径
     * @return 解析后的真实路径
     */
    String resolvePath(String path);
    
    /**
     * 解析路径
     * @param path 原始路径
     * @param flags 处理标志
     * @return 解析后的真实路径
     */
    String resolvePathWithFlags(String path, int flags);
    
    /**
     * 获取本地基础目录
     * @return 基础目录
     */
    File getBaseDir();
    
    /**
     * 获取缓存目录
     * @return 缓存目录
     */
    String getCacheDir();
    
    /**
     * 获取临时目录
     * @return 临时目录
     */
    String getTempDir();
    
    /**
     * 拼接路径
     * @param path1 第一路径
     * @param path2 第二路径
     * @return 拼接后的路径
     */
    String joinPath(String path1, String path2);
    
    /**
     * 路径转 URL 格式
     * @param path 路径
     * @return URL
     */
    String toUrl(String path);

    // ========== 文件操作 ==========

    /**
     * 写入文件
     * @param path 文件路径
     * @param data 数据
     */
    void writeFile(String path, String data);

    /**
     * 检查文件是否存在
     * @param path 文件路径
     * @return 是否存在
     */
    boolean exists(String path);

    /**
     * 删除文件
     * @param path 文件路径
     * @return 是否删除成功
     */
    boolean removeFile(String path);

    // ========== 便捷方法 ==========

    /**
     * Real path of an MSI path; the same as {@link #resolvePath(String)}.
     */
    @Override
    default String getRealPath(String path) {
        return resolvePath(path);
    }

    /**
     * Real path of an MSI path; the same as {@link #resolvePath(String)}.
     */
    default String toRealPath(String path) {
        return resolvePath(path);
    }

    /**
     * Local file path of an MSI path; the same as {@link #resolvePath(String)}.
     */
    default String getLocalPath(String path) {
        return resolvePath(path);
    }

    /**
     * Directory for the user's own files: "usr" in the base directory.
     */
    default String getUserDir() {
        File base = getBaseDir();
        return base == null ? null : new File(base, "usr").getAbsolutePath();
    }

    /**
     * Name for a new file in the temporary directory, built by {@link #resolvePathWithFlags}.
     */
    default String getTempFileName(String name, int flags) {
        return resolvePathWithFlags(name, flags);
    }

    /**
     * URL of a file in the temporary directory.
     */
    default String getTempFilePath(String fileName) {
        return toUrl(new File(getTempDir(), fileName).getAbsolutePath());
    }

    /**
     * URL of a folder in the temporary directory.
     */
    default String toTempPath(String folder) {
        return toUrl(new File(getTempDir(), folder).getAbsolutePath());
    }
}
