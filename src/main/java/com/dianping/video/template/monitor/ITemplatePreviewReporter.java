/*
 * Single callback that takes one filled TemplatePreviewReportItem for reporting.
 */
package com.dianping.video.template.monitor;

public interface ITemplatePreviewReporter {
    void report(TemplatePreviewReportItem item);
}
