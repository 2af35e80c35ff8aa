package com.dianping.nvnetwork;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds integer result codes for tunnel requests as public constants, and records the class with
 * Paladin when it loads.
 */
public class TNCode {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Apart from the two codes near 10000, every code here is negative, so a negative sign alone
     * does not pick out one group.
     */
    public static final int TUNNEL_CODE_BREAK = -152;
    public static final int TUNNEL_CODE_CLOSE_CIP_TUNNEL = -1;
    public static final int TUNNEL_CODE_ERROR_B2EXPIRED = -140;
    public static final int TUNNEL_CODE_ERROR_B2NOEXIST = -142;
    public static final int TUNNEL_CODE_ERROR_CREATEKEY = -145;
    public static final int TUNNEL_CODE_ERROR_DECODING = -148;
    public static final int TUNNEL_CODE_ERROR_EXCEPTION = -144;
    public static final int TUNNEL_CODE_ERROR_INNER = -170;
    public static final int TUNNEL_CODE_ERROR_SIGNKEY = -147;
    public static final int TUNNEL_CODE_ERROR_TIDNOEXIST = -141;
    public static final int TUNNEL_CODE_ERROR_TIMEOUT = -143;
    public static final int TUNNEL_CODE_EXIT = -150;
    /**
     * This shares -150 with TUNNEL_CODE_EXIT, so a received -150 matches both constants, and one
     * switch cannot list both of them as case labels.
     */
    public static final int TUNNEL_CODE_NO_CONNECTED = -150;
    public static final int TUNNEL_CODE_NO_SECURE = -146;
    /**
     * Only this code and TUNNEL_CODE_SENT_TO_SERVER are positive, and they sit far above the range
     * of the negative codes.
     */
    public static final int TUNNEL_CODE_RECEIVER_TIMEOUT = 9998;
    public static final int TUNNEL_CODE_SENT_TO_SERVER = 9999;
    public static final int TUNNEL_CODE_SERVER_CLOSE_HPACK = -103;
    public static final int TUNNEL_CODE_SERVER_HPACK_FAILED = -102;
    public static final int TUNNEL_CODE_SERVER_MAC_FAIL = -4;
    public static final int TUNNEL_CODE_SERVER_REQUEST_RETRY_SAFELY = -2;
    public static final int TUNNEL_CODE_TIMEOUT = -151;
    public static final int TUNNEL_CODE_WAIT_SECURE_TIME = -153;
    public static final int TUNNEL_CODE_ACCESS_POINT_REMOVED = -101;
    public static final int TUNNEL_CODE_WAIT_TIME = -157;
    public static final int TUNNEL_CODE_SEND_FULL = -155;
    public static final int TUNNEL_CODE_SEND_FAIL = -154;
    public static final int TUNNEL_CODE_SERVER_SEND_ERROR = -162;
    public static final int TUNNEL_CODE_SERVER_MAC_OK_HEAD_DECODE_FAIL = -5;

    static {
        Paladin.record(439989058131480035L);
    }
}
