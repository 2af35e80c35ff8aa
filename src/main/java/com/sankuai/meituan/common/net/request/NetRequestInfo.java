/*
 * Mutable holder for a name and value pair plus an optional list of values, passed to
 * CronetFacade.prepareRequest and to the request-listener calls.
 */
package com.sankuai.meituan.common.net.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class NetRequestInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String value;
    /**
     * The constructor does not set this, so it is null until assigned.
     */
    public List<String> values;

    static {
        Paladin.record(2546905306050258165L);
    }

    public NetRequestInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    private String getName() {
        return this.name;
    }

    private String getValue() {
        return this.value;
    }

    private void setValues(List<String> values) {
        this.values = values;
    }

    private List<String> getValues() {
        return this.values;
    }
}
