package com.meituan.android.common.analyse.mtanalyse.interfaces;

import java.util.Map;

/**
 * Adds its fields (device, app ...) to the content of every analysed event.
 */
public interface AnalyseInterceptor {

    void process(Map<String, Object> map);
}
