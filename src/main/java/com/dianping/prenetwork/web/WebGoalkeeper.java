package com.dianping.prenetwork.web;

import android.support.annotation.Keep;

/**
 * One entry of the gc_pre_web_goalkeeper Horn list: web prefetch is on (on != 0) for the
 * platform and app id it names.
 */
@Keep
public class WebGoalkeeper {
    public String platform;
    public int appID;
    public int on;
}
