/*
 * Constants for the image loader: a sample rate, a command word for error reporting, loader
 * failure codes numbered 10001 to 10014, and base values for further code ranges.
 */
package com.dianping.imagemanager.image.loader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LoaderConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1139787485955155390L);
    }

    public static final int SAMPLE_RATE = 1;

    public static final String ERROR_COMMAND_WORD = "downloadphotoerror";

    /**
     * Loader failure codes run one after another from 10001 to 10014 with no repeats, so a new
     * code should take the next free number to stay distinct.
     */
    public static final int ERROR_CODE_DECODE_FAILED = 10001;
    public static final int ERROR_CODE_DECODE_OOM = 10002;
    public static final int ERROR_CODE_CACHE_ONLY = 10003;
    public static final int ERROR_CODE_EMPTY_TARGET = 10004;
    public static final int ERROR_CODE_ILLEGAL_REQUEST = 10005;
    public static final int ERROR_CODE_SCALE_AND_ROTATE_FAILED = 10006;
    public static final int ERROR_CODE_SYNC_METHOD_CALLED_IN_UI_THREAD = 10007;
    public static final int ERROR_CODE_REQUIRE_REDIRECT_EXCEED_LIMIT = 10008;
    public static final int ERROR_CODE_FILE_NOT_EXIST = 10009;
    public static final int ERROR_CODE_NULL_ASSET_DATA = 10010;
    public static final int ERROR_CODE_EXCEPTION = 10011;
    public static final int ERROR_CODE_ANIMATED_DECODER_STATUS_ERROR = 10012;
    public static final int ERROR_CODE_ANIMATED_DATA_NULL = 10013;
    public static final int ERROR_CODE_CONTENT_DECODE_ERROR = 10014;

    /**
     * Each prefix is a multiple of 10000 above the 100xx loader codes, which keeps every range
     * apart from them.
     */
    public static final int ERROR_CODE_DP_PREFIX = 20000 ;
    public static final int ERROR_CODE_QCLOUD_PREFIX = 30000 ;
    public static final int ERROR_CODE_STARMAN_PREFIX = 40000 ;
    public static final int ERROR_CODE_STATICTUNNEL_PREFIX = 70000 ;
    /**
     * This is the only negative constant here; its absolute value 75000 falls within the block
     * that starts at the 70000 prefix.
     */
    public static final int ERROR_CODE_STATICTUNNEL_READ_BYTES = -75000;/*statictunnel读取数据错误码*/


}
