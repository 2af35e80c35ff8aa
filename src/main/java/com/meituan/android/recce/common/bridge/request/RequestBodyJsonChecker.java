/*
 * Tests whether a request body declares a JSON content type by looking for the "json" subtype
 * anywhere in the body's content-type string. A null request, body or content type counts as not
 * JSON.
 */
package com.meituan.android.recce.common.bridge.request;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;

final public class RequestBodyJsonChecker {
    private static boolean isJsonRequest(Request response) {
        return response != null && isJsonBody(response.body());
    }
    private static boolean isJsonBody(RequestBody body) {
        boolean isJSONBody = false;
        if (body != null) {
            String contentType = body.contentType();
            if (contentType != null && contentType.contains(RequestConstants.ProtocolAndHeaderConstants.jsonMediaSubtype)) {
                isJSONBody = true;
            }
        }
        return isJSONBody;
    }
}
