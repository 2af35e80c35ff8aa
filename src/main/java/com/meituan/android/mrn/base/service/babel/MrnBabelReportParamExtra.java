package com.meituan.android.mrn.base.service.babel;

/**
 * Base type of the optional extra data carried by a MrnBabelReportParam.
 */
public class MrnBabelReportParamExtra {
}
