/*
 * Encrypts and decrypts strings with MTGuard under CryptoKeyIndex.AESKEY, and stores the
 * ciphertext as hex text. A stored switch can turn both directions into pass-through. encrypt and
 * decrypt return null for empty input, read the switch from SpManager on every call, and only then
 * call the MTGuard helpers. Those helpers run initMtGuard first, which initialises MTGuard only
 * when MTGuard.verify() fails; the static block does the same once when the class loads.
 */
package com.sankuai.wme.sp;

import android.text.TextUtils;

import com.coremedia.iso.Hex;
import com.meituan.android.common.mtguard.CryptoKeyIndex;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TestMediaConfig;
import com.sankuai.wme.utils.AppLogger;

public final class EncryptionTool {
    /**
     * Never assigned in this class, so it stays null unless set from outside. When
     * PatchProxy.isSupport accepts it, the guarded method returns PatchProxy.accessDispatch's
     * result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7124702010592741574L);
    }

    public EncryptionTool() {
    }

    public static String TAG = "EncryptionTool";
    // 默认加密，开启
    public static String ENCRYPTION_SWITCH_KEY = "loginEncryptionEnable";

    static {
        // Static initialisers run in textual order, so TAG is already assigned here; moved above
        // TAG's declaration, this log would print a null tag.
        AppLogger.logDebug(TAG, "EncryptionTool class load static code!");

        // 初始化
        initMtGuard();
    }


    /**
     * 判断是否开启加密
     */
    private static boolean isEncryptionEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7e9aaa87bc4ab15b542738016e75c1e6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7e9aaa87bc4ab15b542738016e75c1e6")).booleanValue();
        }

        // 查询加密开关
        boolean enable = SpManager.getInstance().getBoolean(ENCRYPTION_SWITCH_KEY, true);

        AppLogger.logDebug(TAG, "EncryptionSwitch enable = " + enable);
        return enable;
    }

    /**
     * AES 加密
     */
    public static String encrypt(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, "d311cce4e073e28f476a3a2ee69977d1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, "d311cce4e073e28f476a3a2ee69977d1");
        }

        // TextUtils.isEmpty covers both null and "", so encrypt("") returns null, not "".
        if (TextUtils.isEmpty(content)) {
            AppLogger.logDebug(TAG, "content : null");
            return null;
        }

        AppLogger.logDebug(TAG, "before encode");

        // With the switch off, the input comes back unchanged. A value encrypted while the switch
        // was on and decrypted after it was turned off therefore comes back as its hex text, not
        // the plain string.
        if (isEncryptionEnabled()) {
            content = encryptWithMtGuard(content);
        }
        AppLogger.logDebug(TAG, "after encode : " + content);
        return content;
    }

    /**
     * AES 解密
     */
    public static String decrypt(String encodeText) {

        if (PatchProxy.isSupport(new Object[]{encodeText}, null, changeQuickRedirect, true, "9f231b48c6b3200326bab945eb468acf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{encodeText}, null, changeQuickRedirect, true, "9f231b48c6b3200326bab945eb468acf");
        }

        // Like encrypt, both null and "" give null.
        if (TextUtils.isEmpty(encodeText)) {
            AppLogger.logDebug(TAG, "encodeStr : null");
            return null;
        }
        AppLogger.logDebug(TAG, "before decode : " + encodeText);

        if (isEncryptionEnabled()) {
            encodeText = decryptWithMtGuard(encodeText);
        }
        AppLogger.logDebug(TAG, "after decode");
        return encodeText;
    }

    private static String encryptWithMtGuard(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, "3f10cfdc713ddff36eba9a1ea120dee4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, "3f10cfdc713ddff36eba9a1ea120dee4");
        }

        if (content == null) {
            AppLogger.logDebug(TAG, "encode error : null");
            return null;
        }
        String result;
        try {
            // initMtGuard is inside the try, so a failure while initialising also ends in a null
            // result instead of an exception.
            initMtGuard();
            // getBytes() and decrypt's new String(b) both use the platform default charset. Hex
            // gives two characters per byte, so 16 bytes of ciphertext become a 32-character
            // string.
            result = Hex.encodeHex(MTGuard.encrypt(content.getBytes(), CryptoKeyIndex.AESKEY));
        } catch (Exception e) {
            AppLogger.logDebug(TAG, "encode error : " + e.getMessage());
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    private static String decryptWithMtGuard(String content) {
        String result;
        // Any exception from hex decoding, initialisation or MTGuard.decrypt is caught and yields
        // null.
        try {
            initMtGuard();
            byte[] b = MTGuard.decrypt(Hex.decodeHex(content), CryptoKeyIndex.AESKEY);
            result = new String(b);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private static void initMtGuard() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c99e109d4ea5efb946334e4292f88332", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c99e109d4ea5efb946334e4292f88332");
            return;
        }

        // init runs only when verify() reports false, so repeated calls cost just the verify
        // check. The app ID and file names are passed as they stand.
        if (!MTGuard.verify()) {
            AppLogger.logDebug(TAG, "before encode or decode init mtguard!");
            MTGuard.init(AppEnv.getAppContext(), TestMediaConfig.getTestAppId(), "mtg_pic_test.png", "mtg_sec_test.xbt");
        }
        AppLogger.logDebug(TAG, "before decode or decode mtguard verify : " + MTGuard.verify());
    }

}
