/*
 * Gives an MSC container activity its own kept class name, adding nothing beyond its superclass.
 */
package com.sankuai.wme;

import android.support.annotation.Keep;

import com.meituan.msc.modules.container.MSCActivity;

@Keep
public class WMMSCRouterCenterActivity extends MSCActivity {

    public WMMSCRouterCenterActivity() {
        super();
    }
}
