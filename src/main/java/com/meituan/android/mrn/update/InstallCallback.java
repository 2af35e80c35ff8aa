/*
 * Callback contract for the stages of a bundle install: one method receives a download task that
 * is about to start, one receives the bundle's name, version and install type while it installs,
 * and one receives the final outcome. Each report is a holder class whose constructor copies its
 * arguments straight into public fields without checks, and those fields stay mutable after the
 * report is built.
 */
package com.meituan.android.mrn.update;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * bundle下载/解压各个环节的回调
 */
public interface InstallCallback {
    /**
     * 安装结果
     *
     * @param installResult install result
     */
    void notifyInstallResult(@NonNull InstallResult installResult);

    /**
     * 安装过程中bundle的状态
     *
     * @param bundleStatus status
     */
    void notifyBundleStatus(@NonNull BundleStatus bundleStatus);

    /**
     * 即将下载
     *
     * @param downloadTask 下载信息
     */
    void notifyDownloadTask(@NonNull DownloadTask downloadTask);

    /**
     * 安装成功或者失败结果
     */
    final class InstallResult {

        /**
         * success, retried and fromCache are independent flags, so any combination can be built,
         * such as a failed retry or a success served from cache.
         */
        public boolean success;

        public boolean retried;

        public boolean fromCache;

        public BundleInstallFailError failError;

        public String bundleName;

        /**
         * 安装目标bundle的版本
         */
        public String bundleVersion;

        public BundleInstallType installType;

        /**
         * Arguments run name, version, error, type, then success, retried, fromCache, which
         * differs from the field order; the three trailing booleans are positional and easy to
         * swap.
         */
        public InstallResult(String bundleName,
                             String bundleVersion,
                             BundleInstallFailError failError,
                             BundleInstallType installType,
                             boolean success, boolean retried, boolean fromCache) {
            this.bundleName = bundleName;
            this.bundleVersion = bundleVersion;
            this.failError = failError;
            this.installType = installType;
            this.success = success;
            this.retried = retried;
            this.fromCache = fromCache;
        }
    }

    /**
     * 安装过程中bundle的各种信息
     */
    final class BundleStatus {

        /**
         * 正在安装的bundle的名字
         */
        public String bundleName;

        /**
         * 版本
         */
        public String bundleVersion;

        public BundleInstallType installType;

        /**
         * Holds only identity and install type; success or failure is reported separately through
         * InstallResult.
         */
        public BundleStatus(String bundleName, String bundleVersion, BundleInstallType installType) {
            this.bundleName = bundleName;
            this.bundleVersion = bundleVersion;
            this.installType = installType;
        }
    }

    /**
     * 即将开始的下载任务
     */
    final class DownloadTask {
        /**
         * 目标下载的资源对象
         */
        public ResponseBundle bundle;

        public String bundleName;
        /**
         * bundle的版本
         */
        public String bundleVersion;

        public File file;
        /**
         * 下载的URL
         */
        public String downloadUrl;

        public BundleInstallType installType;

        public boolean forceUpdate;

        public boolean silent;

        public long timeoutMillis;
        /**
         * 当前任务的级别
         */
        public int priority;

        /**
         * 失败重试次数
         */
        public int retryCount;

        public boolean needsRestart;

        /**
         * The URL comes before the file here, though the fields declare file first; timeoutMillis,
         * priority and retryCount get no range check, so zero or negative values are stored as
         * given.
         */
        public DownloadTask(ResponseBundle bundle, String bundleName, String bundleVersion,
                            String downloadUrl, File file, BundleInstallType installType,
                            boolean forceUpdate, boolean silent, long timeoutMillis,
                            int priority, int retryCount, boolean needsRestart) {
            this.bundle = bundle;
            this.bundleName = bundleName;
            this.bundleVersion = bundleVersion;
            this.downloadUrl = downloadUrl;
            this.file = file;
            this.installType = installType;
            this.forceUpdate = forceUpdate;
            this.silent = silent;
            this.timeoutMillis = timeoutMillis;
            this.priority = priority;
            this.retryCount = retryCount;
            this.needsRestart = needsRestart;
        }
    }
}
