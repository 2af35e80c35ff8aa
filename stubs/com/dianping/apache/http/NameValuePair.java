// Stand-in for com.dianping.apache.http.NameValuePair, Dianping's repackaged Apache HttpCore NameValuePair (not the original).
package com.dianping.apache.http;

/**
 * A name and value pair, such as an http header or a form parameter.
 */
public interface NameValuePair {
    String getName();

    String getValue();
}
