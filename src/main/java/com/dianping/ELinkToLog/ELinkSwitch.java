/*
 * Gson target for one switch rule. switchCallback needs the platform, appID and a nonzero on to
 * enable ELink.
 */
package com.dianping.ELinkToLog;

import android.support.annotation.Keep;

@Keep
public class ELinkSwitch {
    //ELink上报mrn elink数据开关信息
    public String platform;
    public String appName;
    public int appID;
    public int on;
}
