/*
 * Keeps a per-account print template and its preview images on external storage in step with the
 * server. downloadTemplate sends the locally held template id, or "0" when the local template file
 * is missing or its MD5 differs from the stored one. A response whose printCode equals
 * PRINT_CODE_CHECK makes checkTemplate store each expected MD5 in SpManager and start one
 * downloadTemplateFile per file. Each file that matches its MD5 sets its entry in a shared flag
 * map to 1, and onTemplateDownloaded saves the new template id only once every entry is 1. The
 * static currentTask callback is notified and cleared when a download completes, is canceled or
 * fails.
 */
package com.sankuai.wme.printer.template.util;

import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.print.PrintTemplateCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DownloadManager2;
import com.sankuai.wme.utils.FileMd5Util;
import com.sankuai.wme.utils.FileUtil2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class TemplateUtil {

    public static final String TAG = "TemplateUtil";
    /**
     * Server printCode value that means new files must be fetched; it is also sent as the first
     * request argument.
     */
    public static final int PRINT_CODE_CHECK = 1;
    /**
     * Appended to the app's external files directory; every template and preview file is stored
     * directly inside it under its key.
     */
    public static final String TEMPLATE_DIR = "/meituanwaimaibussiness/template/";
    /**
     * Each *_KEY constant is a prefix; the getters append PoiLicenseHelper.getAccountId(), so an
     * account id of 123 turns TEMPLATE_KEY into "TEMPLATE123" and keeps accounts apart. The
     * template and preview keys double as file name and flag-map key, while the MD5 and id keys
     * are SpManager keys.
     */
    public static final String NEW_TEMPLATE_ID_KEY = "NEW_TEMPLATE_ID";
    public static final String NEW_TEMPLATE_SUPER_ID_KEY = "NEW_TEMPLATE_SUPER_ID";
    public static final String TEMPLATE_KEY = "TEMPLATE";
    public static final String TEMPLATE_MD5_KEY = "TEMPLATE_MD5";
    public static final String TEMPLATE_SUPER_KEY = "TEMPLATE_SUPER";
    public static final String TEMPLATE_SUPER_MD5_KEY = "TEMPLATE_SUPER_MD5";
    public static final String PREVIEW_BUSINESS_KEY = "PREVIEW_BUSINESS";
    public static final String PREVIEW_BUSINESS_MD5_KEY = "PREVIEW_BUSINESS_MD5";
    public static final String PREVIEW_SUPER_BUSINESS_KEY = "PREVIEW_SUPER_BUSINESS";
    public static final String PREVIEW_SUPER_BUSINESS_MD5_KEY = "PREVIEW_SUPER_BUSINESS_MD5";
    public static final String PREVIEW_COOKER_KEY = "PREVIEW_COOKER";
    public static final String PREVIEW_COOKER_MD5_KEY = "PREVIEW_COOKER_MD5";
    public static final String PREVIEW_PICKER_KEY = "PREVIEW_PICKER";
    public static final String PREVIEW_PICKER_MD5_KEY = "PREVIEW_PICKER_MD5";
    public static final String PREVIEW_CUSTOMER_KEY = "PREVIEW_CUSTOMER";
    public static final String PREVIEW_CUSTOMER_MD5_KEY = "PREVIEW_CUSTOMER_MD5";
    public static final String PREVIEW_SUPER_CUSTOMER_KEY = "PREVIEW_SUPER_CUSTOMER";
    public static final String PREVIEW_SUPER_CUSTOMER_MD5_KEY = "PREVIEW_SUPER_CUSTOMER_MD5";
    public static final String PREVIEW_RIDER_KEY = "PREVIEW_RIDER";
    public static final String PREVIEW_RIDER_MD5_KEY = "PREVIEW_RIDER_MD5";
    public static final String PREVIEW_SUPER_RIDER_KEY = "PREVIEW_SUPER_RIDER";
    public static final String PREVIEW_SUPER_RIDER_MD5_KEY = "PREVIEW_SUPER_RIDER_MD5";

    public static final String TEMPLATE_SETTING_SUPER_KEY = "TEMPLATE_SETTING_SUPER";

    /**
     * Callback waiting on the template; set by startPrintTask and reset to null by
     * releaseCurrentTask after any one download completes, is canceled or fails.
     */
    public static PrintTemplateCallback currentTask;

    /**
     * Reacts to the check response. It returns early when data is null and does nothing unless
     * printCode equals PRINT_CODE_CHECK. fileFlags is created fresh per call, so the five
     * downloads of one response share one map, and a later response starts a new one.
     */
    private static void checkTemplate(@NonNull PrintTemplateCheckBean templateCheckBean) {
        Map<String, Integer> fileFlags = new HashMap<>();
        if(templateCheckBean.data == null) {
            return;
        }
        int printCode = templateCheckBean.data.printCode;
        String templateUrl = templateCheckBean.data.templateUrl;
        String templateMd5 = templateCheckBean.data.templateMd5;
        String previewBusinessUrl = templateCheckBean.data.preview1Url;
        String previewBusinessMd5 = templateCheckBean.data.preview1Md5;
        String previewCookerUrl = templateCheckBean.data.preview2Url;
        String previewCookerMd5 = templateCheckBean.data.preview2Md5;
        String previewCustomerUrl = templateCheckBean.data.preview3Url;
        String previewCustomerMd5 = templateCheckBean.data.preview3Md5;
        String previewRiderUrl = templateCheckBean.data.preview4Url;
        String previewRiderMd5 = templateCheckBean.data.preview4Md5;
        // Carried as a string through every download callback and saved only when all five files
        // verify.
        String newTemplateId = String.valueOf(templateCheckBean.data.newTemplateId);
        AppLogger.logInfo(TAG, "printCode: " + printCode + " - newTemplateId：" + templateCheckBean.data.newTemplateId);
        // All five entries are seeded with 0 before any download starts. Otherwise a file already
        // on disk could set its flag to 1 while the others are still absent from the map, and
        // onTemplateDownloaded would see an all-ones map and save the id early.
        if(printCode == PRINT_CODE_CHECK) {
            //有新模板，全部下载
            fileFlags.put(getTemplateKey(), 0);
            fileFlags.put(getPreviewBusinessKey(), 0);
            fileFlags.put(getPreviewCookerKey(), 0);
            fileFlags.put(getPreviewRiderKey(), 0);
            fileFlags.put(getPreviewCustomerKey(), 0);
            //模板
            SpManager.getInstance().putString(getTemplateMd5Key(), templateMd5);
            // The template MD5 was just stored in SpManager; downloadTemplate later compares the
            // local file against that value to decide whether to send the saved id or "0".
            downloadTemplateFile(templateUrl, templateMd5, TemplateUtil.getTemplateKey(), newTemplateId, fileFlags);
            //预览图
            SpManager.getInstance().putString(getPreviewBusinessMd5Key(), previewBusinessMd5);
            downloadTemplateFile(previewBusinessUrl, previewBusinessMd5, getPreviewBusinessKey(), newTemplateId, fileFlags);
            SpManager.getInstance().putString(getPreviewCookerMd5Key(), previewCookerMd5);
            downloadTemplateFile(previewCookerUrl, previewCookerMd5, getPreviewCookerKey(), newTemplateId, fileFlags);
            SpManager.getInstance().putString(getPreviewCustomerMd5Key(), previewCustomerMd5);
            downloadTemplateFile(previewCustomerUrl, previewCustomerMd5, getPreviewCustomerKey(), newTemplateId, fileFlags);
            SpManager.getInstance().putString(getPreviewRiderMd5Key(), previewRiderMd5);
            downloadTemplateFile(previewRiderUrl, previewRiderMd5, getPreviewRiderKey(), newTemplateId, fileFlags);
            AppLogger.logInfo(TAG, "request template success,"
                    + "templateUrl:" + templateUrl
                    + " templateMd5:" + templateMd5
                    + " printCode:" + printCode);
        }
    }

    /**
     * Verifies a finished download: a non-empty MD5 equal to the expected one, ignoring case,
     * marks the file done and reports progress. Otherwise the file at the expected path for
     * fileKey is removed, its flag stays 0 and the id is not saved for this batch; a later
     * downloadTemplateFile for the key then finds no file and enqueues a fresh download.
     */
    private static void checkLocalTemplate(String filePath, String fileKey, String fileMd5, String newTemplateId, Map<String, Integer> fileFlags) {
        //校验下载文件的md5值，与接口返回的一致则记为下载完成
        String sdCardFileMd5 = FileMd5Util.getFileMd5(filePath);
        if(!TextUtils.isEmpty(sdCardFileMd5) && sdCardFileMd5.equalsIgnoreCase(fileMd5)) {
            fileFlags.put(fileKey, 1);
            onTemplateDownloaded(newTemplateId, fileFlags);
        } else {
            //文件不一致，删除本地文件
            File file = new File(AppEnv.getAppContext().getExternalFilesDir(null) + TEMPLATE_DIR + fileKey);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Gives the waiting callback onTemplateFailed and drops it, so later calls find null and only
     * reset the field until startPrintTask sets a new one.
     */
    private static void releaseCurrentTask() {
        if (currentTask != null) {
            currentTask.onTemplateFailed();
        }
        currentTask = null;
    }

    /**
     * SpManager key under which the id of the last fully verified template for this account is
     * kept.
     */
    private static String getNewTemplateIdKey() {
        return NEW_TEMPLATE_ID_KEY + PoiLicenseHelper.getAccountId();
    }

    private static String getNewTemplateSuperIdKey() {
        return NEW_TEMPLATE_SUPER_ID_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getTemplateKey() {
        return TEMPLATE_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getTemplateMd5Key() {
        return TEMPLATE_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getTemplateSuperKey() {
        return TEMPLATE_SUPER_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getTemplateSuperMd5Key() {
        return TEMPLATE_SUPER_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewBusinessKey() {
        return PREVIEW_BUSINESS_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewBusinessMd5Key() {
        return PREVIEW_BUSINESS_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewSuperBusinessKey() {
        return PREVIEW_SUPER_BUSINESS_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewSuperBusinessMd5Key() {
        return PREVIEW_SUPER_BUSINESS_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewCookerKey() {
        return PREVIEW_COOKER_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewCookerMd5Key() {
        return PREVIEW_COOKER_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewPickerKey() {
        return PREVIEW_PICKER_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewPickerMd5Key() {
        return PREVIEW_PICKER_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewCustomerKey() {
        return PREVIEW_CUSTOMER_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewCustomerMd5Key() {
        return PREVIEW_CUSTOMER_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewSuperCustomerKey() {
        return PREVIEW_SUPER_CUSTOMER_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewSuperCustomerMd5Key() {
        return PREVIEW_SUPER_CUSTOMER_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewRiderKey() {
        return PREVIEW_RIDER_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewRiderMd5Key() {
        return PREVIEW_RIDER_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewSuperRiderKey() {
        return PREVIEW_SUPER_RIDER_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getPreviewSuperRiderMd5Key() {
        return PREVIEW_SUPER_RIDER_MD5_KEY + PoiLicenseHelper.getAccountId();
    }

    public static String getTemplateSettingSuperKey() {
        return TEMPLATE_SETTING_SUPER_KEY + PoiLicenseHelper.getAccountId();
    }

    /**
     * Stores the callback as currentTask and tells it onTemplateLoaded right away, then starts the
     * server check. A null callback skips the notification but still runs the check.
     */
    private static void startPrintTask(PrintTemplateCallback callback, String newTemplateId) {
        currentTask = callback;
        if (currentTask != null) {
            callback.onTemplateLoaded();
        }
        downloadTemplate(newTemplateId);
    }
    /**
     * Entry point for a template check. The newTemplateId argument is only passed on to
     * WMNetwork.sendRequest; the id sent to the server comes from SpManager.
     */
    public static void downloadTemplate(String newTemplateId) {
        // Falls back to "0" when no id has been saved for this account, which is the same value
        // sent when the local file is unusable.
        String nowTemplateId = SpManager.getInstance().getString(getNewTemplateIdKey(), "0");
        String path = AppEnv.getAppContext().getExternalFilesDir(null) + TEMPLATE_DIR + getTemplateKey();
        String spMd5 = SpManager.getInstance().getString(getTemplateMd5Key(), "0");
        // The saved id is used only if the template file exists and its MD5 matches the stored
        // one. Only the template file is checked here, not the previews, so a missing or altered
        // template makes the request carry "0".
        File file = new File(path);
        //如果本地模板文件存在且md5一致，沿用SP中记录的模板id
        if(file.exists() && !TextUtils.isEmpty(spMd5) && spMd5.equalsIgnoreCase(FileMd5Util.getFileMd5(path))) {

        } else {
            //如果文件不存在或md5不一致，模板id传0
            nowTemplateId = "0";
        }
        AppLogger.logInfo(TAG, "before download nowTemplateId: " + nowTemplateId);
        // The response is handled in checkTemplate; only onSuccess is overridden here.
        WMNetwork.sendRequest(WMNetwork.getService(PrintTemplateCheckRequest.class).request(String.valueOf(PRINT_CODE_CHECK), nowTemplateId), new ResponseSubscriber<PrintTemplateCheckBean>() {
            @Override
            public final void onSuccess(@NonNull PrintTemplateCheckBean templateCheckBean) {
                TemplateUtil.checkTemplate(templateCheckBean);
            }
        }, newTemplateId);
    }

    /**
     * Synchronized so that checking and resetting the shared map happen as one step for concurrent
     * callers.
     */
    private synchronized static void onTemplateDownloaded(String newTemplateId, Map<String, Integer> fileFlags) {

        // With five entries, after four files verify, one value is still 0, so the loop breaks and
        // nothing is saved; the fifth verification makes every value 1.
        boolean allDownloaded = true;
        for(Integer integer : fileFlags.values()) {
            if(integer != 1) {
                allDownloaded = false;
                break;
            }
        }
        if(allDownloaded) {
            //全部文件下载完成
            AppLogger.logInfo(TAG, "after download newTemplateId: " + newTemplateId);
            SpManager.getInstance().putString(getNewTemplateIdKey(), newTemplateId);
            // Flags go back to 0 after saving, so a single later 1 for one key cannot trigger
            // another save on its own.
            for(String key : fileFlags.keySet()) {
                fileFlags.put(key, 0);
            }
        }
    }

    /**
     * Makes sure the file named fileName exists with MD5 templateMd5. It returns without touching
     * the flag when external storage is not mounted, reuses a matching file at once, and otherwise
     * deletes the stale file and enqueues a download whose listener verifies the result.
     */
    private static void downloadTemplateFile(final String templateUrl,
                                      final String templateMd5,
                                      final String fileName,
                                      final String newTemplateId,
                                      final Map<String, Integer> fileFlags) {

        final String sdCardStatus = Environment.getExternalStorageState();
        // A skipped file leaves its flag at 0, so this batch's id is not saved.
        if (!sdCardStatus.equals(Environment.MEDIA_MOUNTED)) {
            AppLogger.logInfo(TAG, "downloadTemplateFile fail sdCard not Exist" + " url:" + templateUrl + " newTemplateId:" + newTemplateId);
            return;
        }

        String path = AppEnv.getAppContext().getExternalFilesDir(null) + TEMPLATE_DIR + fileName;
        File file = new File(path);
        if (file.exists()) {
            if(FileMd5Util.getFileMd5(path).equalsIgnoreCase(templateMd5)) {
                //模板文件已存在，不需要下载
                AppLogger.logInfo(TAG, "downloadTemplateFile but file exist, url:" + templateUrl + " newTemplateId:" + newTemplateId + " path：" + path);
                // A matching file counts as done at once, before any network work.
                fileFlags.put(fileName, 1);
                onTemplateDownloaded(newTemplateId, fileFlags);
                return;
            } else {
                //文件不一致，删除本地文件后重新下载
                file.delete();
            }
        }

        final DownloadManager2.DownloadRequest downloadRequest = new DownloadManager2.DownloadRequest(Uri.parse(templateUrl),
                new DownloadManager2.DownloadListener2() {
                    @Override
                    public final void onProgress(long downloadId, int progress, int max) {

                    }

                    @Override
                    public final void onComplete(long downloadId, final String fileUri) {
                        AppLogger.logInfo(TAG, "downloadTemplateFile complete fileUri:" + fileUri + " url:" + templateUrl);
                        String filePath = FileUtil2.getPathFromUri(Uri.parse(fileUri));
                        // Without a resolvable local path the result is neither verified nor
                        // reported, and currentTask is left as it is.
                        if (TextUtils.isEmpty(filePath)) {
                            return;
                        }
                        // Verification comes first; it sets this file's flag and may save the new
                        // id.
                        checkLocalTemplate(filePath, fileName, templateMd5, newTemplateId, fileFlags);
                        releaseCurrentTask();
                        ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_print", "key_print", "", ""));
                    }

                    @Override
                    public final void onCanceled(long downloadId) {
                        // Canceled and failed downloads leave the flag at 0 and report an
                        // exception that includes the URL.
                        releaseCurrentTask();
                        ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_print", "key_print", "", "url：" + templateUrl));
                    }

                    @Override
                    public final void onFailed(long downloadId, int reasonCode) {
                        AppLogger.logInfo(TAG, "onFailed reasonCode:" + reasonCode + " downloadId:" + downloadId);
                        releaseCurrentTask();
                        ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_print", "key_print", "", "url：" + templateUrl + reasonCode));
                    }

                    @Override
                    public final void onStart(long downloadId) {

                    }
                });
        // The download runs without a system notification or an entry in the downloads list.
        downloadRequest.showNotification = false;
        downloadRequest.showInDownloadsUi = false;
        // Passes the same TEMPLATE_DIR and fileName that build path above and the file path
        // checked in checkLocalTemplate.
        DownloadManager2.getInstance().enqueue(downloadRequest, TEMPLATE_DIR, fileName);
    }

}
