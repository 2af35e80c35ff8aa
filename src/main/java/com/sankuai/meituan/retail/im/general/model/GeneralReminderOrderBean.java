/*
 * Order bean under its own class name. It adds no fields and keeps GeneralOrderNewBean.Data as its
 * payload.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralReminderOrderBean extends GeneralOrderNewBean {

    static {
        Paladin.record(7207390022877365111L);
    }
}
