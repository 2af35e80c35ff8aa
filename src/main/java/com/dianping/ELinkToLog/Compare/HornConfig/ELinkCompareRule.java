package com.dianping.ELinkToLog.Compare.HornConfig;

import android.support.annotation.Keep;

import java.util.List;

/**
 * One compare rule from the "ELINK_CONSISTENCY_RULE" Horn config (parsed with Gson): the api path it
 * matches and its compare groups.
 */
@Keep
public class ELinkCompareRule {
    public String apiPath;
    public List<ELinkCompareGroup> groups;
}
