/*
 * Carries one retry request's URL, target directory, file name, expected MD5 and template id into
 * the callbacks of the object TemplateDownManager hands it to. On completion it validates the
 * downloaded file with TemplateDownManager.isTemplateFileValid. Only when a directory is set and
 * that check passes does it move the file to directory plus fileName and report a retry success
 * event. Failure and the b() callback each report an event tagged with the template id, and
 * progress is ignored.
 */
package com.sankuai.meituan.print.template;

import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.print.common.FileUtil2;
import com.sankuai.meituan.print.common.PrintLogger;

public final class DownloadRetryCallback implements com.meituan.android.downloadmanager.callback.a {
    public final String url;
    public final String directory;
    public final String fileName;
    public final String md5;
    public final String templateId;
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * All five values are fixed for the life of the instance, so each request needs its own
     * callback.
     */
    public DownloadRetryCallback(String url, String directory, String fileName, String md5, String templateId) {
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
        this.md5 = md5;
        this.templateId = templateId;
    }

    @Override
    public final void a(long downloadId) {
        PrintLogger.infoWithTag("TemplateDownManager", "download onLoadStart url:" + this.url);
    }

    @Override
    public final void a(String fileUri) {
        PrintLogger.infoWithTag(TemplateDownManager.TAG, "download onLoadComplete fileUri:" + fileUri + " - url:" + this.url);
        // With a null or empty directory nothing is validated or moved and no event is sent.
        if (!TextUtils.isEmpty(this.directory)) {
            if (TemplateDownManager.isTemplateFileValid(fileUri, this.fileName, this.md5, this.templateId)) {
                // Plain concatenation, so directory must end with a separator: "/t/" + "a.zip"
                // gives "/t/a.zip", but "/t" would give "/ta.zip".
                String newPath = this.directory + this.fileName;
                PrintLogger.infoWithTag(TemplateDownManager.TAG, "download onLoadComplete renameFileByTemplate oldPath:" + fileUri + ", newPath:" + newPath);
                FileUtil2.moveFile(fileUri, newPath);
                // Sent only when the file passed the check.
                Sniffer.normal("business_print_sdk", "module_template_download_retry", this.templateId);
            }
        }
    }

    @Override
    public final void a() {
        PrintLogger.infoWithTag("TemplateDownManager", "onLoadFailure");
        // Failure is only logged and reported here; no further download is started, so a file gets
        // at most this one retry after the first attempt's onFailed.
        Sniffer.smell("business_print_sdk", "module_template_download_retry", "", "下载失败", "download onLoadFailure url:" + this.url + " - newTemplateId :" + this.templateId);
    }

    @Override
    public final void a(long downloaded, long total) {
    }

    @Override
    public final void b() {
        PrintLogger.infoWithTag("TemplateDownManager", "download onLoadTimeOut url:" + this.url);
        Sniffer.smell("business_print_sdk", "module_template_download_retry", "onTimeout", "下载超时", "download onLoadTimeOut url:" + this.url + "- newTemplateId :" + this.templateId);
    }
}
