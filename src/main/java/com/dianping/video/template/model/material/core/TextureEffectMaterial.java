/*
 * Describes one shader-based texture effect for a template under the category string
 * "texture_effects": its type, its priority, one run's duration, a flag for local resources, and
 * the paths and uniform arrays of its vertex and fragment shaders. setShaderInfo writes the four
 * shader fields together, while the getters return them one by one. The other fields have their
 * own setters and getters with no checks.
 */
package com.dianping.video.template.model.material.core;

import com.dianping.video.template.model.TemplateCoreMaterial;
import com.google.gson.JsonArray;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TextureEffectMaterial extends TemplateCoreMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays false until setIsLocal is called, because Java fills a boolean field with false by
     * default.
     */
    public boolean isLocal;
    public int oneTimeDuration; // 时长
    public int mPriority;
    public String mType;
    public String mVertexShaderPath;
    public String mFragmentShaderPath;
    /**
     * The uniform arrays are held by reference, so changes made to them by a caller, before or
     * after this call, show up here.
     */
    public JsonArray mVertexUniforms;
    public JsonArray mFragmentUniforms;

    static {
        Paladin.record(-1113045365827003263L);
    }

    public TextureEffectMaterial(String mId) {
        super("texture_effects", mId);
    }

    public void setType(String type) {
        mType = type;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    /**
     * Replaces all four shader fields in one call, so to change only one, the caller must pass the
     * current values of the other three; a null argument clears that field.
     */
    public void setShaderInfo(String vertexShaderPath, JsonArray vertexUniforms, String fragmentShaderPath, JsonArray fragmentUniforms) {
        Object[] params = {vertexShaderPath, vertexUniforms, fragmentShaderPath, fragmentUniforms};
        // If PatchProxy reports a replacement for this method, the call goes to it and none of the
        // four fields below is written.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "47b628c8482c166b8ac775587af8a816", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "47b628c8482c166b8ac775587af8a816");
            return;
        }
        mVertexShaderPath = vertexShaderPath;
        mVertexUniforms = vertexUniforms;
        mFragmentShaderPath = fragmentShaderPath;
        mFragmentUniforms = fragmentUniforms;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean isLocal() {
        return this.isLocal;
    }

    public void setOneTimeDuration(int oneTimeDuration) {
        this.oneTimeDuration = oneTimeDuration;
    }

    public int getOneTimeDuration() {
        return this.oneTimeDuration;
    }

    public int getPriority() {
        return this.mPriority;
    }

    public String getType() {
        return this.mType;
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
