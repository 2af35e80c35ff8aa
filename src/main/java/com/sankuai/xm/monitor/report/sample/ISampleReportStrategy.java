package com.sankuai.xm.monitor.report.sample;

/**
 * How often a sampled report may go out; see SampleType.
 */
public interface ISampleReportStrategy {
    SampleType type();
}
