/*
 * Gathers the constants shared with outside code: two SDK version numbers, verification base
 * addresses per environment, bundle and JSON key names, JS action names, mode, state and face-mode
 * codes, help and resource addresses, a retry limit, a timeout, and error codes with their
 * messages. Every field except changeQuickRedirect is a static final compile-time constant. The
 * static block at the end runs when the class is initialised.
 */
package com.meituan.android.yoda.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 外部文件使用到的常量
 *
 */
public final class YodaConstants {

    /**
     * The only non-final field, so it is null until some other code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The two version codes are not interchangeable: 1210000 is ten times 121000, so a comparison
     * must use the one matching the format on the other side.
     */
    public static final int sdkVersionCode = 1210000;
    public static final int sdkVersionCodeLegacy = 121000;
    /**
     * Each base address ends in a slash. generalPagePath has no leading slash and ends in '?', so
     * base plus path gives an address ready for a query string.
     */
    public static final String baseUrl = "https://verify.vendor.example/";
    public static final String testBaseUrl = "https://verify.inf.test.vendor.example/";
    public static final String baseUrlInfTest = "https://verify.inf.st.vendor.example/";
    public static final String devBaseUrl = "https://verify.inf.dev.vendor.example/";
    public static final String meituanTag = "meituan";
    public static final String envDev = "dev";
    public static final String envTest = "test";
    /**
     * These two labels are display text rather than environment keys; envDev, envTest and
     * envStaging hold the keys.
     */
    public static final String stageEnvLabel = "Stage环境";
    public static final String testEnvLabel = "Test环境";
    public static final String envStaging = "staging";
    /**
     * modeNone through modeSecond run 0, 1, 2; modeOne further down repeats the value 1 of
     * modeFirst.
     */
    public static final int modeNone = 0;
    public static final int modeFirst = 1;
    public static final int modeSecond = 2;
    public static final int stateTwo = 2;
    public static final int stateThree = 3;
    public static final String typeKey = "type";
    public static final String firstTypeKey = "first_type";
    public static final String wenviewUrlKey = "wenview_url";
    public static final String yodaCommonThemeColorKey = "yodaCommonThemeColor";
    public static final String yodaButtonTextColorKey = "yodaButtonTextColor";
    /**
     * These hold the same strings as the two keys above, so either name reads or writes the same
     * entry.
     */
    public static final String yodaCommonThemeColorAltKey = "yodaCommonThemeColor";
    public static final String yodaButtonTextColorAltKey = "yodaButtonTextColor";
    public static final String bvKey = "bv";
    /**
     * typeParam repeats typeKey, and actionKey later repeats jsActionKey. Changing one string
     * without the other splits what is now a single key.
     */
    public static final String typeParam = "type";
    public static final String jsActionKey = "action";
    public static final String dataKey = "data";
    public static final String categoryKey = "category";
    public static final String listIndexKey = "listIndex";
    public static final String succCallbackKnbFunKey = "succCallbackKNBFun";
    public static final String realNameKey = "realName";
    public static final String identityNumKey = "identityNum";
    public static final String accessibilityEnabledKey = "accessibility_enabled";
    public static final String feVersionKey = "feVersion";
    public static final String fePortraitUiTypeKey = "fePortraitUIType";
    public static final String faceRectKey = "faceRect";
    public static final String facePointsKey = "facePoints";
    public static final String faceImageKey = "faceImage";
    public static final String openFileCountKey = "open_file_count";
    public static final String openFileContentKey = "open_file_content";
    public static final String codeKey = "code";
    public static final String messageKey = "message";
    public static final String requestCodeKey = "request_code";
    public static final String nextVerifyMethodIdKey = "nextVerifyMethodId";
    public static final String originRequestCodeKey = "origin_request_code";
    /**
     * A count, not a delay; timeoutMillis below holds the time limit.
     */
    public static final int retryLimit = 4;
    public static final String yodaJsActionName = "YodaJsAction";
    public static final String responseCodeKey = "response_code";
    public static final String errorCodeKey = "errorCode";
    public static final String behaviorKey = "behavior";
    public static final String fingerprintKey = "fingerprint";
    public static final String successKey = "success";
    public static final String cancelKey = "cancel";
    public static final String addRequestSignatureName = "addRequestSignature";
    public static final String getFingerprintName = "getFingerprint";
    public static final String preRequestCodeKey = "pre_request_code";
    public static final String responseCodeNameKey = "responseCode";
    public static final String requestCodeFieldKey = "requestCode";
    public static final String regionalChoiceKey = "regionalChoice";
    /**
     * These page addresses use plain http while the base addresses above use https.
     */
    public static final String regionalChoiceUrl = "http://verify.vendor.example/sms/regionalChoice.html";
    public static final String idKey = "id";
    public static final String mobileKey = "mobile";
    public static final String actionKey = "action";
    public static final String autoSendKey = "autoSend";
    public static final String themeKey = "theme";
    public static final String faceCollectShadeModeKey = "faceCollectShadeMode";
    public static final String faceVoiceBroadcastModeKey = "faceVoiceBroadcastMode";
    public static final String faceAuthTimeOutPeriodKey = "faceAuthTimeOutPeriod";
    public static final String faceAuthAlwaysTryAgainKey = "faceAuthAlwaysTryAgain";
    public static final String statusKey = "status";
    public static final String smsHelpUrl = "http://verify.vendor.example/sms/smsHelp.html";
    public static final String faceHelpUrl = "http://verify.vendor.example/faceHelp";
    public static final String faceProtocolUrl = "http://verify.vendor.example/faceProtocol";
    /**
     * Face modes run 0 to 3, with faceModeNone as the zero value.
     */
    public static final int faceModeNone = 0;
    public static final int faceModeOne = 1;
    public static final int faceModeTwo = 2;
    public static final int faceModeThree = 3;
    public static final String nextKey = "next";
    public static final int modeOne = 1;
    public static final String sourceKey = "source";
    /**
     * appName holds the same string as meituanTag.
     */
    public static final String appName = "meituan";
    public static final String yodaJsUpdateTitleActionName = "YodaJsUpdateTitleAction";
    public static final String generalPagePath = "v2/app/general_page?";
    public static final String captchaCodeKey = "captchacode";
    public static final String voiceCodeKey = "voicecode";
    public static final String switchTextKey = "switchText";
    public static final String purchasedDealKey = "purchaseddeal";
    public static final String promptKey = "prompt";
    public static final String birthdayKey = "birthday";
    public static final String geolocationKey = "geolocation";
    public static final String picInfoKey = "Picinfo";
    public static final String mobileInterCodeKey = "mobileInterCode";
    public static final String countryKey = "country";

