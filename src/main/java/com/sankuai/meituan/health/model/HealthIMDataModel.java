/*
 * Generic typed payload in the HealthIMFlutterBase hierarchy: a type string plus an arbitrary Gson
 * JsonObject. The constructor sets only the inherited send type, so type and data stay null.
 */
package com.sankuai.meituan.health.model;

import android.support.annotation.Keep;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthIMDataModel extends HealthIMFlutterBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4108450864821353420L);
    }

    public String type;
    public JsonObject data;

    public HealthIMDataModel(int messageSendType) {
        super(messageSendType);
    }
}
