package com.meituan.phoenix.base_interface;

import com.meituan.phoenix.core.Session2;

/**
 * An HTTP client adapter a Phoenix session can be bound to.
 */
public interface PhoenixClient {
    void bindSession(Session2 session);
}
