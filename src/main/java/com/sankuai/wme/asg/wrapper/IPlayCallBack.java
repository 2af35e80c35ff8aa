/*
 * Result callback for running a guide script: either onSuccess, or onError with a code, a message
 * and a type code. Error codes run from -1 to -9, plus -100 for unknown and -101. RUN_MIND,
 * RUN_ALL and RUN_UNKNOW form a separate set, and RUN_MIND's value 0 equals SUCCESS.
 */
package com.sankuai.wme.asg.wrapper;

public interface IPlayCallBack {

    public static final int SUCCESS = 0;
    public static final int ERR_PLAY_FAIL_NO_RESOURCE = -1;
    public static final int ERR_PLAY_FAIL_CANCEL = -2;
    public static final int ERR_PLAY_FAIL_TIMEOUT = -3;
    public static final int ERR_PLAY_FAIL_MIX = -4;
    public static final int ERR_PLAY_FAIL_URL = -5;
    public static final int ERR_PLAY_FAIL_CODE = -6;
    public static final int ERR_PLAY_FAIL_RECTURL = -7;
    public static final int ERR_PLAY_FAIL_CLOSEBYBTN = -8;
    public static final int ERR_PLAY_FAIL_CLOSEBYINTERRUPT = -9;
    public static final int ERR_PLAY_FAIL_INSTANCE = -101;

    public static final int ERR_PLAY_FAIL_UNKNOW = -100;
    public static final String ERR_PLAY_FAIL_NO_RESOURCE_DES = "无法找到剧本资源";
    public static final int RUN_MIND = 0;
    public static final int RUN_ALL = 100;
    public static final int RUN_UNKNOW = -1;

    void onSuccess();

    void onError(int errorCode, String msg, int typeCode);
}
