package com.dianping.dataservice.mapi;

import com.dianping.dataservice.DataService;

/**
 * DataService for mapi requests.
 */
public interface MApiService extends DataService<MApiRequest, MApiResponse> {
}
