// Stand-in for the candy signing SDK's preprocessor (outside code no registry serves; not the original): hands the request to CandyUtils, which signs nothing, so no signed URI and no headers come back.
package com.meituan.android.common.candy;

import android.content.Context;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class CandyPreprocessor {
    public final CandyOriginalMaterial material;
    /** Header entries the signer added on the last getRequestUri call. */
    public final Map<String, String> signHeaders = new HashMap<>();

    public CandyPreprocessor(CandyOriginalMaterial candyOriginalMaterial) {
        material = candyOriginalMaterial;
    }

    /** Percent-encodes the characters the signature needs encoded; subclasses supply the mapping. */
    public String specialPercentEncode(String text) {
        return text;
    }

    /** The signed request URI, or null when nothing was signed (the caller then keeps its own URL). */
    public URI getRequestUri(Context context) {
        signHeaders.clear();
        URI uri = material.getOriginalUri();
        if (uri == null) {
            return null;
        }
        String method = material.getHttpMethod();
        if ("GET".equals(method)) {
            return CandyUtils.candyProcessorGet(context, uri, material.getUserAgent(), material.getContentType(), signHeaders);
        }
        if ("POST".equals(method)) {
            return CandyUtils.candyProcessorPost(context, uri, material.getPostContent(), material.getUserAgent(),
                    material.getContentType(), signHeaders, null);
        }
        return CandyUtils.candyProcessorOther(context, uri, material.getPostContent(), material.getUserAgent(),
                material.getContentType(), signHeaders, method, null);
    }

    /** The signature headers from the last getRequestUri call. */
    public Header[] getHeaders() {
        Header[] headers = new Header[signHeaders.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : signHeaders.entrySet()) {
            headers[i++] = new BasicHeader(entry.getKey(), entry.getValue());
        }
        return headers;
    }
}
