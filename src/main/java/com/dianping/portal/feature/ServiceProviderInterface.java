/*
 * Provides an MApiService and a way to append parameters to a URL.
 */
package com.dianping.portal.feature;

import com.dianping.dataservice.mapi.MApiService;

/**
 *  * 网络请求服务提供者
 */

public interface ServiceProviderInterface {

    MApiService mapiService();

    String appendUrlParms(String url);
}
