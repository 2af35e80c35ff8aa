package com.dianping.dataservice.http;

import com.dianping.dataservice.DataService;

/**
 * DataService for plain http requests.
 */
public interface HttpService extends DataService<HttpRequest, HttpResponse> {
}
