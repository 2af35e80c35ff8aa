/*
 * Extra IM data in the HealthIMFlutterBase hierarchy: a type string, a Gson JsonObject of extra
 * information, a message id and a send time, all unset after construction.
 */
package com.sankuai.meituan.health.model;

import android.support.annotation.Keep;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthIMAddition extends HealthIMFlutterBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9205820091807670180L);
    }

    public String type;
    public JsonObject additionInfo;
    public String messageId;
    public long sendTime;

    public HealthIMAddition(int messageSendType) {
        super(messageSendType);
    }
}
