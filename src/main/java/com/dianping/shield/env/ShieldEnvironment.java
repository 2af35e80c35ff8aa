package com.dianping.shield.env;

import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.shield.bridge.CommonShieldLogger;
import com.dianping.shield.bridge.ShieldLogger;

/** Shield's environment: the logger and the metric monitor the host gives (a NovaCodeLog logger until then). */
public class ShieldEnvironment {
    public static final ShieldEnvironment INSTANCE = new ShieldEnvironment();

    private ShieldLogger shieldLogger = new CommonShieldLogger();
    private MetricMonitor metricMonitor;

    private ShieldEnvironment() {
    }

    public ShieldLogger getShieldLogger() {
        return shieldLogger;
    }

    public void setShieldLogger(ShieldLogger shieldLogger) {
        if (shieldLogger != null) {
            this.shieldLogger = shieldLogger;
        }
    }

    public MetricMonitor getMetricMonitor() {
        return metricMonitor;
    }

    public void setMetricMonitor(MetricMonitor metricMonitor) {
        this.metricMonitor = metricMonitor;
    }
}
