/*
 * Holds a video animation as shader data under the category string "video_animations": the paths
 * of a vertex shader and a fragment shader plus two JsonArrays of uniform entries. setShaderInfo
 * replaces all four at once. The two add methods read the current fragment uniforms, append one
 * JsonObject entry, and write every shader field back through setShaderInfo, keeping the other
 * three values. Vertex uniforms are only ever set whole, never appended to.
 */
package com.dianping.video.template.model.material.extra;

import com.dianping.video.template.model.TemplateExtraMaterial;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//视频动画
public class AnimationMaterial extends TemplateExtraMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;

    public String mVertexShaderPath;// 顶点着色器
    public String mFragmentShaderPath;// 片段着色器
    public JsonArray mVertexUniforms;//顶点着色器Uniform参数
    public JsonArray mFragmentUniforms;//片段着色器Uniform参数

    static {
        Paladin.record(-8453136580933558459L);
    }

    public AnimationMaterial(String mId) {
        super("video_animations", mId);
    }

    /**
     * Overwrites all four fields together, so a caller who wants to change one must pass the
     * current values of the rest, as the add methods do.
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

    /**
     * Appends a scalar entry in the form {"name": key, "value": value, "type": 400}; for example
     * addUniform("progress", 0.5) on an empty list gives one element. Keys are not checked for
     * duplicates, so adding the same key twice leaves two entries.
     */
    public void addUniform(String key, Number value) {
        Object[] params = {key, value};
        // If PatchProxy reports a replacement, the call goes to it and no entry is added.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "683ed53cec09f4a7bad7a20a690d0fb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "683ed53cec09f4a7bad7a20a690d0fb5");
            return;
        }
        JsonArray fragmentUniforms = getFragmentUniforms();
        // With no fragment array yet, a new one is made, and it is only kept once setShaderInfo
        // stores it below.
        if (fragmentUniforms == null) {
            fragmentUniforms = new JsonArray();
        }
        JsonObject object = new JsonObject();
        object.addProperty("name", key);
        object.addProperty("value", value);
        object.addProperty("type", 400);
        // When an array was already held, this adds to that same object in place, so the array
        // returned by any earlier getFragmentUniforms call grows too.
        fragmentUniforms.add(object);
        setShaderInfo(getVertexShaderPath(), getVertexUniforms(), getFragmentShaderPath(), fragmentUniforms);
    }

    /**
     * Appends an array entry whose value is a JsonArray of the floats in order, plus the same type
     * 400 and an extra "uniformtype": 5 that the scalar form lacks; for example {1f, 0f, 0f}
     * becomes [1.0, 0.0, 0.0].
     */
    public void addUniformFloatArray(String key, float[] values) {
        Object[] params = {key, values};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "267d2452a760cbc04e63f1846593ba12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "267d2452a760cbc04e63f1846593ba12");
            return;
        }
        JsonArray fragmentUniforms = getFragmentUniforms();
        if (fragmentUniforms == null) {
            fragmentUniforms = new JsonArray();
        }
        JsonObject object = new JsonObject();
        object.addProperty("name", key);
        JsonArray value = new JsonArray();
        // The for-each loop throws on a null array; an empty array gives an empty value list and
        // still adds the entry.
        for (float i : values) {
            value.add(i);
        }
        object.add("value", value);
        object.addProperty("type", 400);
        object.addProperty("uniformtype", 5);
        fragmentUniforms.add(object);
        setShaderInfo(getVertexShaderPath(), getVertexUniforms(), getFragmentShaderPath(), fragmentUniforms);
    }
}
