package com.sankuai.android.share.constant;

/**
 * Constants of the share library.
 */
public final class Constant {

    private Constant() {
    }

    /**
     * Why a share failed: a code and a message for the caller. Codes 13 to 24 follow the order in
     * which the MSI share adapter maps them to its own 100xx/200xx errors.
     */
    public enum ErrorCode {
        Unknown(13, "unknown error"),
        Data(14, "share data error"),
        Uninstalled(15, "app not installed"),
        NotSupportApi(16, "api not supported"),
        Cancelled(17, "share cancelled"),
        FailedAwakeApp(18, "failed to awake app"),
        FailedShared(19, "share failed"),
        FailedApplyPermission(20, "failed to apply permission"),
        FailedApplyPrvicyAPI(21, "failed to apply privacy api"),
        ErrorFailedSystem(22, "system error"),
        ErrorFailedSavePoster(23, "failed to save poster"),
        ErrorFailedDisabledChannel(24, "channel disabled"),
        ErrorRequestFailException(25, "request failed"),
        ErrorResponseParseException(26, "response parse failed"),
        VoteShareFailed(27, "vote share failed"),
        DefaultCustomShareFailed(28, "custom share failed");

        public final int code;

        public final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
