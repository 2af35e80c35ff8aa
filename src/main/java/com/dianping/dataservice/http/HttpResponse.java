package com.dianping.dataservice.http;

import com.dianping.dataservice.Response;

/**
 * Response of an HttpRequest with its http status code.
 */
public interface HttpResponse extends Response {
    int statusCode();
}
