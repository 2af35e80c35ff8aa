/*
 * Keep-alive config read under keepalive_config, holding the background scheduled-job switch.
 */
package com.sankuai.wme.main.horn;

import android.support.annotation.Keep;

@Keep
public class OrderKeepAliveConfig {

    /**
     * 是否开启后台定时任务
     */
    public boolean enableScheduleDeadJob;
}
