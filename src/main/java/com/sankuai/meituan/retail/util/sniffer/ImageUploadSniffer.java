package com.sankuai.meituan.retail.util.sniffer;

/**
 * Image upload reports go under Module.IMAGE_UPLOAD. Success is sent without a message; each
 * failure kind has its own type.
 */
public final class ImageUploadSniffer {

    private ImageUploadSniffer() {
    }

    public static void reportUploadSuccess() {
        GoodsSniffer.reportWithoutMessage(Module.IMAGE_UPLOAD, Type.SNIFFER_TYPE_IMAGE_UPLOAD_SUCCESS);
    }

    public static void reportNetError() {
        GoodsSniffer.reportWithMessage(Module.IMAGE_UPLOAD, Type.SNIFFER_TYPE_IMAGE_UPLOAD_FAIL_NET, "图片上传失败：网络错误");
    }

    public static void reportPhoneNotSupported() {
        GoodsSniffer.reportWithMessage(Module.IMAGE_UPLOAD, Type.SNIFFER_TYPE_IMAGE_UPLOAD_FAIL_NO_SUPPORT, "图片上传失败：手机不支持");
    }

    public static void reportOutOfMemory() {
        GoodsSniffer.reportWithMessage(Module.IMAGE_UPLOAD, Type.SNIFFER_TYPE_IMAGE_UPLOAD_FAIL_OOM, "图片上传失败：内存不足");
    }

    public static void reportSizeBelowMin() {
        GoodsSniffer.reportWithMessage(Module.IMAGE_UPLOAD, Type.SNIFFER_TYPE_IMAGE_UPLOAD_FAIL_SIZE_ERROR, "图片上传失败：尺寸过小");
    }

    public static void reportApiError() {
        GoodsSniffer.reportWithMessage(Module.IMAGE_UPLOAD, Type.API_ERROR, "图片上传失败：接口错误");
    }

    public static void reportUploadResponseError() {
        GoodsSniffer.reportWithMessage(Module.IMAGE_UPLOAD, Type.API_CODE_ERROR, "图片上传失败：返回错误");
    }

    public static void reportUploadFailure() {
        GoodsSniffer.reportWithMessage(Module.IMAGE_UPLOAD, Type.net_error, "图片上传失败");
    }
}
