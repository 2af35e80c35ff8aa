/*
 * Serializable data record for one adjustable effect entry: its filter id, display name and
 * images, parameter name with a default and a min/max range, bundle name, shader id and an integer
 * effect-type code. EffectResourceManager fills a list of these from a JSON array with Gson and
 * stamps each with an effect type. Each item then builds ElsaEffectInfo objects for rendering.
 * generateEffectParam pairs its shader id and parameter name with a chosen value.
 * generateEffectRes pairs the shader id with the path last given to updateLocalResource, so that
 * call must come first or resourcePath stays null unless the field was set some other way.
 */
package com.meituan.elsa.effect.resource;

import android.support.annotation.Keep;

import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.constants.EffectType;
import com.meituan.elsa.statistics.ElsaLogger;

import java.io.Serializable;

/**
 * Gson maps JSON keys onto these public field names by reflection, so renaming a field changes
 * which JSON key fills it.
 */
@Keep
public class EffectItem implements Serializable {
    public static final String TAG = EffectItem.class.getSimpleName();
    public String filterId;
    public String name;
    public String paramName;            // 滤镜参数名称
    /**
     * The one-argument constructor leaves the range at 0 to 1 with a default of 0.
     */
    public float defaultValue = 0;
    public float minValue = 0;
    public float maxValue = 1;
    public String ddBundleName = "";
    public String image = "";
    public String selectedImage = "";
    public int workMode = 0;
    public String shaderId;

    /**
     * Holds the code returned by EffectType.getCodeFrameName, not the name string passed to
     * setEffectType.
     */
    public int effectType;

    public ElsaEffectInfo effectResource;

    public ElsaEffectInfo effectFilterParam;
    /**
     * Stays null until updateLocalResource runs; generateEffectRes copies it as is.
     */
    public String localResourcePath;

    /**
     * Only the id is set; every other field keeps its declared initial value.
     */
    public EffectItem(String filterId) {
        this.filterId = filterId;
    }

    public EffectItem(
                      String filterId,
                      String name,
                      String paramName,
                      float defaultValue,
                      float minValue,
                      float maxValue,
                      String ddBundleName,
                      String image,
                      String selectedImage) {
        this.filterId = filterId;
        this.name = name;
        this.paramName = paramName;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.ddBundleName = ddBundleName;
        this.image = image;
        this.selectedImage = selectedImage;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setShaderId(String shaderId) {
        this.shaderId = shaderId;
    }

    public String getShaderId() {
        return shaderId;
    }

    /**
     * EffectResourceManager passes the upper ability name of a response here, so every item parsed
     * from one response gets the same code.
     */
    public void setEffectType(String effectType) {
        this.effectType = EffectType.getCodeFrameName(effectType);
    }

    public int getEffectType() {
        return effectType;
    }

    public void setFilterId(String id) {
        this.filterId = id;
    }

    public String getFilterId() {
        return this.filterId;
    }

    public void setMaxValue(float max) {
        this.maxValue = max;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public void setMinValue(float min) {
        this.minValue = min;
    }

    public float getMinValue() {
        return this.minValue;
    }

    public void setParamName(String layer) {
        this.paramName = layer;
    }

    public String getParamName() {
        return this.paramName;
    }

    public void setDefaultValue(float dval) {
        this.defaultValue = dval;
    }

    public float getDefaultValue() {
        return this.defaultValue;
    }

    public String getDdBundleName() {
        return ddBundleName;
    }

    public void setDdBundleName(String val) {
        ddBundleName = val;
    }

    public void setName(String n) {
        this.name = n;
    }

    public String getName() {
        return name;
    }

    /**
     * 生成滤镜的渲染参数
     */
    public ElsaEffectInfo generateEffectParam(float val) {
        // A new object is built on each call, with only shaderId, paramName and paramValue set.
        // The value is copied unchanged, without checking it against minValue or maxValue.
        ElsaEffectInfo effectParam = new ElsaEffectInfo();
        effectParam.shaderId = getShaderId();
        effectParam.paramName = getParamName();
        effectParam.paramValue = val;
        return effectParam;
    }

    public ElsaEffectInfo generateEffectRes() {
        // Carries no parameter name or value, only the resource path and shader id.
        ElsaEffectInfo effectRes = new ElsaEffectInfo();
        effectRes.resourcePath = localResourcePath;
        effectRes.shaderId = getShaderId();
        ElsaLogger.info(TAG, "effectResource.effectId " + effectRes.shaderId + " localResourcePath " + localResourcePath);
        return effectRes;
    }

    /**
     * Replaces any earlier path; the next generateEffectRes call uses the new one.
     */
    public void updateLocalResource(String path) {
        ElsaLogger.info(TAG, "local resource " + path);
        this.localResourcePath = path;
    }

}
