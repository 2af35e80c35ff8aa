package com.meituan.android.mrn.update;

/**
 * Where a bundle download was started from; reported as its download type.
 */
public enum BundleSourceType {
    DOWNLOAD_DEFAULT("default"),
    DOWNLOAD_LOCAL("local"),
    DOWNLOAD_REMOTE("remote"),
    DOWNLOAD_ASYNC_UPDATE("asyncUpdate"),
    DOWNLOAD_TAG_HOMEPAGE("tagHomepage"),
    DOWNLOAD_TAG_OTHER("tagOther"),
    DOWNLOAD_OTHER("other");

    private final String downloadType;

    BundleSourceType(String downloadType) {
        this.downloadType = downloadType;
    }

    public String getDownloadType() {
        return downloadType;
    }
}
