/*
 * Pluggable sink that MetricReporter.dispatch uses instead of its built-in report.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters;

import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks.DataTask;

public interface Reporter2 {

    void report(DataTask task);

}
