package com.dianping.dataservice;

/**
 * A request handled by a DataService; identified by its url.
 */
public interface Request {
    String url();
}
