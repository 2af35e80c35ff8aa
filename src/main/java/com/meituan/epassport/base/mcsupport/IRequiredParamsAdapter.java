package com.meituan.epassport.base.mcsupport;

import java.util.Map;

/**
 * Reads and writes the SDK's required params (app key, uuid, bgSource...) as a key/value map.
 */
public interface IRequiredParamsAdapter {

    Map<String, Object> getParams();

    void setParams(Map<String, Object> paramsInfo);
}
