/*
 * Holds the integer error and result codes shared across the IM client, plus a helper that reports
 * whether a code means success.
 */
package com.sankuai.xm.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IMError {

    /**
     * Most ERR_ codes are offsets from BASE, so ERR_TEXT_EMPTY is 10001 and
     * ERR_PROTO_STRING_TOO_LONG is 10024; ERR_OK and ERR_FAIL sit outside that range.
     */
    public static final int BASE = 10000;
    public static final int ERR_OK = 0;
    public static final int ERR_FAIL = -1;
    public static final int ERR_TEXT_EMPTY = BASE + 1;   //文本消息为空
    public static final int ERR_TEXT_TOO_LONG = BASE + 2;   //文本消息过长
    public static final int ERR_LOCAL_FILE_NOT_EXISTS = BASE + 3;   //本地文件不存在
    public static final int ERR_TOO_FREQUENTLY = BASE + 4;   //发送消息过于频繁
    public static final int ERR_FILE_TOO_LARGE = BASE + 5;   //本地文件过大
    public static final int ERR_FILE_FORMAT = BASE + 6;   //非法文件格式
    public static final int ERR_NOT_LOGIN = BASE + 7;   //未登录
    public static final int ERR_NO_LOCAL_DATA = BASE + 8;   //本地无该数据
    public static final int ERR_DB_NOT_READY = BASE + 9 ; //数据库未加载
    public static final int ERR_NOT_SUPPORT = BASE + 10;  //不支持
    public static final int ERR_PARAM = BASE + 11;  //参数错误
    public static final int ERR_FILE_TOO_SMALL = BASE + 12;   //本地文件过小
    public static final int ERR_UID_ZERO = BASE + 13;   //参数uid为0
    public static final int ERR_LOCAL_FILE_PATH_IS_NULL = BASE + 14;   //本地文件为空
    public static final int ERR_DURATION_TOO_LONG = BASE + 15; //播放时间超过服务器限制
    public static final int ERR_DURATION_TOO_SHORT = BASE + 16; // 播放时间短
    public static final int ERR_NO_PERMISSION = BASE + 17; // 无发送权限
    public static final int ERR_CACHE_FILE_CREATE = BASE + 18; // remote file 无法写入到缓存目录
    public static final int ERR_DB_ACTION_FAIL = BASE + 19; // 数据库执行状态
    public static final int ERR_TIME_OUT = BASE + 20; //超时
    public static final int ERR_SAME_FILE_SENDING = BASE + 21;
    public static final int ERR_INVALID_PACKET = BASE + 22; //不合法的包数据
    public static final int ERR_NOT_INIT = BASE + 23 ; //IMClient 还没有成功的初始化
    public static final int ERR_PROTO_STRING_TOO_LONG = BASE + 24 ; //proto id or proto payload too long.

    /**
     * These three are short literals rather than BASE offsets but use the same numbering, so
     * RES_STOP_SENDING equals BASE + 29.
     */
    public static final short RES_STOP_SENDING = 10029; //对方终端拒绝发送消息(黑名单)
    public static final short RES_DUPLICATE_MSG = 10030; //消息重复
    public static final short RES_UNKNOWN_CONTENT_ERROR = 10031; //对方终端不识别的内容 => 需要替换报错内容
    /**
     * Evaluates to 10032, the value right after RES_UNKNOWN_CONTENT_ERROR's 10031.
     */
    public static final int RES_CANCELLED = BASE + 32; //消息发送被取消

    public static final int RES_DUPLICATE_ACTION = BASE + 33; //操作重复(如双击发布评论等)

    public static final int ERROR_INVALID = -9999;  //非法错误码

    public static final int ERR_UNKNOW = BASE+100;  //未知错误
    /**
     * Evaluates to 11000, above ERR_UNKNOW's 10100.
     */
    public static final int ERR_FILE_BASE_ERROR = BASE+1000;  //文件上传错误基值

    public static final int RES_ACCOUNT_ERROR = 19100;  //账号异常

    /**
     * Starts as null, being an uninitialized static; isOK hands it to PatchProxy on every call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6447307023635354849L);
    }

    /**
     * Unless a patch handles the call, only ERR_OK (0) counts as success, so isOK(10001) and
     * isOK(ERR_FAIL) both return false.
     */
    public static boolean isOK(int error) {
        // The argument is boxed into an Object[] for PatchProxy, and null stands in for the target
        // because the method is static.
        Object[] args = {new Integer(error)};
        ChangeQuickRedirect redirect = IMError.changeQuickRedirect;
        // hot-patch hook: delegate to a patched implementation when one is installed
        if (PatchProxy.isSupport(args, null, redirect, true, "bf733ae5d3940ada0651e18416f3dee6",
                6917529027641081856L)) {
            // The patched result comes back as an Object and is unboxed, and the default
            // comparison below is skipped.
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "bf733ae5d3940ada0651e18416f3dee6");
        }
        return error == ERR_OK;
    }
}
