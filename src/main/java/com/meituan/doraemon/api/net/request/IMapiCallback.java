/*
 * Listener that receives an MApiRequest through a paired before call and after call.
 */
package com.meituan.doraemon.api.net.request;

import com.dianping.dataservice.mapi.MApiRequest;

public interface IMapiCallback {

    void before(MApiRequest request);

    void after(MApiRequest request);
}
