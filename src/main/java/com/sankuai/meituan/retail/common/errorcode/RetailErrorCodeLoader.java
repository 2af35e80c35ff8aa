/*
 * Supplies the retail answers for the IRetailErrorCode hook. The page error key and map come from
 * RetailErrorCodeConstant, and enabling follows the toast-append switch. Prefix, suffix, Logan
 * filling and throwable lookup add nothing, returning empty strings, making no change or returning
 * null.
 */
package com.sankuai.meituan.retail.common.errorcode;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.monitor.model.ErrorCode;
import com.sankuai.waimai.monitor.model.LoganInfo;
import com.sankuai.wme.errorcode.IRetailErrorCode;

import java.util.Map;

public class RetailErrorCodeLoader implements IRetailErrorCode {

    public static final String TAG = "RetailErrorCodeLoader";

    static {
        Paladin.record(-5477724922329195086L);
    }

    @Override
    public final String getPageErrorKey() {
        return RetailErrorCodeConstant.DEFAULT_PAGE_ERROR;
    }

    @Override
    public final String getMessagePrefix() {
        return "";
    }

    @Override
    public final String getMessageSuffix() {
        return "";
    }

    @Override
    public final Map<String, String> getPageErrorMap() {
        return RetailErrorCodeConstant.PAGE_ERROR_MAP;
    }

    @Override
    public final boolean isEnabled() {
        // The switch is read on every call, so a changed switch takes effect without a new loader.
        return ErrorReportUtil.isToastAppendEnabled();
    }

    /**
     * No retail info is added to error reports (guess: nothing in the retail module supplies it).
     */
    @Override
    public final String getRetailInfo() {
        return "";
    }

    @Override
    public final void fillLoganInfo(LoganInfo loganInfo) {
    }

    @Override
    public final ErrorCode getErrorCode(Throwable throwable) {
        // Every throwable yields null here, so this loader produces no error code.
        return null;
    }
}
