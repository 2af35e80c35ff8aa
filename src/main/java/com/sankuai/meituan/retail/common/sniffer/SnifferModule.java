/*
 * String constants for sniffer event keywords; AnnotationUtils passes the annotation keys as the
 * keyword when reporting lookups.
 */
package com.sankuai.meituan.retail.common.sniffer;

public @interface SnifferModule {
    String SNIFFER_MODULE_ANNOTATION_CLASS = "annotation_class";

    String SNIFFER_MODULE_ANNOTATION_FIELD = "annotation_field";

    String SNIFFER_MODULE_ANNOTATION_METHOD = "annotation_method";

    String OCEAN_RESUME_REPORT_PV = "ocean_resume_report_pv";
}
