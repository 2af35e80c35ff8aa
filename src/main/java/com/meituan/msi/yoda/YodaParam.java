/*
 * Request for a Yoda verification: the required requestCode, a target environment name, and
 * optional UI settings in _mt.
 */
package com.meituan.msi.yoda;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class YodaParam {
    @MsiParamChecker(required = true)
    public String requestCode;

    /**
     * Environment names are matched exactly and case-sensitively by the net-env plugin. When the
     * caller omits env, "Prod" is used.
     */
    public String env = "Prod";

    public JsonObject _mt;

    static {
        Paladin.record(-1502998537946385156L);
    }
}
