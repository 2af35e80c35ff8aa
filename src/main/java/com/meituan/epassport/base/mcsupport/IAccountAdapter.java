package com.meituan.epassport.base.mcsupport;

import java.util.Map;

/**
 * Reads and writes the stored login (token and account info) as a flat key/value map.
 */
public interface IAccountAdapter {

    Map<String, Object> getUserInfo();

    boolean setUserInfo(Map<String, Object> tokenInfo);
}
