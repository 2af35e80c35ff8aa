package com.sankuai.wme.remoteassistance.constant;

/**
 * Error and warning codes reported by the RTC engine's onError/onWarning callbacks (values as in the
 * Tencent TRTC TXLiteAVCode table). Codes without an entry map to UNKNOWN.
 */
public enum RTCSDKCode {
    UNKNOWN(0),
    ERR_NO_MICRO_PERMISSION(-1317),
    ERR_SCREEN_CAPTURE_START_FAIL(-1308),
    ERR_SCREEN_CAPTURE_UNSURPORT(-1309),
    ERR_SCREEN_CAPTURE_STOPPED(-7001),
    WARNING_VIDEO_ENCODER_SW_TO_HW(1107),
    WARNING_OUT_OF_MEMORY(1113);

    private final int code;

    RTCSDKCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static RTCSDKCode valueOf(int code) {
        for (RTCSDKCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
