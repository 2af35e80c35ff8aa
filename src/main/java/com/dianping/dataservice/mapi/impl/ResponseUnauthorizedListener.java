package com.dianping.dataservice.mapi.impl;

import com.dianping.model.SimpleMsg;

/**
 * Told, on the main thread, when a mapi response says the login is no longer valid (401), with
 * the server's message.
 */
public interface ResponseUnauthorizedListener {

    void responseUnauthorized(SimpleMsg msg);
}
