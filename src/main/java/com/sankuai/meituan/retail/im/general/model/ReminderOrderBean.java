/*
 * Adds only its own patch slot field, so it has exactly OrderNewBean's type and Data fields.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 催单消息的model, 结构与新单相同
 */

@Keep
public class ReminderOrderBean extends OrderNewBean {
    public static ChangeQuickRedirect changeQuickRedirect;
}
