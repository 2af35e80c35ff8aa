/*
 * Gathers the string keys, status values, analytics biz names, page urls and int codes the
 * recognizer shares. These include intent and bundle extra keys, result status strings, photo
 * selection keys and request codes. Apart from the changeQuickRedirect slot, every field is a
 * compile-time constant. The static block only makes a Paladin.record call.
 */
package com.meituan.android.identifycardrecognizer.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Primitive and String constants here are inlined into the classes that read them, so after
 * changing a value every user must be recompiled.
 */
public final class RecognizerConstants {

    /**
     * Holds the int values 0 and 1 as named constants.
     */
    public interface ValueFlags {

        int zeroValue = 0;
        int oneValue = 1;
    }

    public static final String payMemberIdKey = "payMemberId";
    public static final String needHandIdPhotoKey = "needHandIdPhoto";
    public static final String debugEnvKey = "debugEnv";
    /**
     * Two spellings of the wallet token key; code looking up the token may need to check both.
     */
    public static final String mwalletTokenKey = "mwalletToken";
    public static final String mwalletTokenAltKey = "mwallet_token";
    public static final String mediaChangeAction = "com.meituan.fd.xiaodai.photo.media_change_action";
    public static final String frontUrlKey = "frontUrl";
    public static final String backUrlKey = "backUrl";
    public static final String holdUrlKey = "holdUrl";
    public static final String userNameKey = "userName";
    public static final String userIdCardKey = "userIdCard";
    public static final String fromJsHandlerKey = "fromJSHandler";
    public static final String identityCardRecognizerSwitchKey = "pay_identitycardrecognizer_switch";
    public static final String statusKey = "status";
    /**
     * The three status strings are meant to sit alongside statusKey; the exact text matters to
     * anything comparing against it.
     */
    public static final String successValue = "success";
    public static final String failValue = "fail";
    public static final String cancelValue = "cancel";
    public static final String urlKey = "url";
    public static final String dataKey = "data";
    public static final String resultKey = "result";
    public static final String resultDataKey = "resultData";
    public static final String outputDirKey = "outputDir";
    public static final String cardTypeKey = "cardType";
    public static final String pathKey = "path";
    public static final int typeTwo = 2;
    /**
     * Default entry page; OcrSessionConfig.getEntryUrl returns it whenever no demo link is
     * available.
     */
    public static final String npayResourceUrl = "https://pay-prod.example/resource/sdk-inside-pages/index.html";
    public static final String dispatchVerifyOcrBiz = "paybiz_dispatch_verify_ocr";
    public static final String pay05TestPageUrl = "http://pay05-stable.test.example/resource/sdk-inside-pages/index.html";
    /**
     * OcrSessionConfig.getTestUrl returns this stable test page.
     */
    public static final String stableTestPageUrl = "http://stable.test.example/resource/sdk-inside-pages/index.html";
    public static final String stableStagingPageUrl = "http://stable.staging.example/resource/sdk-inside-pages/index.html";
    public static final String pageInfoKey = "pageInfo";
    public static final String errorCodeKey = "errorCode";
    public static final String messageKey = "message";
    public static final String indexKey = "index";
    public static final String jinrongCipsName = "jinrong_cips";
    public static final String uploadOcrBiz = "paybiz_upload_ocr";
    public static final String verifiedOcrBiz = "paybiz_verified_ocr";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String verifyRecogniseOcrBiz = "paybiz_verify_recognise_ocr";
    public static final int maxPhotoCount = 9;

    /**
     * Upper-case keys for the photo selection extras. dataExtraKey holds the same text as dataKey,
     * so both name the same extra.
     */
    public static final String positionKey = "POSITION";
    public static final String maxSelectNumKey = "MAX_SELECT_NUM";
    public static final String photoPathsKey = "PHOTO_PATHS";
    public static final String photoDirNameKey = "PHOTO_DIR_NAME";
    public static final String photoSelectedPathsKey = "PHOTO_SELECTED_PATHS";
    public static final String photoModeKey = "PHOTO_MODE";
    public static final String photoFromKey = "PHOTO_FROM";
    public static final String dataExtraKey = "data";
    public static final String isSingleViewKey = "IsSingleView";

    /**
     * singleMode and multiMode are distinct values, 1 and 2.
     */
    public static final int singleMode = 1;
    public static final int multiMode = 2;

    public static final String itemKey = "item";
    public static final String methodKey = "method";
    public static final String buttonIdKey = "button_id";

    /**
     * The three codes 11, 12 and 10 must stay distinct so a result can be matched to the request
     * that started it.
     */
    public static final int requestCodeOne = 11;
    public static final int requestCodeTwo = 12;
    public static final int requestCodeThree = 10;


    /**
     * Same text as OcrSessionConfig.bizIdKey; customIdKey differs from
     * OcrSessionConfig.customerIdKey.
     */
    public static final String bizIdKey = "bizId";
    public static final String customIdKey = "customId";
    public static final String commonColorKey = "commonColor";
    public static final String textColorKey = "textColor";

    static {
        Paladin.record(-4335831402254551447L);
    }
}
