/*
 * Plain holder for a matched rule, together with a request type, URL, report info, and the raw
 * request and response JSON.
 */
package com.dianping.ELinkToLog.Compare;

import com.dianping.ELinkToLog.Compare.HornConfig.ELinkCompareRule;

import org.json.JSONObject;

public class CompareManagerNode {
    public ELinkCompareRule mMatchedELinkCompareRule;
    public String mRequestType;
    public String mUrl;
    public ReportInfo mReportInfo;
    public JSONObject mRequest;
    public JSONObject mResponse;
}
