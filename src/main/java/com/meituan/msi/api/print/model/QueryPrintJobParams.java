/*
 * Names the print job to query by its required jobId.
 */
package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class QueryPrintJobParams {
    @MsiParamChecker(required = true)
    public String jobId;
}
