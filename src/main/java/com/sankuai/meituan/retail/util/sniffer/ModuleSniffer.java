package com.sankuai.meituan.retail.util.sniffer;

/**
 * Reports of the dynamic edit page's JS configuration stages: request, download, verify, render,
 * and the Horn switch of the dynamic edit page.
 */
public final class ModuleSniffer {

    private ModuleSniffer() {
    }

    public static void reportRequestValid() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_REQUEST, Type.SNIFFER_TYPE_REQUEST_VALID);
    }

    public static void reportRequestInvalid() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_REQUEST, Type.SNIFFER_TYPE_REQUEST_INFALID);
    }

    public static void reportDownloadSuccess() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_DOWNLOAD, Type.SNIFFER_TYPE_DOWNLOAD_SUCCESS);
    }

    public static void reportDownloadTimeout() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_DOWNLOAD, Type.SNIFFER_TYPE_DOWNLOAD_TIMEOUT);
    }

    public static void reportDownloadMinSdcard() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_DOWNLOAD, Type.SNIFFER_TYPE_DOWNLOAD_OOM);
    }

    public static void reportDownloadException() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_DOWNLOAD, Type.SNIFFER_TYPE_DOWNLOAD_EXCEPTION);
    }

    public static void reportVerifySuccess() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_VERIFY, Type.SNIFFER_TYPE_VERIFY_JS_SUCCESS);
    }

    public static void reportJsVerifyFailure(String message) {
        GoodsSniffer.reportWithMessage(Module.SNIFFER_MODULE_VERIFY, Type.SNIFFER_TYPE_VERIFY_JS_FAIL, message);
    }

    public static void reportJsVerifyException(String message) {
        GoodsSniffer.reportWithMessage(Module.SNIFFER_MODULE_VERIFY, Type.SNIFFER_TYPE_VERIFY_JS_EXCEPTION, message);
    }

    public static void reportRenderJsSuccess() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_RENDER, Type.SNIFFER_TYPE_RENDER_SUCCESS);
    }

    public static void reportRenderJsFailure(String message) {
        GoodsSniffer.reportWithMessage(Module.SNIFFER_MODULE_RENDER, Type.SNIFFER_TYPE_RENDER_FAIL, message);
    }

    public static void reportRenderCacheException() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_RENDER, Type.SNIFFER_TYPE_CACHE_FILE_EXCEPTTION);
    }

    public static void reportRenderJsFileException(String message) {
        GoodsSniffer.reportWithMessage(Module.SNIFFER_MODULE_RENDER, Type.SNIFFER_TYPE_RENDER_FILE_EXCEPTTION, message);
    }

    public static void reportHornEditSuccess() {
        GoodsSniffer.reportWithoutMessage(Module.SNIFFER_MODULE_HORN_DYNAMIC, Type.SNIFFER_TYPE_HORN_DYNAMIC_PRODUCT_EDIT_SUCCESS);
    }

    public static void reportHornEditFailure(String message) {
        GoodsSniffer.reportWithMessage(Module.SNIFFER_MODULE_HORN_DYNAMIC, Type.SNIFFER_TYPE_HORN_DYNAMIC_PRODUCT_EDIT_FAILURE, message);
    }
}
