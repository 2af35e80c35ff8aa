package com.meituan.msi.api.diskinfo;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getDiskInfo 返回值, all sizes in KB.
 */
@MsiSupport
public class DiskInfoResponse {
    public long totalSpace;
    public long usedSpace;
    public long appSize;
    public long cacheSize;
}
