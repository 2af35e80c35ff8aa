// Stand-in for the security guard's request-signing utility (its library is not in the tree, not the original): signs nothing, adds no header, returns null so the caller sends the request unchanged.
package com.meituan.android.common.candy;

import android.content.Context;

import java.net.URI;
import java.util.Map;

public final class CandyUtils {

    /** The signed URI of a POST; always null here: no signature is made. */
    public static URI candyProcessorPost(Context context, URI uri, byte[] postContent, String userAgent, String contentType,
                                         Map<String, String> redirectHeaders, Map<String, String> headers) {
        return null;
    }

    /** The signed URI of a GET; always null here: no signature is made. */
    public static URI candyProcessorGet(Context context, URI uri, String userAgent, String contentType,
                                        Map<String, String> redirectHeaders) {
        return null;
    }

    /** The signed URI of any other method; always null here: no signature is made. */
    public static URI candyProcessorOther(Context context, URI uri, byte[] content, String userAgent, String contentType,
                                          Map<String, String> redirectHeaders, String method, Map<String, String> headers) {
        return null;
    }
}
