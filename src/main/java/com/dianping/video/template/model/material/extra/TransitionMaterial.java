/*
 * Describes a transition between clips in a template as shader data under the category string
 * "transitions": vertex and fragment shader paths and their JsonArray uniform lists. setShaderInfo
 * sets all four together, and four getters read them back.
 */
package com.dianping.video.template.model.material.extra;

import com.dianping.video.template.model.TemplateExtraMaterial;
import com.google.gson.JsonArray;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

//转场素材类
public class TransitionMaterial extends TemplateExtraMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mVertexShaderPath;// 顶点着色器
    public String mFragmentShaderPath;// 片段着色器
    public JsonArray mVertexUniforms;// 顶点着色器参数
    public JsonArray mFragmentUniforms;// 片段着色器参数

    static {
        Paladin.record(-1566798582614248122L);
    }

    public TransitionMaterial(String mId) {
        super("transitions", mId);
    }

    /**
     * Changing one field means passing the current values of the other three, because each call
     * overwrites every field and a null argument clears its field.
     */
    public void setShaderInfo(String vertexShaderPath, JsonArray vertexUniforms, String fragmentShaderPath, JsonArray fragmentUniforms) {
        mVertexShaderPath = vertexShaderPath;
        mVertexUniforms = vertexUniforms;
        mFragmentShaderPath = fragmentShaderPath;
        mFragmentUniforms = fragmentUniforms;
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
