/*
 * Defines string event keys for the OCR and verify-platform steps and integer result codes as
 * compile-time constants, and passes a fixed long to Paladin.record once, when the class is
 * initialized.
 */
package com.meituan.android.paybase.common.analyse.cat;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CatConstants {

    /**
     * The only non-final field; nothing here assigns it, so it stays null unless other code sets
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // ocr
    /**
     * 上传ocr图片
     */
    public static final String uploadOcr = "paybiz_upload_ocr";
    /**
     * 调度银行卡ocr
     */
    public static final String dispatchBankcardOcr = "paybiz_dispatch_bankcard_ocr";
    /**
     * 识别银行卡ocr
     */
    public static final String recogniseBankcardOcr = "paybiz_recognise_bankcard_ocr";
    /**
     * 调度校验ocr
     */
    public static final String dispatchVerifyOcr = "paybiz_dispatch_verify_ocr";

    /**
     * 校验识别ocr
     */
    public static final String verifyRecogniseOcr = "paybiz_verify_recognise_ocr";

    /**
     * 校验ocr结束
     */
    public static final String verifiedOcr = "paybiz_verified_ocr";

    // verify platform
    /**
     * 调度校验平台
     */
    public static final String dispatchVerifyPlatform = "paybiz_dispatch_verify_platform";
    /**
     * 通过校验平台
     */
    public static final String passVerifyPlatform = "paybiz_pass_verify_platform";
    /**
     * 校验平台密码校验
     */
    public static final String verifyPlatformPassword = "paybiz_verify_platform_password";
    /**
     * 校验平台指纹校验
     */
    public static final String verifyPlatformFingerprint = "paybiz_verify_platform_fingerprint";

    // status code
    public static final int resultCodeOk = 200;
    /**
     * Each name embeds its value, so changing a number also means renaming its constant.
     */
    public static final int resultCodeNeg9753 = -9753;
    public static final int resultCodeNeg9854 = -9854;
    // ocr
    public static final int resultCode1160005 = 1160005;
    /**
     * The OCR codes share the 1160 prefix and the verify-platform codes the 1170 prefix.
     */
    public static final int resultCode1160001 = 1160001;
    public static final int resultCode1160006 = 1160006;
    public static final int resultCode1160008 = 1160008;
    public static final int resultCode1160009 = 1160009;
    // verify platform
    public static final int resultCode1170001 = 1170001;
    public static final int resultCode1170002 = 1170002;

    static {
        // Reading the constants above is inlined by javac and does not initialize this class, so
        // this record call runs only when something like changeQuickRedirect is touched.
        Paladin.record(3384677917113756286L);
    }

}
