package com.dianping.dataservice;

import com.dianping.apache.http.NameValuePair;

import java.util.List;

/**
 * Outcome of a Request: result on success, error on failure, plus the response headers.
 */
public interface Response {
    Object result();

    Object error();

    List<NameValuePair> headers();
}
