/*
 * Derives short hex codes for URL set ids. getCustomMd5 hashes a formatted URL with MD5 and keeps
 * codeLength hex characters starting at index 5. getMaskedUrlSetId cuts a code of the same length
 * out of an existing id, offset by the auto-increment id length. Both methods return an empty
 * string on empty input and log their results under the URL_SET_ID tag.
 */
package com.meituan.android.knb.common.url_set_id.utils;

import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.url_set_id.lib.Constants;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5工具类
 * */
public final class Md5Utils {

    static {
        com.meituan.android.paladin.Paladin.record(-4442929730778456991L);
    }

    public static final String MD5_TAG = "[MD5]";

    public static String getMaskedUrlSetId(String urlSetId, int codeLength) {
        if(TextUtils.isEmpty(urlSetId)){
            return "";
        }
        // The start argument is the negated sum of the auto-increment id length and codeLength.
        // With codeLength 6 and an id length L, it is -(L+6).
        String md5 = StringUtils2.substringOrChar(urlSetId,
                (Constants.UrlSetIdLength.AUTO_INCREMENT_ID.getValue() + codeLength) * -1, codeLength
        );
        KnbLog.b("URL_SET_ID", MD5_TAG,
                "mask code length: " + codeLength + "; get md5 from urlSetId: " + md5);
        return md5;
    }

    public static String getCustomMd5(String formatUrl, int codeLength) {
        if(TextUtils.isEmpty(formatUrl)){
            return "";
        }
        String md5 = computeMd5(formatUrl);
        KnbLog.b("URL_SET_ID", MD5_TAG, "format url: " + formatUrl);
        // A hex-encoded 16-byte digest is always 32 characters, so this check only trips when
        // computeMd5 returned empty because MD5 was unavailable.
        if (md5.length() != 32) {
            KnbLog.d(
                    "URL_SET_ID",
                    MD5_TAG,
                    "md5 is invalid: " + md5
            );
            return "";
        }
        // start is 5, so codeLength must be 0 to 27 or substring throws. For example, codeLength 8
        // takes the characters from index 5 up to, but not including, index 13.
        int start = 32 - 27;
        int end = start + codeLength;
        String customMd5 = md5.substring(start, end);
        KnbLog.b(
                "URL_SET_ID",
                MD5_TAG,
                "md5 start:" + start + ", end: " + end + ", customMd5: " + customMd5
        );
        return customMd5;
    }

    private static String computeMd5(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of a non-ASCII URL depends
            // on that charset.
            byte[] bytes = messageDigest.digest(url.getBytes());
            StringBuilder md5Builder = new StringBuilder();

            for (byte b : bytes) {
                // %02x gives two lowercase hex characters per byte, and a negative byte prints as
                // its unsigned value, so -1 becomes ff.
                md5Builder.append(String.format("%02x", b));
            }

            String finalMd5 = md5Builder.toString();

            return finalMd5;
        } catch (NoSuchAlgorithmException e) {
            KnbLog.d("URL_SET_ID", MD5_TAG,
                    "MD5 algorithm not found: " + (e.getMessage() != null ? e.getMessage() : "Unknown error"));

            return "";
        }
    }
}
