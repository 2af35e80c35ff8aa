/*
 * Keeps a fixed table that maps integer error codes to Chinese messages, plus helpers that report
 * a code through an IModuleResultCallback. The public constants name the codes. The static block
 * registers a message for most of them in a SparseArray when the class is first initialized.
 * Nothing writes to the table afterwards, because put is private and is called only from that
 * block. getMsg reads the table, and every failure helper builds its message through getMsg, so
 * the wording for a code changes in one place. Each helper does nothing when the callback is null.
 */
package com.meituan.doraemon.api.basic;

import android.util.SparseArray;

public class ErrorCodeMsg {
    /**
     * This field must stay above the static block. Static initializers run in source order, so if
     * it were moved below the block, the block's put calls would run against a null map during
     * class initialization and fail. Keys are error codes and values are messages.
     */
    private static final SparseArray<String> codeMsgMap = new SparseArray<>();
    /**
     * Registered with the same message as BASIC_ERROR_CODE_NO_LOGIN (1005), so both codes read the
     * same to users, but callers can still tell them apart by number.
     */
    public static final int ACCOUNT_NOT_LOGIN_CODE_FAIL = 21001; //账户未登陆错误码

    /**
     * SparseArray.put replaces any existing entry for the key. If two constants ever share a
     * value, the message registered later in the static block wins and the earlier one is lost.
     */
    private static void put(int code, String msg) {
        codeMsgMap.put(code, msg);
    }

    /**
     * Values are grouped by range, not declared in order: 1xxx for basic and device, 3xxx for
     * call-level failures, 4xxx for cache, file and key-value storage, 5xxx for permissions, 6001
     * for network, 7xxx for image, map and video, and 8001 for scanning. A new code must not reuse
     * an existing value, because the table keeps one message per code.
     */
    public static final int BASIC_ERROR_CODE_NOT_EXIST_FUNCTION = 1001; //不存在相关功能
    public static final int BASIC_ERROR_CODE_NO_LOGIN = 1005; //未登陆账户
    public static final int BASIC_ERROR_CODE_RESOURCE_LIMITE = 1007; //资源受限
    public static final int BASIC_ERROR_CODE_LOGOUT_FAIL = 1009; //账户无法退出
    public static final int BASIC_ERROR_CODE_LOGIN_FAIL = 1011; //账户登陆失败
    public static final int BASIC_ERROR_CODE_LOCATION_FAIL = 1015; //定位失败
    public static final int BASIC_ERROR_CODE_GET_MERCHANT_FAIL = 1017; //无法获取商户信息
    /**
     * No entry exists for this code in the static block, so getMsg(1018) returns the empty default
     * and errorCallBack reports this code with an empty message.
     */
    public static final int BASIC_ERROR_CODE_NO_WIFI = 1018;
    public static final int BASIC_ERROR_CODE_OOM = 1019;
    public static final int BASIC_ERROR_CODE_CANCEL = 3000; //用户取消
    public static final int BASIC_ERROR_CODE_SHARE_MORE = 3001; //分享点击更多
    public static final int BASIC_ERROR_CODE_PARAMS_ERROR = 3100; //参数错误
    public static final int BASIC_ERROR_CODE_RUN_ERROR = 3300; //运行错误
    public static final int BASIC_ERROR_CODE_CONTEXT_FAIL = 3200; //当前页面上下文不存在；
    public static final int BASIC_ERROR_CODE_INTERNAL = 1099; //内部错误
    public static final int BASIC_ERROR_CODE_RETURN_EMPTY = 3700; // 返回数据为空；
    public static final int BASIC_ERROR_CODE_URI_OPEN_FAIL = 3800; // URI 跳转失败

    // 主机未注入信息
    public static final int HOST_INFO_NOT_INJECTION = 3500;

    // 网络上传文件失败
    public static final int NETWORK_UPLOAD_FILE_FAIL = 3400;

    // 权限错误码
    public static final int PERMISSION_ERROR_CODE_USER_REJECT_TO_JS      =  5001;    //错误码：用户拒绝相关权限请求
    /**
     * This code is distinct from BASIC_ERROR_CODE_PARAMS_ERROR (3100). paramsErrorCallBack always
     * sends 3100, so reporting this code needs errorCallBack or a direct fail call.
     */
    public static final int PERMISSION_ERROR_CODE_PRAMAS_INVALIDE       =  5003;    //错误码：权限参数错误
    public static final int PERMISSION_ERROR_CODE_INVALIDE_STATE        =  5005;    //错误码：有问题的状态
    /**
     * This is a second user-rejection code alongside 5001, registered with different wording. The
     * code the caller picks decides which message is sent.
     */
    public static final int PERMISSION_ERROR_CODE_USER_REJECT           =  5150;    //错误码：用户拒绝相关权限请求
    public static final int PERMISSION_ERROR_CODE_NO_PERIMISSIONS_INVOKE_API = 5180;//错误码：小程序无权限使用对应的能力
    public static final int PERMISSION_ERROR_CODE_NOT_SUPPORT           =  5199;    //错误码：权限不支持

