/*
 * Reports an integer status for the printer named by the required puid.
 */
package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class PrinterStatusResponse {
    @MsiParamChecker(required = true)
    public String puid;
    public int status;
}
