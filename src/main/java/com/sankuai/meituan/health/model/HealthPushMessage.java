/*
 * Push payload in the HealthIMFlutterBase hierarchy whose only field of its own is a raw extra
 * string, left null by the constructor.
 */
package com.sankuai.meituan.health.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthPushMessage extends HealthIMFlutterBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1847646861269603407L);
    }

    public String extra;

    public HealthPushMessage(int messageSendType) {
        super(messageSendType);
    }
}
