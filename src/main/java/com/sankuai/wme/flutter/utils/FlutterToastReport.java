/*
 * Forwards each Flutter toast text to ToastReportUtils tagged as flutter and always answers with
 * an empty string.
 */
package com.sankuai.wme.flutter.utils;

import com.sankuai.mtf_toast.IFlutterToastReport;
import com.sankuai.wme.utils.ToastReportUtils;

/**
 * Flutter的Toast上报处理
 *
 */

public class FlutterToastReport implements IFlutterToastReport {
    public static final String TAG = "FlutterToastReport";

    @Override
    public final String report(String str) {
        ToastReportUtils.reportToastInfo("flutter",str);
        return "";
    }
}
