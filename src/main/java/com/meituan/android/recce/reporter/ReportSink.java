/*
 * Declares the two report operations a sink implements, each keyed by a type string, alongside
 * five two-letter type constants.
 */
package com.meituan.android.recce.reporter;

import java.util.List;
import java.util.Map;

public interface ReportSink {
    String SC_TYPE = "SC";
    String MC_TYPE = "MC";
    String MV_TYPE = "MV";
    String PV_TYPE = "PV";
    String PD_TYPE = "PD";

    void reportEvent(String type, String event, String tag, String value,
                     Map<String, Object> tags);

    void reportValues(String type, Map<String, Object> tags, List<Float> values);
}
