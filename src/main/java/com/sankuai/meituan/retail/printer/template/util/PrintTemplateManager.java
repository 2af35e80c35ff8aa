/*
 * Keeps the current store's print receipt template and its four preview files in the app's
 * external files directory in step with the server. requestTemplate reads the stored template id
 * and md5 from SpManager. If the local template file is missing or fails the md5 check it sends
 * "0" instead of the id, then asks RetailOrderService for the template config. On success,
 * updatePrintTemplates stores the new md5 values and starts one download per file; each verified
 * file marks its entry in a shared status map, and finishIfAllDownloaded stores the new template
 * id once all five entries are marked. Every SpManager key and file name ends with the poi id, so
 * each store keeps its own copies, and the static templateCallback is notified and cleared through
 * releaseTemplateCallback.
 */
package com.sankuai.meituan.retail.printer.template.util;

import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.retail.order.modules.order.server.RetailOrderService;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderSniffer;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.print.PrintTemplateCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.DownloadManager2;
import com.sankuai.wme.utils.FileMd5Util;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class PrintTemplateManager {

    /**
     * Serves two purposes: the value 1 marks a file as verified in the status map, and it is sent
     * as the first argument of the config request.
     */
    public static final int DOWNLOADED_FLAG = 1;
    /**
     * Appended to the string form of getExternalFilesDir(null); the file name is the storage key,
     * e.g. ".../template/TEMPLATE_SUPER123" for poi id "123".
     */
    public static final String TEMPLATE_DIR = "/meituanwaimaibussiness/template/";

    /**
     * Base names only: the getters below append the poi id, so "NEW_TEMPLATE_SUPER_ID" becomes
     * "NEW_TEMPLATE_SUPER_ID123" for poi id "123".
     */
    public static final String NEW_TEMPLATE_ID = "NEW_TEMPLATE_ID";
    public static final String NEW_TEMPLATE_SUPER_ID = "NEW_TEMPLATE_SUPER_ID";

    public static final String TEMPLATE = "TEMPLATE";
    public static final String TEMPLATE_MD5 = "TEMPLATE_MD5";
    public static final String TEMPLATE_SUPER = "TEMPLATE_SUPER";
    public static final String TEMPLATE_SUPER_MD5 = "TEMPLATE_SUPER_MD5";

    public static final String PREVIEW_BUSINESS = "PREVIEW_BUSINESS";
    public static final String PREVIEW_BUSINESS_MD5 = "PREVIEW_BUSINESS_MD5";
    public static final String PREVIEW_SUPER_BUSINESS = "PREVIEW_SUPER_BUSINESS";
    public static final String PREVIEW_SUPER_BUSINESS_MD5 = "PREVIEW_SUPER_BUSINESS_MD5";

    public static final String PREVIEW_COOKER = "PREVIEW_COOKER";
    public static final String PREVIEW_COOKER_MD5 = "PREVIEW_COOKER_MD5";
    public static final String PREVIEW_PICKER = "PREVIEW_PICKER";
    public static final String PREVIEW_PICKER_MD5 = "PREVIEW_PICKER_MD5";


    public static final String PREVIEW_CUSTOMER = "PREVIEW_CUSTOMER";
    public static final String PREVIEW_CUSTOMER_MD5 = "PREVIEW_CUSTOMER_MD5";
    public static final String PREVIEW_SUPER_CUSTOMER = "PREVIEW_SUPER_CUSTOMER";
    public static final String PREVIEW_SUPER_CUSTOMER_MD5 = "PREVIEW_SUPER_CUSTOMER_MD5";

    public static final String PREVIEW_RIDER = "PREVIEW_RIDER";
    public static final String PREVIEW_RIDER_MD5 = "PREVIEW_RIDER_MD5";
    public static final String PREVIEW_SUPER_RIDER = "PREVIEW_SUPER_RIDER";
    public static final String PREVIEW_SUPER_RIDER_MD5 = "PREVIEW_SUPER_RIDER_MD5";

    public static final String TEMPLATE_SETTING_SUPER = "TEMPLATE_SETTING_SUPER";

    // 模板数据更新完成时的回调
    public static PrintTemplateCallback templateCallback;

    /**
     * Holds the id of the last template set whose five files were all verified; it is written only
     * by finishIfAllDownloaded.
     */
    private static String getNewTemplateSuperIdKey() {
        return NEW_TEMPLATE_SUPER_ID + getUserId();
    }

    private static String getTemplateKey() {
        return TEMPLATE + getUserId();
    }

    public static String getTemplateSuperKey() {
        return TEMPLATE_SUPER + getUserId();
    }

    public static String getTemplateSuperMd5Key() {
        return TEMPLATE_SUPER_MD5 + getUserId();
    }

    private static String getPreviewSuperBusinessKey() {
        return PREVIEW_SUPER_BUSINESS + getUserId();
    }

    private static String getPreviewSuperBusinessMd5Key() {
        return PREVIEW_SUPER_BUSINESS_MD5 + getUserId();
    }

    private static String getPreviewPickerKey() {
        return PREVIEW_PICKER + getUserId();
    }

    private static String getPreviewPickerMd5Key() {
        return PREVIEW_PICKER_MD5 + getUserId();
    }

    private static String getPreviewSuperCustomerKey() {
        return PREVIEW_SUPER_CUSTOMER + getUserId();
    }

    private static String getPreviewSuperCustomerMd5Key() {
        return PREVIEW_SUPER_CUSTOMER_MD5 + getUserId();
    }

    private static String getPreviewSuperRiderKey() {
        return PREVIEW_SUPER_RIDER + getUserId();
    }

    private static String getPreviewSuperRiderMd5Key() {
        return PREVIEW_SUPER_RIDER_MD5 + getUserId();
    }


    public static String getTemplateSettingSuperKey() {
        return TEMPLATE_SETTING_SUPER + getUserId();
    }

    /**
     * Read on every call rather than cached, so after a store switch every key and file path
     * points at that store's own data.
     */
    private static String getUserId() {
        return UserCenter2.getPoiId();
    }


    /**
     * Stores the callback in the static field before the request, so the error and completion
     * handlers below, and the download listeners, can notify and clear it later.
     */
    public static void requestTemplate(PrintTemplateCallback callback, String tag) {

        templateCallback = callback;
        if (templateCallback != null) {
            callback.onTemplateLoaded();
        }
        // Defaults to "0" when no set has ever been fully downloaded for this store.
        String newTemplateSuperId = SpManager.getInstance().getString(getNewTemplateSuperIdKey(), "0");
        // Same path that downloadTemplate builds for the template key, so this check looks at the
        // file the last download wrote.
        String fullPath = AppEnv.getAppContext().getExternalFilesDir(null) + TEMPLATE_DIR + getTemplateSuperKey();
        String curMd5 = SpManager.getInstance().getString(getTemplateSuperMd5Key(), "0");
        // The three checks short-circuit in order, so the md5 of the file is computed only when
        // the file exists and a stored md5 is present.
        String templateId;
        // 本地模板不存在或md5不一致时传0
        if (!(new File(fullPath).exists()) || TextUtils.isEmpty(curMd5) || !curMd5.equalsIgnoreCase(FileMd5Util.getFileMd5(fullPath))) {
            templateId = "0";
        } else {
            templateId = newTemplateSuperId;
        }
        // The request carries "1" and the chosen template id; results arrive on the subscriber
        // below, and the tag is passed through to sendRequest with the request.
        WMNetwork.sendRequest(WMNetwork.getService(RetailOrderService.class).requestTemplateConfig(String.valueOf(DOWNLOADED_FLAG), templateId), new ResponseSubscriber<PrintTemplateCheckBean>() {

            @Override
            public void onSuccess(@NonNull PrintTemplateCheckBean responseWrapper) {
                ToastUtils2.showToast("已更新");
                OrderSniffer.report("query_order_query_template", "query_template_success");
                // Only starts the downloads; they finish asynchronously, and the callback is
                // released in onCompleted rather than here.
                updatePrintTemplates(responseWrapper);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper errorResponseWrapper) {

                // The error message is used when present, otherwise the literal "errorResponse",
                // so the report always has a reason field.
                OrderSniffer.reportWithParams("query_order_query_template", "query_template_fail",
                        errorResponseWrapper.error == null ? "errorResponse" : errorResponseWrapper.error.getMessage(),
                        errorResponseWrapper.toString());
                ToastUtils2.showToast("获取失败，请重试");
                releaseTemplateCallback();
            }

            @Override
            public void dispatchError(@NonNull ResponseWrapper errorResponseWrapper) {

                // Same handling as handleError, but the fallback reason "errorToast" lets reports
                // tell the two error paths apart.
                OrderSniffer.reportWithParams("query_order_query_template", "query_template_fail",
                        errorResponseWrapper.error == null ? "errorToast" : errorResponseWrapper.error.getMessage(),
                        errorResponseWrapper.toString());
                ToastUtils2.showToast("获取失败，请重试");
                releaseTemplateCallback();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // releaseTemplateCallback nulls the field, so if an error handler already released
                // the callback, this call does nothing more.
                releaseTemplateCallback();
            }
        }, tag);
    }

    /**
     * Same request sequence as requestTemplate, but it neither sets nor notifies templateCallback
     * before sending, so its handlers release whatever callback is stored at the time.
     */
    private static void requestTemplateWithCallback(String tag) {

        String newTemplateSuperId = SpManager.getInstance().getString(getNewTemplateSuperIdKey(), "0");
        String fullPath = AppEnv.getAppContext().getExternalFilesDir(null) + TEMPLATE_DIR + getTemplateSuperKey();
        String curMd5 = SpManager.getInstance().getString(getTemplateSuperMd5Key(), "0");
        String templateId;
        if (!(new File(fullPath).exists()) || TextUtils.isEmpty(curMd5) || !curMd5.equalsIgnoreCase(FileMd5Util.getFileMd5(fullPath))) {
            templateId = "0";
        } else {
            templateId = newTemplateSuperId;
        }
        WMNetwork.sendRequest(WMNetwork.getService(RetailOrderService.class).requestTemplateConfig(String.valueOf(DOWNLOADED_FLAG), templateId), new ResponseSubscriber<PrintTemplateCheckBean>() {

            @Override
            public void onSuccess(@NonNull PrintTemplateCheckBean responseWrapper) {

                ToastUtils2.showToast("已更新");
                OrderSniffer.report("query_order_query_template", "query_template_success");
                updatePrintTemplates(responseWrapper);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper errorResponseWrapper) {

                OrderSniffer.reportWithParams("query_order_query_template", "query_template_fail",
                        errorResponseWrapper.error == null ? "errorResponse" : errorResponseWrapper.error.getMessage(),
                        errorResponseWrapper.toString());
                ToastUtils2.showToast("获取失败，请重试");
                releaseTemplateCallback();
            }

            @Override
            public void dispatchError(@NonNull ResponseWrapper errorResponseWrapper) {
                OrderSniffer.reportWithParams("query_order_query_template", "query_template_fail",
                        errorResponseWrapper.error == null ? "errorToast" : errorResponseWrapper.error.getMessage(),
                        errorResponseWrapper.toString());
                ToastUtils2.showToast("获取失败，请重试");
                releaseTemplateCallback();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                releaseTemplateCallback();
            }
        }, tag);
    }

    /**
     * Same steps as updatePrintTemplates, except that a null data object returns before any key is
     * read.
     */
    private static void refreshPrintTemplates(@NonNull PrintTemplateCheckBean print) {
        // A fresh map per call, so the five downloads started here share one status map and are
        // tracked apart from other refreshes.
        Map<String, Integer> downloadedTemplate = new HashMap<>();
        if (print.data == null) {
            return;
        }
        int newTemplate = print.data.printCode;
        String superTemplateUrl = print.data.templateUrl;
        String superTemplateMd5 = print.data.templateMd5;
        String superPreviewBusinessUrl = print.data.preview1Url;
        String superPreviewBusinessMd5 = print.data.preview1Md5;
        String superPreviewPickerUrl = print.data.preview2Url;
        String superPreviewPickerMd5 = print.data.preview2Md5;
        String superPreviewCustomerUrl = print.data.preview3Url;
        String superPreviewCustomerMd5 = print.data.preview3Md5;
        String superPreviewRiderUrl = print.data.preview4Url;
        String superPreviewRiderMd5 = print.data.preview4Md5;
        String newTemplateId = String.valueOf(print.data.newTemplateId);
        // Only printCode 1 triggers any writes or downloads; any other value leaves stored ids,
        // md5 values and files unchanged.
        if (newTemplate == 1) {
            // All five entries are seeded with 0 before the first download starts, so a file found
            // already valid cannot make finishIfAllDownloaded see a complete map while later files
            // are still unchecked.
            downloadedTemplate.put(getTemplateSuperKey(), 0);
            downloadedTemplate.put(getPreviewSuperBusinessKey(), 0);
            downloadedTemplate.put(getPreviewPickerKey(), 0);
            downloadedTemplate.put(getPreviewSuperRiderKey(), 0);
            downloadedTemplate.put(getPreviewSuperCustomerKey(), 0);
            // The template md5 is stored only for a real id, while the preview md5 values below
            // are stored unconditionally.
            if (!newTemplateId.equals("0")) {
                SpManager.getInstance().putString(getTemplateSuperMd5Key(), superTemplateMd5);
            }
            downloadTemplate(superTemplateUrl, superTemplateMd5, getTemplateSuperKey(), newTemplateId, downloadedTemplate);
            // The key is built by hand and equals getPreviewSuperBusinessMd5Key().
            SpManager.getInstance().putString(PREVIEW_SUPER_BUSINESS_MD5 + getUserId(), superPreviewBusinessMd5);
            downloadTemplate(superPreviewBusinessUrl, superPreviewBusinessMd5, getPreviewSuperBusinessKey(), newTemplateId, downloadedTemplate);
            SpManager.getInstance().putString(PREVIEW_PICKER_MD5 + getUserId(), superPreviewPickerMd5);
            downloadTemplate(superPreviewPickerUrl, superPreviewPickerMd5, getPreviewPickerKey(), newTemplateId, downloadedTemplate);
            SpManager.getInstance().putString(PREVIEW_SUPER_CUSTOMER_MD5 + getUserId(), superPreviewCustomerMd5);
            downloadTemplate(superPreviewCustomerUrl, superPreviewCustomerMd5, getPreviewSuperCustomerKey(), newTemplateId, downloadedTemplate);
            SpManager.getInstance().putString(PREVIEW_SUPER_RIDER_MD5 + getUserId(), superPreviewRiderMd5);
            downloadTemplate(superPreviewRiderUrl, superPreviewRiderMd5, getPreviewSuperRiderKey(), newTemplateId, downloadedTemplate);
            String templateSetting = print.data.templateSetting;
            if (templateSetting != null) {
                SpManager.getInstance().putString(getTemplateSettingSuperKey(), templateSetting);
            }
        }
    }

    /**
     * Notifies onTemplateFailed and nulls the field, the same effect as releaseTemplateCallback.
     */
    private static void clearTemplateCallback() {
        if (templateCallback != null) {
            templateCallback.onTemplateFailed();
        }
        templateCallback = null;
    }

    /**
     * Verifies the file at fullPath but, on a mismatch, deletes the file at the key's own path,
     * which may differ from fullPath.
     */
    private static void checkAndDeleteTemplate(String fullPath, String key, String md5, String newTemplateId, Map<String, Integer> downloadedTemplate) {
        String curMd5 = FileMd5Util.getFileMd5(fullPath);
        if (!TextUtils.isEmpty(curMd5) && curMd5.equalsIgnoreCase(md5)) {
            downloadedTemplate.put(key, DOWNLOADED_FLAG);
            finishIfAllDownloaded(newTemplateId, downloadedTemplate);
        } else {
            File file = new File(AppEnv.getAppContext().getExternalFilesDir(null) + TEMPLATE_DIR + key);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Synchronized on the class, so download completions that arrive concurrently check and reset
     * the map one at a time.
     */
    private static synchronized void finishIfAllDownloaded(String newTemplateId, Map<String, Integer> downloadedTemplate) {
        boolean finish = true;
        for (int status : downloadedTemplate.values()) {
            if (status != DOWNLOADED_FLAG) {
                finish = false;
                break;
            }
        }
        // Example: with five entries, four at 1 and one at 0, nothing happens; when the fifth
        // turns 1, the id is stored and all entries go back to 0, so a later call on the same map
        // cannot store the id again.
        if (finish) {
            // 全部下载完成，更新id
            SpManager.getInstance().putString(getNewTemplateSuperIdKey(), newTemplateId);
            for (String key : downloadedTemplate.keySet()) {
                // 全部下载完成后，重置当前情况
                downloadedTemplate.put(key, 0);
            }
        }
    }

    /**
     * 模板下载
     */
    private static void downloadTemplate(final String downloadUrl, final String md5, final String key, final String newTemplateId, final Map<String, Integer> downloadedTemplate) {

        //SD卡不可用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // With no mounted external storage the entry stays 0, so this set can never complete
            // and the stored id is not updated.
            OrderSniffer.reportWithParams("download_order_download_template", "check_SD_card_fail", "sd card not found", "sd card not found");
            return;
        }

        // The file name is the key, so re-downloading the same key overwrites the same path.
        String fullPath = AppEnv.getAppContext().getExternalFilesDir(null) + TEMPLATE_DIR + key;
        File file = new File(fullPath);
        // An existing file with no md5 to compare returns early and leaves its entry at 0; a
        // matching md5 skips the download; a mismatch deletes the file before a fresh one is
        // fetched.
        if (file.exists()) {
            // 如果文件已经存在
            if (TextUtils.isEmpty(md5)) {
                return;
            }
            String curMd5 = FileMd5Util.getFileMd5(fullPath);
            if (curMd5.equalsIgnoreCase(md5)) {
                downloadedTemplate.put(key, DOWNLOADED_FLAG);
                finishIfAllDownloaded(newTemplateId, downloadedTemplate);
                return;
            } else {
                file.delete();
            }
        }

        DownloadManager2.DownloadRequest request = new DownloadManager2.DownloadRequest(Uri.parse(downloadUrl), new DownloadManager2.DownloadListener2() {
            @Override
            public void onComplete(long taskId, String fetchedUri) {
                OrderSniffer.report("download_order_download_template", "download_template_success");
                // The listener reports a path as a Uri; an empty path returns without verifying
                // the file or releasing the callback.
                String downloadedFile = FileUtil2.getPathFromUri(Uri.parse(fetchedUri));

                if (TextUtils.isEmpty(downloadedFile)) {
                    return;
                }

                // On an md5 mismatch the file is deleted, so the next requestTemplate finds it
                // missing and sends "0".
                verifyAndMarkTemplate(downloadedFile, key, md5, newTemplateId, downloadedTemplate);

                // 模板下载成功回调
                releaseTemplateCallback();
            }

            @Override
            public void onFailed(long taskId, int reasonCode) {
                // The URL and reason code go into the report, so a failed file can be identified
                // from it.
                OrderSniffer.reportWithParams("download_order_download_template", "download_template_out_of_time", "onFailed", "downloadUrl=" + downloadUrl + " reasonCode=" + reasonCode);
                // 模板下载失败回调
                releaseTemplateCallback();
            }

            @Override
            public void onStart(long taskId) {

            }

            @Override
            public void onProgress(long taskId, int currentSizeInBytes, int totalSizeInBytes) {

            }

            @Override
            public void onCanceled(long taskId) {
                // Cancellation is reported and handled exactly like a timeout.
                onTimeout(taskId);
            }

            public void onTimeout(long taskId) {
                OrderSniffer.reportWithParams("download_order_download_template", "download_template_fail", "onTimeout", "downloadUrl = " + downloadUrl);
                // 模板下载失败回调
                releaseTemplateCallback();
            }
        });
        // onlyDownloadWiFi is false, so the download is not restricted to Wi-Fi connections.
        request.rawUri = false;
        request.onlyDownloadWiFi = false;
        String desDir = TEMPLATE_DIR;
        // The directory and file name passed here are the same strings used to build fullPath
        // above.
        DownloadManager2.getInstance().enqueue(request, desDir, key);

    }

    /**
     * Public and used from both the request and the download listeners: the first caller notifies
     * onTemplateFailed, and nulling the field makes every later call a no-op until a new callback
     * is set.
     */
    public static void releaseTemplateCallback() {
        // 通知上层并释放回调
        if (templateCallback != null) {
            templateCallback.onTemplateFailed();
        }
        templateCallback = null;
    }

    /**
     * Takes a raw Map, so the put below compiles with an unchecked warning; a file counts as
     * verified only when its md5 is non-empty and equal to the expected one, ignoring case.
     */
    public static void verifyAndMarkTemplate(String downloadedFile, String key, String md5, String newTemplateId, Map downloadedTemplate) {
        String curMd5 = FileMd5Util.getFileMd5(downloadedFile);
        if (!TextUtils.isEmpty(curMd5) && curMd5.equalsIgnoreCase(md5)) {
            downloadedTemplate.put(key, DOWNLOADED_FLAG);
            finishIfAllDownloaded(newTemplateId, downloadedTemplate);
        } else {
            // The file to delete is located by key, not by downloadedFile, so the path
            // DownloadManager2 returned is not itself removed.
            File file = new File(AppEnv.getAppContext().getExternalFilesDir(null) + TEMPLATE_DIR + key);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 根据服务端返回的模板信息更新本地模板
     */
    public static void updatePrintTemplates(PrintTemplateCheckBean print) {
        // Matches the "0" default used for the stored template id.
        final String defaultString = "0";
        Map<String, Integer> downloadedTemplate = new HashMap<>();
        if (print.data != null) {

            int newTemplate = print.data.printCode;
            String superTemplateUrl = print.data.templateUrl;
            String superTemplateMd5 = print.data.templateMd5;
            String superPreviewBusinessUrl = print.data.preview1Url;
            String superPreviewBusinessMd5 = print.data.preview1Md5;
            String superPreviewPickerUrl = print.data.preview2Url;
            String superPreviewPickerMd5 = print.data.preview2Md5;
            String superPreviewCustomerUrl = print.data.preview3Url;
            String superPreviewCustomerMd5 = print.data.preview3Md5;
            String superPreviewRiderUrl = print.data.preview4Url;
            String superPreviewRiderMd5 = print.data.preview4Md5;
            // Example: a newTemplateId of 0 becomes "0", so the template md5 below is not stored,
            // but the files are still downloaded and finishIfAllDownloaded may store "0" as the
            // id.
            String newTemplateId = String.valueOf(print.data.newTemplateId);


            // Only printCode 1 starts an update; any other value returns without changes.
            if (newTemplate == 1) {
                // All five keys start at 0 before any download, so completion requires every file
                // to be verified in this round.
                downloadedTemplate.put(getTemplateSuperKey(), 0);
                downloadedTemplate.put(getPreviewSuperBusinessKey(), 0);
                downloadedTemplate.put(getPreviewPickerKey(), 0);
                downloadedTemplate.put(getPreviewSuperRiderKey(), 0);
                downloadedTemplate.put(getPreviewSuperCustomerKey(), 0);

                // 更新当前使用的模板md5
                if (!newTemplateId.equals(defaultString)) {
                    SpManager.getInstance().putString(getTemplateSuperMd5Key(), superTemplateMd5);
                }
                // 下载小票模板
                downloadTemplate(superTemplateUrl, superTemplateMd5, getTemplateSuperKey(), newTemplateId, downloadedTemplate);
                // Each preview md5 is stored before its download starts, so the stored value is
                // always the server's latest, whether or not the download succeeds.
                SpManager.getInstance().putString(PREVIEW_SUPER_BUSINESS_MD5 + getUserId(), superPreviewBusinessMd5);
                // 下载本店联数据
                downloadTemplate(superPreviewBusinessUrl, superPreviewBusinessMd5, getPreviewSuperBusinessKey(), newTemplateId, downloadedTemplate);
                SpManager.getInstance().putString(PREVIEW_PICKER_MD5 + getUserId(), superPreviewPickerMd5);

                // 下载拣货联数据
                downloadTemplate(superPreviewPickerUrl, superPreviewPickerMd5, getPreviewPickerKey(), newTemplateId, downloadedTemplate);
                SpManager.getInstance().putString(PREVIEW_SUPER_CUSTOMER_MD5 + getUserId(), superPreviewCustomerMd5);

                // 下载到客联数据
                downloadTemplate(superPreviewCustomerUrl, superPreviewCustomerMd5, getPreviewSuperCustomerKey(), newTemplateId, downloadedTemplate);
                SpManager.getInstance().putString(PREVIEW_SUPER_RIDER_MD5 + getUserId(), superPreviewRiderMd5);

                // 下载配送联数据
                downloadTemplate(superPreviewRiderUrl, superPreviewRiderMd5, getPreviewSuperRiderKey(), newTemplateId, downloadedTemplate);

                // A null setting keeps the previously stored value; a non-null one is stored as it
                // is.
                String templateSetting = print.data.templateSetting;
                if (templateSetting != null) {
                    SpManager.getInstance().putString(getTemplateSettingSuperKey(), templateSetting);
                }
            }
        }
    }
}
