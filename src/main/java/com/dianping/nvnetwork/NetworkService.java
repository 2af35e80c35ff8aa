package com.dianping.nvnetwork;

/**
 * The older synchronous form of the network service: exec waits for the response.
 */
public interface NetworkService {

    ServiceResponse exec(ServiceRequest request);
}
