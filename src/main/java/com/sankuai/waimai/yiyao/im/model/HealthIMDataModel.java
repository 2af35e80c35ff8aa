/*
 * Serializable model pairing a type string with an arbitrary Gson JsonObject data payload, on top
 * of the send type and poi id inherited from HealthIMFlutterBase.
 */
package com.sankuai.waimai.yiyao.im.model;

import android.support.annotation.Keep;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthIMDataModel extends HealthIMFlutterBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6031667188698799734L);
    }

    public String type;
    public JsonObject data;

    public HealthIMDataModel(int messageSendType) {
        super(messageSendType);
    }
}
