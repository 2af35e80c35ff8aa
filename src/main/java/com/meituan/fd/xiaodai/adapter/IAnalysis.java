package com.meituan.fd.xiaodai.adapter;

/**
 * The host app's logging and monitoring as the loan SDK uses it (implemented by WMAnalysis):
 * exceptions and messages per class, and request pv reports.
 */
public interface IAnalysis {

    void exception(Class clazz, Exception e);

    void e(Class clazz, String message);

    void i(Class clazz, String message);

    void pv4(long time, String nm, int used, int opc, int success, int n, int elapsed, int min, String model, String extra);
}
