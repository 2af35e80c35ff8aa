/*
 * String constants for sniffer event types; AnnotationUtils passes SUCCESS and FAIL to
 * RetailSniffer.
 */
package com.sankuai.meituan.retail.common.sniffer;

public @interface SnifferType {
    String SUCCESS = "success";

    String FAIL = "fail";

    String OCEAN_RESUME_REPORT_SUCCESS = "ocean_resume_report_success";

    String OCEAN_RESUME_REPORT_FAIL = "ocean_resume_report_fail";
}
