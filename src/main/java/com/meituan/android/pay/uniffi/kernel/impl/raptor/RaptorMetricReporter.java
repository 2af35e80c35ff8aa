/*
 * Reports a metric by turning the raptor string into an integer type and the string tag map into
 * an object map, then passing both, with the values, to RaptorMetrics.report.
 */
package com.meituan.android.pay.uniffi.kernel.impl.raptor;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.IRaptor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link IRaptor} 的默认实现类
 */
public final class RaptorMetricReporter implements IRaptor {

    static {
        Paladin.record(-9158088032517512540L);
    }

    @Override
    public void report(String raptor, String eventName, List<Float> values, Map<String, String> tags) {
        int type = parseCode(raptor);
        RaptorMetrics.report(type, eventName, copyTags(tags), values);
    }

    /**
     * Returns the parsed integer. A null or empty string, or one that Integer.parseInt rejects
     * such as "abc", falls back to 26.
     */
    private int parseCode(String raptor) {
        if (TextUtils.isEmpty(raptor)){
            return 26; //兜底数字
        }
        try {
            return Integer.parseInt(raptor);
        } catch (Exception e) {
            return 26; //兜底数字
        }
    }

    private Map<String, Object> copyTags(Map<String, String> generatedMap) {
        if (null == generatedMap) {
            return null;
        }
        return new HashMap<String, Object>(generatedMap);
    }
}