    //File error code
    public static final int FILE_ERROR_CODE_NO_EXSITS_FILE              = 4100;//错误码：文件不存在
    public static final int FILE_ERROR_CODE_MAKE_DIR_FAIL               = 4101;//错误码：文件夹的创建失败
    public static final int FILE_ERROR_CODE_READ_FIAL                   = 4103;//错误码：文件的读取失败
    public static final int FILE_ERROR_CODE_DELETE_FIAL                 = 4105;//错误码：文件的删除失败
    public static final int FILE_ERROR_CODE_WRITE_FIAL                  = 4107;//错误码：文件写失败
    public static final int FILE_ERROR_CODE_SAVE_FILE_FAIL              = 4111;//错误码：保存文件失败
    public static final int FILE_ERROR_CODE_RENAME_FILE_FAIL            = 4113;//错误码：重命名文件失败
    public static final int FILE_ERROR_CODE_FULL                        = 4115;//错误码：存储空间不足
    public static final int FILE_ERROR_CODE_ALREADY_EXSITS_FILE         = 4117;//错误码：文件已存在
    public static final int FILE_ERROR_CODE_GET_FILE_PATH_FAIL          = 4119;//错误码： 文件路径获取失败
    public static final int FILE_ERROR_CODE_READ_DIR_FAIL               = 4120;//错误码：读取目录失败

    //CACHE error code
    public static final int CACHE_ERROR_CODE_NON_SUPPORT_TYPE           = 4001;
    public static final int CACHE_ERROR_CODE_READ_FAIL                  = 4003;
    public static final int CACHE_ERROR_CODE_REMOVE_FAIL                = 4005;
    public static final int CACHE_ERROR_CODE_CLEAR_FIAL                 = 4007;
    public static final int CACHE_ERROR_CODE_GET_INFO_FIAL              = 4009;
    public static final int CACHE_ERROR_CODE_FULL                       = 4011;
    public static final int CLEAR_STORAGE_FILE_AND_CACHE_ERROR          = 4013; // 清除小程序的存储数据失败

    //KV error code
    public static final int IO_ERROR_CODE_KEY_NOT_EXIST_FAIL         = 4500; //错误码：指定的key数据不存在
    public static final int IO_ERROR_CODE_GET_KEY_VALUE_FAIL         = 4600; //错误码：无缓存数据

    //SCREEN error code
    public static final int DEVICE_ERROR_CODE_GET_SCREEN_BRIGHTNESS_FAIL    = 1101; //错误码：无法获取当前屏幕亮度

    //NETWORK error code
    public static final int NETWORK_REQUEST_ERROR_CODE_FAIL                 = 6001;//错误码：网络请求失败

    //Scan error code
    public static final int DEVICE_SCAN_CODE_ERROR_CODE_FAIL                 =8001;//错误码：扫码失败

    //image error code
    public static final int IMAGE_SELECT_IMAGE_ERROR_CODE_FAIL = 7001;//错误码：选择图片失败
    public static final int IMAGE_UPLOAD_ERROR_CODE_FAIL = 7002;//错误码：图片上传失败
    public static final int IMAGE_CROP_ERROR_CODE_FAIL = 7003;//错误码：裁剪图片失败
    public static final int IMAGE_SAVE_IMAGE_TO_ALBUM_FAIL = 7004;//错误码：保存图片到系统相册失败
    public static final int IMAGE_GET_IMAGE_INFO_FAIL = 7005;//错误码：获取图片信息失败
    public static final int IMAGE_COMPRESS_IMAGE_FAIL = 7006;//错误码：压缩图片失败

    //map error code
    public static final int MAP_REQUEST_ERROR_CODE_FAIL = 7101;//错误码：地图有问题

    //video error code
    public static final int VIDEO_SELECT_VIDEO_ERROR_CODE_FAIL = 7201;//错误码：选择视频失败
    public static final int VIDEO_SAVE_VIDEO_TO_ALBUM_FAIL = 7202;//错误码：保存视频到系统相册失败

