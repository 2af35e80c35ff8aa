/*
 * Describes one downloaded cache file: its index key, source url, etag, md5, bundle version and
 * expiry, plus the final path and the temporary path used while downloading. Times are kept as
 * strings, so nothing here parses or compares them. hasCachedFile checks the disk for usable bytes
 * and prefers the final file over the temporary one.
 */
package com.sankuai.waimai.mach.manager.cache;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.utils.StringUtils2;

import java.io.File;

/**
 * 缓存文件
 */
public final class CacheFiles {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(481364985909955956L);
    }


    /**
     * 缓存文件索引
     */
    public String key;
    /**
     * 文件地址
     */
    public String url;
    /**
     * etag
     */
    public String etag;
    /**
     * 文件地址
     */
    public String filePath;
    /**
     * 下载中的临时文件地址
     */
    public String tempFilePath;
    /**
     * 文件最后修改时间
     */
    public String lastModified;
    /**
     * 文件Md5
     */
    public String md5;
    /**
     * bundle版本号
     */
    public String version;
    /**
     * 截止时间
     */
    public String expireTime;

    private String getKey() {
        return key;
    }

    private void setKey(String key) {
        this.key = key;
    }

    private String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private String getEtag() {
        return etag;
    }

    private void setEtag(String etag) {
        this.etag = etag;
    }

    private String getFilePath() {
        return filePath;
    }

    private void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getTempFilePath() {
        return tempFilePath;
    }

    private void setTempFilePath(String tempFilePath) {
        this.tempFilePath = tempFilePath;
    }

    private void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    private String getLastModified() {
        return lastModified;
    }

    private void setMd5(String md5) {
        this.md5 = md5;
    }

    private String getVersion() {
        return version;
    }

    private void setVersion(String version) {
        this.version = version;
    }

    private String getExpireTime() {
        return expireTime;
    }

    private void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    private boolean hasCachedFile() {
        // When a patch is registered for this method, its dispatched result is returned and the
        // disk checks below are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb63c8e9acd2b6849cc08ab871192699", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb63c8e9acd2b6849cc08ab871192699");
        }

        // The final file wins: if it exists as a regular file, its length alone decides the
        // result, so an empty final file returns false without looking at the temporary file.
        if (!StringUtils2.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                // 有缓存文件
                return file.length() > 0;
            }
        }
        // Reached only when filePath is empty, missing or a directory; a non-empty partial
        // download then counts as cached, e.g. a 4096-byte temporary file returns true.
        if (!StringUtils2.isEmpty(tempFilePath)) {
            File file = new File(tempFilePath);
            if (file.exists() && file.isFile()) {
                // 缓存文件下载中
                return file.length() > 0;
            }
        }
        // Neither path names an existing regular file, which includes the case where both paths
        // are empty.
        return false;
    }
}
