/*
 * Computes MD5 digests of a string or byte array and renders them as lowercase hexadecimal. The
 * string overload encodes with the platform default charset and delegates to the byte overload,
 * which formats the digest through toHexString.
 */
package com.rentenia.android.utils;

import android.support.annotation.NonNull;

import com.rentenia.android.logger.LoggerFacade;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class StringUtils2 {

    private static final String logTag = "KLStringUtils";

    private String md5(@NonNull String dataString) {
        if (dataString == null) {
            return null;
        }
        return md5(dataString.getBytes(Charset.defaultCharset()));
    }

    private String md5(@NonNull byte[] data) {
        String result = "";
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Even empty input has a 16-byte digest, so a hex string is returned. Failures are
            // logged and leave an empty string.
            result = toHexString(md5.digest(data));
            if (result == null) {
                result = "";
            }
        } catch (Throwable exception) {
            LoggerFacade.getInstance().logError(exception, "KLStringUtils, calcMD5 exception:{0}", exception.getMessage());
        }
        return result;
    }

    private static String toHexString(@NonNull byte[] dataBytes) {
        StringBuilder sb = new StringBuilder("");
        if (dataBytes != null && dataBytes.length > 0) {
            for (int i = 0; i < dataBytes.length; ++i) {
                // Masking with 0xFF maps a signed byte to 0..255, and single-digit values get a
                // leading zero: byte -1 gives "ff" and 10 gives "0a". An MD5 digest thus becomes
                // 32 characters.
                String hex = Integer.toHexString(dataBytes[i] & 0xFF);
                if (hex.length() < 0x02) {
                    sb.append(0);
                }
                sb.append(hex);
            }
        } else {
            return null;
        }
        return sb.toString();
    }
}
