/*
 * Parameters for adding a print job; puid and job are required, while type and jobId are not.
 */
package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class AddPrintJobParams {
    @MsiParamChecker(required = true)
    public String puid;
    public String type;
    public String jobId;
    @MsiParamChecker(required = true)
    public String job;
}
