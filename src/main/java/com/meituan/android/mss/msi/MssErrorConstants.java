/*
 * Holds the numeric codes and message strings that the upload API passes to its callbacks, grouped
 * under request, auth, client and server headings. Codes and messages are paired at the call site,
 * not here: MSG_TASK_ID_MISSING, for example, goes with CODE_BAD_REQUEST on upload but with
 * CODE_LACK_AUTH_PARAMS on abort.
 */
package com.meituan.android.mss.msi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MssErrorConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    //业务端参数错误
    public static final int CODE_BAD_REQUEST = 400;
    /**
     * Paired with CODE_BAD_REQUEST when the resolved upload path does not exist.
     */
    public static final String MSG_FILE_NOT_EXIST = "\u6587\u4ef6\u4e0d\u5b58\u5728";

    //鉴权相关
    public static final int CODE_AUTH_FAILED = 444;
    public static final String MSG_AUTH_FAILED = "\u670d\u52a1\u7aef\u9274\u6743\u5931\u8d25";
    public static final int CODE_LACK_AUTH_PARAMS = 1407;
    public static final String MSG_LACK_AUTH_PARAMS = "\u7f3a\u5c11\u9274\u6743\u76f8\u5173\u53c2\u6570";

    //客户端本地问题
    public static final int CODE_CLIENT_ERROR = 1405;
    /**
     * Reported with CODE_CLIENT_ERROR when the calling page has no Activity or application
     * Context.
     */
    public static final String MSG_PAGE_CONTEXT_ERROR = "\u83b7\u53d6\u9875\u9762context\u9519\u8bef";
    public static final String MSG_TASK_ID_MISSING = "taskId\u4e0d\u5b58\u5728";
    public static final String MSG_CLIENT_UPLOAD_ERROR = "\u5ba2\u6237\u7aef\u4e0a\u4f20\u4e2d\u515c\u5e95\u9519\u8bef";
    /**
     * Used with CODE_CLIENT_ERROR whenever abortUploadTask catches an exception.
     */
    public static final String MSG_CLIENT_ABORT_ERROR = "\u5ba2\u6237\u7aef\u7ec8\u6b62\u4efb\u52a1\u4e2d\u515c\u5e95\u9519\u8bef";

    //服务端返回错误
    public static final int CODE_SERVER_EMPTY_RESPONSE = 1402;
    public static final String MSG_SERVER_EMPTY_RESPONSE = "\u670d\u52a1\u7aef\u8fd4\u56de\u4e3a\u7a7a";
    public static final int CODE_SERVER_PASSTHROUGH_ERROR = 1406;
    public static final String MSG_SERVER_PASSTHROUGH_ERROR = "\u670d\u52a1\u7aef\u900f\u4f20\u9519\u8bef";

    static {
        Paladin.record(111448410180786213L);
    }
}
