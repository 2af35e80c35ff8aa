package com.meituan.metrics.sampler;

/**
 * 指标接收接口
 */
public interface MetricSink {

    /**
     * Describes a single measurement value
     *
     * @param value measured value
     */
    void recordValue(double value);

    /**
     * Describes a window maximum for the given metric
     *
     * @param value measured value
     */
    void recordMax(double value);

    /**
     * Describes an average of values for the given metric
     *
     * @param value calculated average value
     */
    void recordAverage(double value);

    /**
     * Takes no value; how earlier recorded values are handled is left to each implementation.
     */
    void flush();

}
