/*
 * Keeps print templates and their four preview files on external storage in step with server-sent
 * TemplateVo items. updateTemplate stores the item's id and MD5 values in PrintPreferences, then
 * hands each file to downloadTemplateFile. That method skips a file already present with a
 * matching MD5, or deletes it and queues a download through Callback2. A completed download is
 * checked by isTemplateFileValid, which deletes the file on a mismatch. A failed download is
 * retried once through downloadTemplate with a DownloadRetryCallback, while a timeout is only
 * reported.
 */
package com.sankuai.meituan.print.template;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.common.FileUtil2;
import com.sankuai.meituan.print.common.Md5Utils;
import com.sankuai.meituan.print.common.PrintLogger;
import com.sankuai.meituan.print.common.PrintPreferences;
import com.sankuai.meituan.print.network.template.TemplateVo;

import java.io.File;

public final class TemplateDownManager extends TemplateSPManager {

    public static final String TAG = "TemplateDownManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Highest template id passed to updateTemplate in this process; it starts at -1 on each class
     * load and only rises.
     */
    public static long maxTemplateId = -1L;

    static {
        Paladin.record(7698569626459802351L);
    }

    /**
     * Passes url, directory, two empty strings and a DownloadRetryCallback built from all five
     * values to the object returned by c.a(context); that callback later validates the file
     * against md5 and moves it to directory plus fileName.
     */
    public static void downloadTemplate(String url, String directory, String fileName, String md5, String templateId) {
        // When PatchProxy.isSupport reports a redirect for this method, the arguments go through
        // accessDispatch and the body below does not run; the same guard opens every method in
        // this class.
        if (PatchProxy.isSupport(new Object[]{url, directory, fileName, md5, templateId}, null, changeQuickRedirect, true, "797d25bf7174d8046cf2d2a730a95e05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, directory, fileName, md5, templateId}, null, changeQuickRedirect, true, "797d25bf7174d8046cf2d2a730a95e05");
        } else {
            com.meituan.android.downloadmanager.c.a(PrintSDK.getInstance().getConfig().getContext()).a(url, directory, "", "", new DownloadRetryCallback(url, directory, fileName, md5, templateId));
        }
    }

    /**
     * Compares the file's MD5 with md5 ignoring case, so "AB12" matches "ab12"; an empty hash, a
     * mismatch or a null md5 (equalsIgnoreCase(null) is false) all count as invalid.
     */
    public static boolean isTemplateFileValid(String path, String fileName, String md5, String newTemplateId) {
        if (PatchProxy.isSupport(new Object[]{path, fileName, md5, newTemplateId}, null, changeQuickRedirect, true, "79836aea7a281811e9a797feb05a136f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{path, fileName, md5, newTemplateId}, null, changeQuickRedirect, true, "79836aea7a281811e9a797feb05a136f");
        } else {
            String fileMd5 = Md5Utils.getFileMd5(path);
            if (TextUtils.isEmpty(fileMd5) || !fileMd5.equalsIgnoreCase(md5)) {
                // The file removed is the one named fileName under the external files dir plus the
                // template relative dir, built independently of path.
                File file = new File(PrintSDK.getInstance().getConfig().getContext().getExternalFilesDir(null) + TemplateSPManager.getTemplateRelativeDir() + fileName);
                if (file.exists()) {
                    file.delete();
                }
                return false;
            }
            PrintLogger.infoWithTag("TemplateDownManager", "checkFile success");
            return true;
        }
    }

    /**
     * A null item is ignored. All preference values are written before any download starts, so
     * they hold the item's MD5s even if a download later fails.
     */
    public static void updateTemplate(TemplateVo.TemplateItem templateItem) {
        if (PatchProxy.isSupport(new Object[]{templateItem}, null, changeQuickRedirect, true, "fadad3e17ae765caca08bf3c62dd4289", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{templateItem}, null, changeQuickRedirect, true, "fadad3e17ae765caca08bf3c62dd4289");
        } else if (templateItem != null) {
            TemplateSPManager.getUnionKey(templateItem.templateId);
            // Raises and persists the running maximum: with maxTemplateId at 42, an item with id
            // 17 stores 42 again, and an item with id 50 stores 50.
            maxTemplateId = Math.max(maxTemplateId, templateItem.templateId);
            PrintPreferences.getInstance().putLong(getTemplateIdMaxKey(), maxTemplateId);
            // Stored under a key derived from the id, with the id itself as the value.
            PrintPreferences.getInstance().putLong(TemplateSPManager.getTemplateIdKey(templateItem.templateId), templateItem.templateId);
            PrintPreferences.getInstance().putString(getTemplateMd5Key(templateItem.templateId), templateItem.md5);
            PrintPreferences.getInstance().putString(getPreview1Md5Key(templateItem.templateId), templateItem.preview1Md5);
            PrintPreferences.getInstance().putString(getPreview2Md5Key(templateItem.templateId), templateItem.preview2Md5);
            PrintPreferences.getInstance().putString(getPreview3Md5Key(templateItem.templateId), templateItem.preview3Md5);
            PrintPreferences.getInstance().putString(getPreview4Md5Key(templateItem.templateId), templateItem.preview4Md5);
            // Template file first, then the four previews, each with its own URL, MD5 and file
            // name. Every call passes the numeric id as a decimal string, e.g. 42 becomes "42",
            // for logs and events. Each call returns early on its own, so one file already present
            // does not stop the others.
            downloadTemplateFile(templateItem.url, templateItem.md5, getTemplatePathName(templateItem.templateId), templateItem.templateId + "");
            downloadTemplateFile(templateItem.preview1Url, templateItem.preview1Md5, getPreview1PathName(templateItem.templateId), templateItem.templateId + "");
            downloadTemplateFile(templateItem.preview2Url, templateItem.preview2Md5, getPreview2PathName(templateItem.templateId), templateItem.templateId + "");
            downloadTemplateFile(templateItem.preview3Url, templateItem.preview3Md5, getPreview3PathName(templateItem.templateId), templateItem.templateId + "");
            downloadTemplateFile(templateItem.preview4Url, templateItem.preview4Md5, getPreview4PathName(templateItem.templateId), templateItem.templateId + "");
        }
    }

    /**
     * Returns without downloading when external storage is not mounted, which is only logged, or
     * when the file at getTemplateDir() plus fileName already hashes to md5. Otherwise it deletes
     * any existing copy and queues a download whose listener validates and reports the result.
     */
    private static void downloadTemplateFile(final String url, final String md5, final String fileName, final String templateId) {
        Object[] objArr = {url, md5, fileName, templateId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6ca445e20e3faf468e9a3f099219eaee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6ca445e20e3faf468e9a3f099219eaee");
        } else if (!Environment.getExternalStorageState().equals("mounted")) {
            PrintLogger.infoWithTag("TemplateDownManager", "downloadTemplateFile fail sdCard not Exist url:" + url + " newTemplateId:" + templateId);
        } else {
            String path = getTemplateDir() + fileName;
            PrintLogger.debugWithTag("TemplateDownManager", "path: " + path);
            File file = new File(path);
            if (file.exists()) {
                String fileMd5 = Md5Utils.getFileMd5(path);
                // Same case-insensitive comparison as isTemplateFileValid; a matching copy is
                // reused and no listener is created or event sent.
                if (!TextUtils.isEmpty(fileMd5) && fileMd5.equalsIgnoreCase(md5)) {
                    PrintLogger.infoWithTag("TemplateDownManager", "download - file already exist, url:" + url + " newTemplateId:" + templateId + " path：" + path);
                    return;
                }
                // A copy with a wrong or empty hash is removed before the new download is queued.
                file.delete();
            }
            // The anonymous listener captures url, md5, fileName and templateId, so each
            // download's outcome is checked and reported against its own values.
            Callback2.ThreadCpuUsage threadCpuUsage = new Callback2.ThreadCpuUsage(Uri.parse(url), new Callback2.BackListCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onComplete(long downloadId, String fileUri) {
                    PrintLogger.infoWithTag("TemplateDownManager", "download onComplete fileUri:" + fileUri + " - url:" + url);
                    // The listener receives a URI string that is turned into a file path; an empty
                    // path means no validation and no success event.
                    String pathFromUri = FileUtil2.getPathFromUri(Uri.parse(fileUri));
                    if (!TextUtils.isEmpty(pathFromUri)) {
                        // An invalid file is deleted inside the check, and the success event is
                        // sent only for a valid file.
                        if (TemplateDownManager.isTemplateFileValid(pathFromUri, fileName, md5, templateId)) {
                            Sniffer.normal("business_print_sdk", "module_template_download", templateId);
                        }
                    }
                }

                // Progress is ignored.
                @Override
                public final void onProgress(long downloadId, int i, int i2) {
                }

                @Override
                public final void onFailed(long downloadId, int i) {
                    PrintLogger.infoWithTag("TemplateDownManager", "download onFailed reasonCode:" + i + " -downloadId:" + downloadId);
                    // The failure is reported with its reason code before the retry, which targets
                    // getTemplateDir(), the directory the existence check above used. A failure of
                    // that retry is reported by DownloadRetryCallback and starts no third attempt.
                    Sniffer.smell("business_print_sdk", "module_template_download", String.valueOf(i), "下载失败", "download onFailed url:" + url + " - newTemplateId :" + templateId + " - reasonCode：" + i);
                    // Retry through the download manager library
                    TemplateDownManager.downloadTemplate(url, TemplateSPManager.getTemplateDir(), fileName, md5, templateId);
                }

                @Override
                public final void onTimeout(long downloadId) {
                    // A timeout is only logged and reported; unlike onFailed it starts no retry.
                    PrintLogger.infoWithTag("TemplateDownManager", "download onTimeout url:" + url);
                    Sniffer.smell("business_print_sdk", "module_template_download", "onTimeout", "下载超时", "download onTimeout url:" + url + "- newTemplateId :" + templateId);
                }

                @Override
                public final void onStart(long downloadId) {
                    PrintLogger.infoWithTag("TemplateDownManager", "download onStart url:" + url);
                }
            });
            // Both flags are turned off for every template and preview download made here, before
            // the request is handed to download().
            threadCpuUsage.resumable = false;
            threadCpuUsage.allowMobile = false;
            // The destination is given as the template relative dir plus fileName, while the
            // existence check above built its path from getTemplateDir() plus fileName.
            Callback2.getInstance().download(threadCpuUsage, TemplateSPManager.getTemplateRelativeDir(), fileName);
        }
    }

    private static void startDownload(String url, String directory, String fileName, String md5, String newTemplateId) {
        if (PatchProxy.isSupport(new Object[]{url, directory, fileName, md5, newTemplateId}, null, changeQuickRedirect, true, "797d25bf7174d8046cf2d2a730a95e05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, directory, fileName, md5, newTemplateId}, null, changeQuickRedirect, true, "797d25bf7174d8046cf2d2a730a95e05");
        } else {
            com.meituan.android.downloadmanager.c.a(PrintSDK.getInstance().getConfig().getContext()).a(url, directory, "", "", new DownloadRetryCallback(url, directory, fileName, md5, newTemplateId));
        }
    }

    private static boolean checkTemplateFile(String path, String fileName, String md5, String newTemplateId) {
        if (PatchProxy.isSupport(new Object[]{path, fileName, md5, newTemplateId}, null, changeQuickRedirect, true, "79836aea7a281811e9a797feb05a136f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{path, fileName, md5, newTemplateId}, null, changeQuickRedirect, true, "79836aea7a281811e9a797feb05a136f");
        } else {
            String fileMd5 = Md5Utils.getFileMd5(path);
            if (TextUtils.isEmpty(fileMd5) || !fileMd5.equalsIgnoreCase(md5)) {
                File file = new File(PrintSDK.getInstance().getConfig().getContext().getExternalFilesDir(null) + TemplateSPManager.getTemplateRelativeDir() + fileName);
                if (file.exists()) {
                    file.delete();
                }
                return false;
            }
            PrintLogger.infoWithTag("TemplateDownManager", "checkFile success");
            return true;
        }
    }
}
