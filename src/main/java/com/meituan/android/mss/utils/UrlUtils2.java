/*
 * Offers string helpers for request URLs: a null-or-empty test, a default-value substitution, and
 * an encoder that starts from form encoding and rewrites its output toward percent-encoding of
 * spaces, asterisks and tildes. The ENCODED_CHARS pattern is built once in the static block and
 * lists exactly the four tokens that encode rewrites.
 */
package com.meituan.android.mss.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;


    public static final Pattern ENCODED_CHARS;

    static {
        Paladin.record(-8448731923428742839L);
        StringBuilder sb = new StringBuilder();

        sb.append(Pattern.quote("+"));

        sb.append("|");
        sb.append(Pattern.quote("*"));

        sb.append("|");
        sb.append(Pattern.quote("%7E"));
        sb.append("|");
        sb.append(Pattern.quote("%2F"));
        // An alternation of the quoted tokens, matched left to right over the already-encoded
        // text.
        ENCODED_CHARS = Pattern.compile(sb.toString());
    }

    public static boolean isEmpty(String str) {

        return str == null || str.length() == 0;
    }

    public static String encode(String str, boolean shouldContainSlash) {

        Object[] objArr = {str, shouldContainSlash ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "576e364bd67291365a5787db43fc97be", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "576e364bd67291365a5787db43fc97be");
        }
        String str2 = "";
        if (str == null) {
            return str2;
        }
        try {
            // Form encoding turns spaces into + and a tilde into %7E and leaves * unchanged, which
            // the loop below then rewrites.
            String encodedStr = URLEncoder.encode(str, "UTF-8");
            Matcher matcher = ENCODED_CHARS.matcher(encodedStr);
            StringBuffer buffer = new StringBuffer(encodedStr.length());
            while (matcher.find()) {
                String matchedStr = matcher.group(0);
                if ("+".equals(matchedStr)) {
                    matchedStr = "%20";
                } else if ("*".equals(matchedStr)) {
                    matchedStr = "%2A";
                } else if ("%7E".equals(matchedStr)) {
                    matchedStr = "~";
                } else if (shouldContainSlash && "%2F".equals(matchedStr)) {
                    matchedStr = "/";
                }
                // The replacements contain no $ or backslash, so appendReplacement copies them
                // literally.
                matcher.appendReplacement(buffer, matchedStr);
            }
            matcher.appendTail(buffer);
            return buffer.toString();
        } catch (UnsupportedEncodingException excp) {
            excp.printStackTrace();
            // UTF-8 is a standard charset, but if encoding still fails the raw input is returned.
            return str;
        }
    }

    public static String defaultValue(String value, String defMessage) {

        Object[] objArr = {value, defMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "25789d62531ecf6b0038a1402854ff53", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "25789d62531ecf6b0038a1402854ff53");
        }
        // Only the word default, in any case, is replaced by defMessage; a null value is returned
        // as null.
        return "default".equalsIgnoreCase(value) ? defMessage : value;
    }
}
