/*
 * Adapter contract for retail error codes, found through AdapterManager. Its isEnabled result
 * gates ErrorCodeConfig.isRetailErrorCodeEnabled for retail stores. The other methods supply page
 * keys, message affixes, error codes built from throwables, and log details.
 */
package com.sankuai.wme.errorcode;

import com.sankuai.waimai.monitor.model.ErrorCode;
import com.sankuai.waimai.monitor.model.LoganInfo;
import com.sankuai.wme.adapter.Adapter;

import java.util.Map;

public interface IRetailErrorCode extends Adapter {
    String getPageErrorKey();

    boolean isEnabled();

    String getMessagePrefix();

    String getMessageSuffix();

    Map<String, String> getPageErrorMap();

    ErrorCode getErrorCode(Throwable throwable);

    String getRetailInfo();

    void fillLoganInfo(LoganInfo loganInfo);
}
