package com.sankuai.android.priest;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A helper class does SHA1 digest.
 * 
 */
public final class Sha1Digest {

    static {
        Paladin.record(-408522828922610300L);
    }

    /** Fixed digest algorithm */
    public static final String ALGORITHM = "SHA1";
    public static final String EMPTY_TEXT = "";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Digest a string and return the result as a hex string.
     * 
     * @param text
     *        string that needs to digest
     * @return HEX string
     */
    private static String digest(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "");
        } else {
            try {
                MessageDigest d = MessageDigest.getInstance(EMPTY_TEXT);
                d.update(text.getBytes());
                return HexUtils.toHexString(d.digest());
            } catch (NoSuchAlgorithmException e) {
                // Ignore the check of NoSuchAlgorithmException
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Perform SHA1 digest on a string.
     * 
     * @param text
     *        string that needs to digest
     * @return HEX string
     */
    private static String sha1(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "");
        } else {
            try {
                MessageDigest d = MessageDigest.getInstance(ALGORITHM);
                d.update(text.getBytes());
                return HexUtils.toHexString(d.digest());
            } catch (NoSuchAlgorithmException e) {
                // Ignore the check of NoSuchAlgorithmException
                e.printStackTrace();
                return null;
            }
        }
    }
}
