/*
 * Holds the integer status codes for tunnel and HTTP request failures as static final constants,
 * so callers compare results against these names rather than bare numbers. Tunnel codes fall
 * between -140 and -168, client-side HTTP codes between -102 and -107 plus -304, and internal
 * markers between -170 and -173. CODE_CIP_CANCEL (599) and CODE_ERROR_REFUSE (-389) lie outside
 * those groups.
 */
package com.dianping.nvnetwork;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 统一定义tunnel和http标准错误码
 */
public class ErrorCode {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5079871543938061772L);
    }

    /**
     * Sits in the same -170 block as the internal marker codes below.
     */
    public static final int CODE_CIP_TIMEOUT = -172;

    public static final int CODE_ERROR_CONTENT_LENGTH_OVERFLOW = -173;

    public static final int TUNNEL_CODE_NO_CONNECTED = -150;// 未建立连接的状态码

    /**
     * Has the same value, -150, as TUNNEL_CODE_NO_CONNECTED, so the two cannot be told apart by
     * value, and a switch cannot have case labels for both.
     */
    public static final int TUNNEL_CODE_EXIT = -150;// 退出

    public static final int TUNNEL_CODE_TIMEOUT = -151;// 超时

    public static final int TUNNEL_CODE_BREAK = -152;// 中断

    public static final int TUNNEL_CODE_WAIT_SECURE_TIMEOUT = -153;// 等待创建秘钥超时

    public static final int TUNNEL_CODE_SEND_FAIL = -154;// 发送失败

    public static final int TUNNEL_CODE_SEND_FULL = -155;// 发送queue满

    public static final int TUNNEL_CODE_READ_FAIL = -156;// 读取失败

    public static final int TUNNEL_CODE_WAIT_TIME = -157;// 等待时间过长状态码

    public static final int TUNNEL_CODE_PING_TIMEOUT = -158;// 等待返回结果超时

    /**
     * The HTTP send-side codes run from -102 to -105; the read and cronet failures further down
     * continue the sequence at -106 and -107.
     */
    public static final int HTTP_CODE_SENDING_REQUEST_CONNECTION_TIMEOUT = -103;// HTTP请求建立连接的超时

    public static final int HTTP_CODE_SENDING_REQUEST_SOCKET_TIMEOUT = -104;// HTTP请求读写超时

    public static final int HTTP_CODE_SENDING_REQUEST = -105;// HTTP请求发送失败

    public static final int HTTP_CODE_CANCEL = -304;// HTTP请求取消

    public static final int HTTP_CODE_CANNOT_SEND_REQUEST = -102;// HTTP请求无法发送

    /**
     * The server-side tunnel codes use -160, -162, -167 and -168, so they stay apart from the -150
     * to -158 connection and transport codes.
     */
    public static final int TUNNEL_CODE_SERVER_ERROR = -160;// 服务器响应错误

    public static final int TUNNEL_CODE_SERVER_FULL = -167;// 服务器超过负载

    public static final int TUNNEL_CODE_SERVER_NOT_SUPPORTED = -168;//服务器不支持直接发tcp请求

    public static final int TUNNEL_CODE_SERVER_SEND_ERROR = -162;// 客户端发送数据成功，服务器没做处理

    public static final int HTTP_CODE_READ_STREAM = -106;// 读取response流失败

    public static final int HTTP_CODE_CRONET_EXCEPTION = -107;// cronet异常情况

    public static final int TUNNEL_CODE_ERROR_SIGNKEY = -147;// 签名失败

    public static final int TUNNEL_CODE_ERROR_DECODING = -148;// 解码失败

    public static final int TUNNEL_CODE_NO_SECURE = -146;// 无秘钥

    public static final int TUNNEL_CODE_ERROR_EXCEPTION = -144;// 管道发生异常

    public static final int TUNNEL_CODE_ERROR_CREATEKEY = -145;// 管道创建秘钥失败

    /**
     * The encryption and key codes fill -140 to -148, below every other tunnel code.
     */
    public static final int TUNNEL_CODE_ERROR_B2EXPIRED = -140;// 数据加密时B2过期

    public static final int TUNNEL_CODE_ERROR_TIMEOUT = -143;// 管道处理超时

    public static final int TUNNEL_CODE_ERROR_B2NOEXIST = -142;// 数据加密时B2不存在

    public static final int TUNNEL_CODE_ERROR_TIDNOEXIST = -141;// tid不存在

    public static final int CODE_CANCEL_STATUS = -171;// 无意义状态码，用来标记传递到上层的时候，请求取消了

    public static final int CODE_ERROR_INNER = -170;// 无意义状态码，用来标记传递到上层的时候，发生了内部错误

    /**
     * Positive, unlike almost every other code here, and inside the 5xx range of HTTP statuses, so
     * its sign alone does not mark it as a client-side code.
     */
    public static final int CODE_CIP_CANCEL = 599;

    public static final int CODE_ERROR_REFUSE = -389;// 拒绝请求
}
