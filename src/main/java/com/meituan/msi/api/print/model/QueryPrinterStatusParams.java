/*
 * Printer status request with a required puid and an unrequired type.
 */
package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class QueryPrinterStatusParams {
    @MsiParamChecker(required = true)
    public String puid;
    public String type;
}
