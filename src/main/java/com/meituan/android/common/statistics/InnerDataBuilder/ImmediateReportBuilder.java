/*
 * Marks inner statistics data for real-time reporting by adding an immediateReport value of 1, and
 * strips that mark again from a record's lx_inner_data object. A single shared instance is reached
 * through getInstance, and removal is gated by the inherited mNeedReport flag read via
 * checkIfNeedReport.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import android.annotation.SuppressLint;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时上报模式: 为每条数据打上实时标识.
 */
public final class ImmediateReportBuilder extends InnerDataBuilderBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 单例模式;
     *
     * @return 返回单例;
     */
    public static ImmediateReportBuilder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 构造方法;
     * 私有化;
     */
    private ImmediateReportBuilder() {
    }

    /**
     * 粗略检测一下是否需要拼装;
     * 简短,快速;
     *
     * @return 可能需要拼装返回true;
     */
    @Override
    public boolean checkIfNeedReport() {
        // Returns the inherited mNeedReport flag as is; removeImmediateFlag does nothing while it
        // is false.
        return mNeedReport;
    }

    /**
     * @param ssid 数据唯一标识;
     * @param jsonInnerData 原始innerData;
     * @param extraData 额外设值;
     * @param currentTime 当前毫秒数;
     * @return 返回填充好的innerdata;jsonInnerData为空时返回null;
     */
    @Override
    public JSONObject onProcessData(JSONObject ssid, JSONObject jsonInnerData, JSONObject extraData, long currentTime) {
        if (jsonInnerData == null) {
            return null;
        }
        try {
            // Overwrites any existing immediateReport value; a JSONException here is ignored and
            // the object is still returned.
            jsonInnerData.put("immediateReport", 1);
        } catch (JSONException ignore) {
        }
        return jsonInnerData;
    }

    /**
     * 去掉jsonObject中inner数据的实时标识;
     */
    public void removeImmediateFlag(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Removal is skipped while reporting is off, so a flag set earlier stays in place.
        if (!checkIfNeedReport()) {
            return;
        }
        // Only the nested lx_inner_data object is touched; a missing or non-object value ends the
        // call.
        JSONObject innerData = jsonObject.optJSONObject("lx_inner_data");
        if (innerData == null) {
            return;
        }

        if (innerData.has("immediateReport")) {
            innerData.remove("immediateReport");
        }
    }

    /**
     * 内部类;
     * 持有外部类的实例;
     * 懒汉式单例模式;
     * 线程安全;
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SuppressLint("StaticFieldLeak")
        public static ImmediateReportBuilder instance = new ImmediateReportBuilder();
    }
}
