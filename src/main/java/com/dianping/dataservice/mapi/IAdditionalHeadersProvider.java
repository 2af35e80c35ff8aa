package com.dianping.dataservice.mapi;

import com.dianping.apache.http.NameValuePair;
import com.dianping.nvnetwork.Request;

import java.util.List;

/**
 * Supplies extra headers to add to a mapi request.
 */
public interface IAdditionalHeadersProvider {

    List<NameValuePair> getAdditionalHeaders(Request request);
}
