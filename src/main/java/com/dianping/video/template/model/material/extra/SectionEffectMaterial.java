/*
 * Describes an effect applied over a section of a template under the category string
 * "section_effects": vertex and fragment shader paths with their JsonArray uniforms, plus one
 * run's duration. setShaderInfo replaces the four shader fields together, and the duration has its
 * own setter. The getters return the stored references.
 */
package com.dianping.video.template.model.material.extra;

import com.dianping.video.template.model.TemplateExtraMaterial;
import com.google.gson.JsonArray;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

//区间特效
public class SectionEffectMaterial extends TemplateExtraMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mVertexShaderPath;
    public String mFragmentShaderPath;
    public JsonArray mVertexUniforms;// vs动效参数
    public JsonArray mFragmentUniforms;// fs动效参数
    /**
     * Stays 0 until setOneTimeDuration is called, and no range is enforced.
     */
    public int oneTimeDuration; // 时长

    static {
        Paladin.record(-6760353761627103341L);
    }

    public SectionEffectMaterial(String mId) {
        super("section_effects", mId);
    }

    /**
     * Writes all four fields at once, so passing null for any one clears it; the uniform arrays
     * are kept by reference, so later edits by the caller show up here.
     */
    public void setShaderInfo(String vertexShaderPath, JsonArray vertexUniforms, String fragmentShaderPath, JsonArray fragmentUniforms) {
        mVertexShaderPath = vertexShaderPath;
        mVertexUniforms = vertexUniforms;
        mFragmentShaderPath = fragmentShaderPath;
        mFragmentUniforms = fragmentUniforms;
    }

    public void setOneTimeDuration(int duration) {
        this.oneTimeDuration = duration;
    }

    public int getOneTimeDuration() {
        return this.oneTimeDuration;
    }

    public String getVertexShaderPath() {
        return mVertexShaderPath;
    }

    public String getFragmentShaderPath() {
        return mFragmentShaderPath;
    }

    public JsonArray getVertexUniforms() {
        return mVertexUniforms;
    }

    public JsonArray getFragmentUniforms() {
        return mFragmentUniforms;
    }

}
