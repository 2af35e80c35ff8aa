/*
 * Supplies module names and result type strings for reports about resource and video downloads,
 * log and video uploads, zip and unzip work, order ringing while the phone is muted, notification
 * and polling channels, and font downloads. Each group lists a module or channel name, followed by
 * the type strings written under it. Download and upload types use upper-case TYPE_ values, while
 * zip, unzip and font types use lower-case type_ values. All fields are compile-time constants
 * that are inlined into callers.
 */
package com.sankuai.wme.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ModuleConstants {
    /**
     * This field is public, static and not final. It starts as null, and nothing in this class
     * reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This block runs once, when the class is initialized. Reading an inlined String constant
        // does not trigger it.
        Paladin.record(-7857397809988069364L);
    }

    //module 资源下载事件
    /**
     * 视频下载
     */
    public static final String modulesVideoDownload = "modules_video_download";

    /**
     * 下载失败
     */
    public static final String downloadFail = "TYPE_DOWNLOAD_FAIL";

    /**
     * 下载超时
     */
    public static final String downloadTimeout = "TYPE_DOWNLOAD_TIMEOUT";

    /**
     * 下载成功
     */
    public static final String downloadSuccess = "TYPE_DOWNLOAD_SUCCESS";

    /**
     * module 上传日志
     */
    public static final String moduleUploadTask = "module_upload_task";
    /**
     * 上传失败
     */
    public static final String uploadFail = "TYPE_UPLOAD_FAIL";

    /**
     * The upload failure types are split by cause: not found, status 499, any status other than
     * 200, and an exception. uploadFail above is the general failure value.
     */
    public static final String uploadFailNotFound = "TYPE_UPLOAD_FAIL_NOT_FOUND";

    public static final String uploadFailNet499 = "TYPE_UPLOAD_FAIL_NET_CODE_499";

    public static final String uploadFailNotCode200 = "TYPE_UPLOAD_FAIL_NET_CODE_NOT_200";
    /**
     * uploadFailException is the only upload failure type here that is not tied to a network
     * status.
     */
    public static final String uploadFailException = "TYPE_UPLOAD_FAIL_EXCEPTION";
    /**
     * 上传成功
     */
    public static final String uploadSuccess = "TYPE_UPLOAD_SUCCESS";

    /**
     * 视频上传事件
     */
    public static final String modulesVideoUpload = "modules_video_upload";

    /**
     * 上传打印日志
     */
    public static final String defaultChannel = "default";

    /**
     *新订单提醒tab
     */
    public static final String businessOrder = "business_order";

    // 来单模式 zip 相关
    public static final String modulesZip = "modules_zip";

    /**
     * The zip types are lower case with a type_ prefix. They cannot collide with the upper-case
     * TYPE_ download and upload values, but they must be matched in their own case.
     */
    public static final String zipFailed = "type_zip_failed";

    public static final String zipSuccess = "type_zip_success";

    // 来单模式 unzip 相关
    public static final String unzipFailed = "type_unzip_failed";

    /**
     * unzipSuccess and unzipFailed sit under the unzip comment, apart from zipSuccess and
     * zipFailed, yet all four follow the same type_ form.
     */
    public static final String unzipSuccess = "type_unzip_success";

    /**
     * uploadError belongs to the lower-case type_ family. It is a different string from the
     * upper-case uploadFail values above.
     */
    public static final String uploadError = "type_upload_error";

    /*
     * 手机静音
     */
    public static final String orderRingWhilePhoneMute = "order_ring_while_phone_mute";

    /**
     * 来单响铃直接最大音量
     */
    public static final String maxVolumeWhileOrderRing = "MAX_VOLUME_WHILE_ORDER_RING";

    /**
     * 来单响铃直接保持静音
     */
    public static final String stayMuteWhileOrderRing = "STAY_MUTE_WHILE_ORDER_RING";

    /**
     * 来单响铃切换最大音量发生异常
     */
    public static final String maxVolumeExceptionWhileOrderRing = "MAX_VOLUME_EXCEPTION_WHILE_ORDER_RING";


    /**
     * 来单响铃弹弹窗询问切换最大音量
     */
    public static final String askDialogShowWhileOrderRing = "ASK_DIALOG_SHOW_WHILE_ORDER_RING";


    /**
     * 通知栏需要提示系统弹窗事件
     */
    public static final String notificationChannel = "notification_channel";

    /*
     * 轮询失败状态监控，轮询失败上传埋点
     */
    public static final String pollingChannel = "polling_channel";
    /*
     * 轮询恢复正常状态
     */
    public static final String pollingChannelNormal = "polling_channel_normal";
    /*
     * 轮询失败状态
     */
    public static final String pollingChannelUnnormal = "polling_channel_unnormal";


    // 两步式订单字体文件下载
    public static final String modulesFontDownload = "modules_font_download";


    /**
     * The font download types repeat the zip types' lower-case type_ form, and add a timeout case.
     */
    public static final String fontDownloadFailed = "type_font_download_failed";


    public static final String fontDownloadSuccess = "type_font_download_success";

    /**
     * fontDownloadTimeout differs from the upper-case downloadTimeout above in both case and
     * wording, so the two never compare equal.
     */
    public static final String fontDownloadTimeout = "type_font_download_timeout";
}
