/*
 * Carries a new order count as one public int, set through the constructor and readable directly.
 */
package com.sankuai.wme.orderapi.event;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class NewOrderCountEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;

    public NewOrderCountEvent(int count) {
        this.count = count;
    }
}
