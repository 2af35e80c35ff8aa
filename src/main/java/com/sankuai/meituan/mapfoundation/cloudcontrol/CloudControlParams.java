/*
 * Mutable holder for one cloud-control request: a key, a business name, a dynamic-parameter
 * string, a parameter map, a debug flag, and request and update timestamps that start at -1. Other
 * classes read and write the public fields directly, because every getter and setter here is
 * private. The two time setters first ask the Robust patch hook whether a patch takes over the
 * call. If one does, the patch runs and the field assignment is skipped.
 */
package com.sankuai.meituan.mapfoundation.cloudcontrol;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 云控请求参数集
 */
public final class CloudControlParams {

    /**
     * Shared by every instance; the time setters pass it to PatchProxy, which decides whether a
     * patch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2338696292593301106L);
    }

    /**
     * 云控项唯一键
     */
    public String key = "";
    /**
     * 业务参数
     */
    public String biz = "";
    /**
     * 动态参数
     */
    public String dynamicParams = "";
    /**
     * 云控请求参数
     */
    public Map<String, Object> params = null;
    /**
     * 是否是debug
     */
    public boolean debug = false;
    /**
     * 请求时间
     */
    public long requestTime = -1L;
    /**
     * 更新时间
     */
    public long updateTime = -1L;

    /**
     * Private, so other classes can only reach the public field itself, not this accessor.
     */
    private String getKey() {
        return key;
    }

    private void setKey(String key) {
        this.key = key;
    }

    private String getBiz() {
        return biz;
    }

    private void setBiz(String biz) {
        this.biz = biz;
    }

    private String getDynamicParams() {
        return dynamicParams;
    }

    private void setDynamicParams(String dynamicParams) {
        this.dynamicParams = dynamicParams;
    }

    private boolean isDebug() {
        return debug;
    }

    private void setDebug(boolean debug) {
        this.debug = debug;
    }

    private Map<String, Object> getParams() {
        return this.params;
    }

    private void setParams(Map<String, Object> params) {
        this.params = params;
    }

    private long getRequestTime() {
        return this.requestTime;
    }

    private void setRequestTime(long requestTime) {
        // Robust hot-patch dispatch
        Object[] args = {new Long(requestTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch claims this call, it is dispatched there and the method returns early,
        // leaving requestTime unchanged.
        if (PatchProxy.isSupport(args, this, redirect, false, "dc9922734790838b5c550b6803c3b81b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dc9922734790838b5c550b6803c3b81b");
            return;
        }
        this.requestTime = requestTime;
    }

    private long getUpdateTime() {
        return this.updateTime;
    }

    private void setUpdateTime(long updateTime) {
        // Robust hot-patch dispatch
        Object[] args = {new Long(updateTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Same patch check as setRequestTime; on dispatch, updateTime keeps its previous value (-1
        // if never set).
        if (PatchProxy.isSupport(args, this, redirect, false, "04d268400d2989fd68fafae8dd717138",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "04d268400d2989fd68fafae8dd717138");
            return;
        }
        this.updateTime = updateTime;
    }

    /**
     * Prints only key, biz, dynamicParams and debug, so two objects that differ only in params or
     * the timestamps print the same.
     */
    @Override
    public String toString() {
        return "CloudControlParams{" +
                "key='" + key + '\'' +
                ", biz='" + biz + '\'' +
                ", dynamicParams='" + dynamicParams + '\'' +
                ", debug=" + debug +
                '}';
    }
}
