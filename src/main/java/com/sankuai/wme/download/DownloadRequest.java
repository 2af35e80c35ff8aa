/*
 * Holds the parameters of one download: url, optional suffix, file name, title, target directory
 * and listener. The fields are public and are read directly by WmeDownloadManager and
 * DownloadedFileLocator. Calling start hands the request to the shared manager.
 */
package com.sankuai.wme.download;

import android.content.Context;

import com.meituan.android.paladin.Paladin;

public final class DownloadRequest {

    static {
        Paladin.record(-5986170964467289105L);
    }

    public String url;//要下载的url
    public String fileSuffix;//文件后缀名，如果url中没有包含后缀名，这里需要再次补充
    public String fileName;
    public String title;//下载标题
    public String directory;//下载到哪个目录
    public DownloadListener2 listener;

    private DownloadRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    private DownloadRequest setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
        return this;
    }

    private DownloadRequest setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    private DownloadRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    private DownloadRequest setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    private DownloadRequest setListener(DownloadListener2 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The manager first looks for an already downloaded copy and only starts a network download if
     * none exists.
     */
    public void start(Context context) {
        WmeDownloadManager.getInstance().startDownload(context, this);
    }
}