    static {
        //==========================基础错误码============================================

        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_NOT_EXIST_FUNCTION, "不存在相关功能");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_NO_LOGIN, "未登录账户");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_RESOURCE_LIMITE, "资源受限");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_LOGOUT_FAIL, "账户无法退出");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_LOGIN_FAIL, "账户登录失败");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_LOCATION_FAIL, "定位失败");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_GET_MERCHANT_FAIL,"无法获取商户信息");
        ErrorCodeMsg.put(ErrorCodeMsg.DEVICE_ERROR_CODE_GET_SCREEN_BRIGHTNESS_FAIL,"无法获取当前屏幕亮度");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_CANCEL, "用户取消");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_SHARE_MORE, "分享点击更多");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_PARAMS_ERROR, "参数不合法");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_RUN_ERROR, "运行错误");
        ErrorCodeMsg.put(ErrorCodeMsg.HOST_INFO_NOT_INJECTION, "宿主没有注入信息");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_CONTEXT_FAIL, "上下文错误");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_RETURN_EMPTY, "返回数据为空");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_URI_OPEN_FAIL, "uri 无法跳转");
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_OOM, "内存不足");
        // 1099 is declared among the 3xxx constants but belongs to the 1xxx range. It is
        // registered here with the unknown-exception text.
        ErrorCodeMsg.put(ErrorCodeMsg.BASIC_ERROR_CODE_INTERNAL, "未知异常");

        //==========================权限错误码=============================================
        ErrorCodeMsg.put(ErrorCodeMsg.PERMISSION_ERROR_CODE_USER_REJECT_TO_JS, "用户拒绝相关权限请求");
        ErrorCodeMsg.put(ErrorCodeMsg.PERMISSION_ERROR_CODE_PRAMAS_INVALIDE, "参数错误");
        ErrorCodeMsg.put(ErrorCodeMsg.PERMISSION_ERROR_CODE_INVALIDE_STATE, "有问题的状态");
        ErrorCodeMsg.put(ErrorCodeMsg.PERMISSION_ERROR_CODE_USER_REJECT, "用户拒绝授权");
        ErrorCodeMsg.put(ErrorCodeMsg.PERMISSION_ERROR_CODE_NO_PERIMISSIONS_INVOKE_API, "小程序无权限");
        ErrorCodeMsg.put(ErrorCodeMsg.PERMISSION_ERROR_CODE_NOT_SUPPORT, "权限不支持");

        //=========================缓存相关基础错误码======================================
        ErrorCodeMsg.put(ErrorCodeMsg.CACHE_ERROR_CODE_NON_SUPPORT_TYPE,"不支持的类型");
        ErrorCodeMsg.put(ErrorCodeMsg.CACHE_ERROR_CODE_READ_FAIL,  "读取失败");
        ErrorCodeMsg.put(ErrorCodeMsg.CACHE_ERROR_CODE_REMOVE_FAIL,"删除失败");
        ErrorCodeMsg.put(ErrorCodeMsg.CACHE_ERROR_CODE_CLEAR_FIAL, "清除失败");
        ErrorCodeMsg.put(ErrorCodeMsg.CACHE_ERROR_CODE_GET_INFO_FIAL,"获取缓存信息失败");
        ErrorCodeMsg.put(ErrorCodeMsg.CACHE_ERROR_CODE_FULL, "缓存数据已满");
        ErrorCodeMsg.put(ErrorCodeMsg.CLEAR_STORAGE_FILE_AND_CACHE_ERROR, "无法清除小程序的存储数据");

        //=========================文件相关基础错误码======================================
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_MAKE_DIR_FAIL,"无法创建文件夹");
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_WRITE_FIAL,  "写文件失败");
        // This message matches CACHE_ERROR_CODE_READ_FAIL (4003), and the delete message below
        // matches 4005. Only the numeric code separates file failures from cache failures of these
        // kinds.
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_READ_FIAL,"读取失败");
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_DELETE_FIAL, "删除失败");
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_NO_EXSITS_FILE,"文件不存在");
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_SAVE_FILE_FAIL, "保存文件失败");
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_RENAME_FILE_FAIL, "重命名文件失败");
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_FULL, "文件存储已满");
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_ALREADY_EXSITS_FILE, "文件已存在");
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_GET_FILE_PATH_FAIL, "文件路径获取失败");
        ErrorCodeMsg.put(ErrorCodeMsg.FILE_ERROR_CODE_READ_DIR_FAIL, "读取目录失败");

        //=========================缓存KV操作错误码======================================
        ErrorCodeMsg.put(ErrorCodeMsg.IO_ERROR_CODE_KEY_NOT_EXIST_FAIL, "指定的key数据不存在");
        ErrorCodeMsg.put(ErrorCodeMsg.IO_ERROR_CODE_GET_KEY_VALUE_FAIL, "无缓存数据");

        //======================网络请求错误码======================================
        ErrorCodeMsg.put(ErrorCodeMsg.NETWORK_REQUEST_ERROR_CODE_FAIL, "网络请求失败");
        // 3400 sits in the 3xxx range but is registered here with the network messages. Its
        // position in the block has no effect on lookup.
        ErrorCodeMsg.put(ErrorCodeMsg.NETWORK_UPLOAD_FILE_FAIL, "上传失败");
        //======================图片择错误码======================================
        ErrorCodeMsg.put(ErrorCodeMsg.IMAGE_SELECT_IMAGE_ERROR_CODE_FAIL, "选择图片失败");
        ErrorCodeMsg.put(ErrorCodeMsg.IMAGE_UPLOAD_ERROR_CODE_FAIL, "图片上传失败");
        ErrorCodeMsg.put(ErrorCodeMsg.IMAGE_CROP_ERROR_CODE_FAIL, "裁剪图片失败");
        ErrorCodeMsg.put(ErrorCodeMsg.IMAGE_SAVE_IMAGE_TO_ALBUM_FAIL, "保存图片到系统相册失败");
        ErrorCodeMsg.put(ErrorCodeMsg.IMAGE_GET_IMAGE_INFO_FAIL, "获取图片信息失败");
        ErrorCodeMsg.put(ErrorCodeMsg.IMAGE_COMPRESS_IMAGE_FAIL, "压缩图片失败");

        //======================地图错误码======================================
        ErrorCodeMsg.put(ErrorCodeMsg.MAP_REQUEST_ERROR_CODE_FAIL, "地图有问题");

        //============================视频处理相关错误码=================================
        ErrorCodeMsg.put(ErrorCodeMsg.VIDEO_SELECT_VIDEO_ERROR_CODE_FAIL, "选择视频失败");
        ErrorCodeMsg.put(ErrorCodeMsg.VIDEO_SAVE_VIDEO_TO_ALBUM_FAIL, "保存视频到系统相册失败");

        //============================扫码相关错误码=================================
        ErrorCodeMsg.put(ErrorCodeMsg.DEVICE_SCAN_CODE_ERROR_CODE_FAIL, "扫码失败");

        //============================登陆相关错误码=================================
        ErrorCodeMsg.put(ErrorCodeMsg.ACCOUNT_NOT_LOGIN_CODE_FAIL, "未登录账户");
    }

    /**
     * 获取存储在 SparseArray中的错误码信息
     * @param code 错误码
     * @return 错误信息
     */
    public static String getMsg(int code) {
        // SparseArray.get with a default does a binary search over the sorted keys and returns the
        // second argument when the code is absent, so this method never returns null. For example,
        // getMsg(3100) gives the registered parameter message, while getMsg(1018) or any
        // unregistered number gives the empty default.
        return codeMsgMap.get(code, "");
    }

    /**
     * 通过回调通知功能不存在
     *
     * @param functionName 函数名
     * @param callback     回调
     */
    public static void notExistFunctionCallBack(String functionName, IModuleResultCallback callback) {
        // A null callback is skipped silently here and in every helper below, so a missing
        // callback produces neither an error nor a report.
        if (callback != null) {
            // The function name is prepended with no separator: a name of scan gives scan followed
            // directly by the message for 1001. A null name becomes the text null through string
            // concatenation.
            callback.fail(ErrorCodeMsg.BASIC_ERROR_CODE_NOT_EXIST_FUNCTION, functionName + getMsg(ErrorCodeMsg.BASIC_ERROR_CODE_NOT_EXIST_FUNCTION));
        }
    }

    /**
     * Always reports the generic 3100 code, never the permission-specific 5003.
     */
    public static void paramsErrorCallBack(IModuleResultCallback callback) {
        if (callback != null) {
            callback.fail(ErrorCodeMsg.BASIC_ERROR_CODE_PARAMS_ERROR, getMsg(ErrorCodeMsg.BASIC_ERROR_CODE_PARAMS_ERROR));
        }
    }

    public static void contextErrorCallBack(IModuleResultCallback callback) {
        if (callback != null) {
            callback.fail(ErrorCodeMsg.BASIC_ERROR_CODE_CONTEXT_FAIL, getMsg(ErrorCodeMsg.BASIC_ERROR_CODE_CONTEXT_FAIL));
        }
    }

    /**
     * Accepts any int without checking it against the table. A registered code is sent with its
     * message. An unregistered one, such as 1018, is still passed to fail, paired with the empty
     * default.
     */
    public static void errorCallBack(int errorCode, IModuleResultCallback callback) {
        if (callback != null) {
            callback.fail(errorCode, getMsg(errorCode));
        }
    }

    /**
     * Signals success with a null payload, so any success implementation reached through this
     * helper must accept null.
     */
    public static void defSuccessCallBack(IModuleResultCallback callback) {
        if (callback != null) {
            callback.success(null);
        }
    }
}
