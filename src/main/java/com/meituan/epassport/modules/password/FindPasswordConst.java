/*
 * Maps a find-password flow type and a launch type to fixed identifier strings, and a verify mode
 * to an event string. Callers pass one of the three type constants plus a launch type. getPageId
 * and getCid branch the same way, so a new flow or launch value must be added to both switches to
 * keep them paired.
 */
package com.meituan.epassport.modules.password;

public class FindPasswordConst {
    // 找回密码流程
    public static final String LAUNCH_TYPE = "launch_type";
    public static final int PASSWORD = 1;
    // 多账号流程
    public static final int ACCOUNT_AND_PASSWORD = 2;

    public static final int TENANT = 3;

    public static final int REQUEST_CODE = 100;

    /**
     * PASSWORD and ACCOUNT_AND_PASSWORD tell launch types 0, 1 and any other value apart. TENANT
     * only tells 0 from the rest, so getPageId(3, 1) returns "40629545".
     */
    public static String getPageId(int type, int launchType) {
        switch (type) {
            case PASSWORD:
                if (launchType == 0) {
                    return "40629561";
                } else if (launchType == 1) {
                    return "40629565";
                }
                return "40629573";
            case ACCOUNT_AND_PASSWORD:
                if (launchType == 0) {
                    return "40629587";
                } else if (launchType == 1) {
                    return "40629592";
                }
                return "40629595";
            case TENANT:
                if (launchType == 0) {
                    return "40629537";
                }
                return "40629545";
            // An unknown type gives an empty string rather than an exception.
            default:
                return "";
        }
    }

    public static String getCid(int type, int launchType) {
        switch (type) {
            case PASSWORD:
                if (launchType == 0) {
                    return "c_urq7mieh";
                } else if (launchType == 1) {
                    return "c_fas57u0t";
                }
                return "c_r9unl5q4";
            case ACCOUNT_AND_PASSWORD:
                if (launchType == 0) {
                    return "c_zcfttpbk";
                } else if (launchType == 1) {
                    return "c_f67equv8";
                }
                return "c_pgewb66i";
            case TENANT:
                if (launchType == 0) {
                    return "c_30t2kapa";
                }
                return "c_8ru3gypf";
            default:
                return "";
        }
    }

    /**
     * Only mode 1 gives "10"; every other mode, 0 included, gives "11".
     */
    public static String getVerifyEvent(int mode) {
        return mode == 1 ? "10" : "11";
    }
}