    /**
     * Marks an absent value; valueOne is its positive counterpart.
     */
    public static final int noValueCode = -1;
    public static final int valueOne = 1;
    /**
     * Equals Integer.MIN_VALUE + 1 (-2147483648 + 1), so it differs from MIN_VALUE itself.
     */
    public static final int unknownErrorCode = -2147483647;
    public static final String riskLevelKey = "riskLevel";
    public static final String riskLevelInfoKey = "riskLevelInfo";
    public static final String envKey = "env";
    /**
     * 1500 ms is 1.5 seconds.
     */
    public static final int timeoutMillis = 1500;
    /**
     * Ends in a slash, so base + name + pngSuffix gives a full image address, for example a name
     * "x" becomes base + "x.png".
     */
    public static final String resourcesBaseUrl = "http://s3plus.vendor-cdn.example/v1/mss_placeholder/yoda-resources/";
    public static final String pngSuffix = ".png";
    public static final String yodaWebCallbackKey = "yodaWebCallback";
    public static final String yodaVerifyName = "yodaVerify";
    public static final String yodaKnbName = "YodaKNB";
    public static final String yodaWebName = "YodaWeb";
    /**
     * The two error codes are consecutive, 121234 and 121235, and each is followed by its message
     * text.
     */
    public static final int cameraErrorCode = 121234;
    public static final String cameraBrokenMsg = "相机损坏";
    public static final int resourceLoadErrorCode = 121235;
    public static final String resourceLoadFailedMsg = "资源加载失败";

    static {
        // Reading any static final constant above from another class is inlined at compile time
        // and does not initialise this class, so this call runs only when something else triggers
        // initialisation, such as touching changeQuickRedirect.
        Paladin.record(499516167084079443L);
    }

}
