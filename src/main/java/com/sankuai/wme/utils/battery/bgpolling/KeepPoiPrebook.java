/*
 * Data bean with two long switch fields that both start at zero; @Keep preserves it through code
 * shrinking.
 */
package com.sankuai.wme.utils.battery.bgpolling;

import android.support.annotation.Keep;

import com.sankuai.wme.user.base.BaseBean;

@Keep
public class KeepPoiPrebook extends BaseBean<KeepPoiPrebook> {

    public long open_switch;
    public long close_switch;

    public KeepPoiPrebook() {
        open_switch = 0;
        close_switch = 0;
    }
}
