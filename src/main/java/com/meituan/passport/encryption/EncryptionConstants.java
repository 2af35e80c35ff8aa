/*
 * Holds the key strings RsaUtils hands to RsaCipher.encrypt; of these, RsaUtils reads only
 * PRIMARY_KEY.
 */
package com.meituan.passport.encryption;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EncryptionConstants {

    public static final String PRIMARY_KEY = "";
    public static final String SECONDARY_KEY = "";
    public static final String TERTIARY_KEY = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5201282005363547791L);
    }

}
