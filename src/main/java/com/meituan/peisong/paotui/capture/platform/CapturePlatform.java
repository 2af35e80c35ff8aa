// Stand-in for the capture engine's platform (the engine that reads shops and orders from the delivery platforms is not in the tree; not the original).
package com.meituan.peisong.paotui.capture.platform;

/**
 * One delivery platform of the capture engine (1 Eleme, 2 Baidu, 3 Meituan). Without the engine no platform
 * answers: every request (shops, orders, captcha, login) ends in onError with ERROR_UNAVAILABLE, no account is
 * logged in, and the session id is empty.
 */
public class CapturePlatform {
    public static final int ERROR_UNAVAILABLE = -1;
    private static final String MESSAGE_UNAVAILABLE = "平台服务不可用";

    private final int platformId;

    public CapturePlatform(int platformId) {
        this.platformId = platformId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void requestShopList(CaptureCallback callback) {
        callback.onError(ERROR_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }

    public void requestOrderList(String shopId, int page, CaptureCallback callback) {
        callback.onError(ERROR_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }

    public boolean isLoggedIn() {
        return false;
    }

    public String getAccountName() {
        return null;
    }

    /**
     * Loads the captcha image (a Bitmap) for logging in with this account (or phone number).
     */
    public void loadCaptcha(String account, String password, CaptureCallback callback) {
        callback.onError(ERROR_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }

    public void login(String account, String password, String captcha, CaptureCallback callback) {
        callback.onError(ERROR_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }

    public void requestVerifyCode(String phone, CaptureCallback callback) {
        callback.onError(ERROR_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }

    public void loginByVerifyCode(String phone, String smsCode, String captcha, CaptureCallback callback) {
        callback.onError(ERROR_UNAVAILABLE, MESSAGE_UNAVAILABLE);
    }

    public String getSessionId() {
        return "";
    }
}
