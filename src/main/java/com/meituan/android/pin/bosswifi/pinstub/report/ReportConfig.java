package com.meituan.android.pin.bosswifi.pinstub.report;

import java.util.HashMap;

import org.json.JSONObject;

// Report switches and params read by DeviceInfo2; all switches are off and params empty until set.
public class ReportConfig {
    public boolean primaryReportEnabled;
    public boolean secondaryReportEnabled;
    public boolean tertiaryReportEnabled;
    public boolean quaternaryReportEnabled;
    public boolean flagCEnabled;
    public boolean flagDEnabled;
    public boolean flagEEnabled;
    public boolean flagFEnabled;
    public boolean flagGEnabled;
    public JSONObject perfConfig;
    public HashMap<String, Object> params = new HashMap<>();

    public boolean isPrimaryReportEnabled() {
        return primaryReportEnabled;
    }

    public boolean isSecondaryReportEnabled() {
        return secondaryReportEnabled;
    }

    public boolean isTertiaryReportEnabled() {
        return tertiaryReportEnabled;
    }

    public boolean isQuaternaryReportEnabled() {
        return quaternaryReportEnabled;
    }

    public boolean isFlagCEnabled() {
        return flagCEnabled;
    }

    public boolean isFlagDEnabled() {
        return flagDEnabled;
    }

    public boolean isFlagEEnabled() {
        return flagEEnabled;
    }

    public boolean isFlagFEnabled() {
        return flagFEnabled;
    }

    public boolean isFlagGEnabled() {
        return flagGEnabled;
    }

    public JSONObject getPerfConfig() {
        return perfConfig;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
