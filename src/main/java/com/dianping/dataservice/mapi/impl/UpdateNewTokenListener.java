package com.dianping.dataservice.mapi.impl;

/**
 * Told when a mapi response carries a new login token (MapiProtocolInterceptor).
 */
public interface UpdateNewTokenListener {

    void updateNewToken(String token);
}
