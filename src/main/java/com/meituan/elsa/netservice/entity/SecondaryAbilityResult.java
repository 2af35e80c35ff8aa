package com.meituan.elsa.netservice.entity;

import android.support.annotation.Keep;

/**
 * A secondary ability list reply handed to the listener: the ability (module) asked for and the
 * reply's result list as a JSON array string. Written for the build from its callers: no version
 * of it exists in the tree.
 */
@Keep
public class SecondaryAbilityResult {
    public String upperAbilityName;
    public String jsonArrayStr;

    public String getUpperAbilityName() {
        return upperAbilityName;
    }

    public void setUpperAbilityName(String upperAbilityName) {
        this.upperAbilityName = upperAbilityName;
    }

    public String getJsonArrayStr() {
        return jsonArrayStr;
    }

    public void setJsonArrayStr(String jsonArrayStr) {
        this.jsonArrayStr = jsonArrayStr;
    }
}
