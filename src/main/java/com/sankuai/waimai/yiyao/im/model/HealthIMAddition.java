/*
 * Serializable message payload that adds a send time, message id, type string and a Gson
 * JsonObject of extra info to the inherited send type and poi id.
 */
package com.sankuai.waimai.yiyao.im.model;

import android.support.annotation.Keep;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthIMAddition extends HealthIMFlutterBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8148213267600833803L);
    }

    public long sendTime;

    public String messageId;

    public String type;

    public JsonObject additionInfo;

    public HealthIMAddition(int messageSendType) {
        super(messageSendType);
    }
}
