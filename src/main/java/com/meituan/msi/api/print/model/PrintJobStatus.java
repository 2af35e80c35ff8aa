/*
 * Pairs a required jobId with an integer status for one print job.
 */
package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class PrintJobStatus {
    @MsiParamChecker(required = true)
    public String jobId;
    public int status;
}
