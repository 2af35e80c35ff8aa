/*
 * Data holder for the general order config read under the order horn key. @Keep stops code
 * shrinking from removing or renaming it, and the field initializers give the defaults:
 * orderTodayEnabled true, interceptBackgroundSync false.
 */
package com.sankuai.wme.order.horn;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class OrderConfig {
    /**
     * 缓存订单最大值上限
     **/
    public int maxCachedOrder;
    /**
     * 拦截一些非主页拉单
     **/
    public boolean interceptBackgroundSync = false;

    /**
     * 是否开启qps上报
     */
    public boolean enableQPSMonitor;

    /**
     * 是否启用定位保活
     */
    public boolean enableLocationKeepAlive;

    /**
     * 是否展示待处理订单的分页
     */
    public boolean orderTodayEnabled = true;

    static {
        Paladin.record(5154687253663540882L);
    }

}
