package com.meituan.android.edfu.cardscanner.constants;

/**
 * Text sent along with the error codes the scanner reports to its caller.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case -1:
                return "recognition library or model failed to load";
            case 1002:
                return "scanner failed to launch";
            case 1004:
                return "camera permission denied";
            case 1006:
                return "storage permission denied";
            case 1007:
                return "scanning cancelled";
            default:
                return "unknown error";
        }
    }
}
