/*
 * Request model for a capability query, naming the scope and schema to look up.
 */
package com.meituan.msi.api.caniuse;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class CanIUseApiParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 指定查询的 scope
     */
    public String scope = "default";
    /**
     * 指定查询的 schema
     */
    public String schema;

    static {
        Paladin.record(8221225152309605659L);
    }

    /**
     * Leaves scope at "default" and schema null until the fields are assigned.
     */
    public CanIUseApiParam() {
    }
}
