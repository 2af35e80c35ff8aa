/*
 * Blends two textures with a transition shader into an off-screen texture. setTransFilter and
 * setOffsetTime configure it. init builds a CommonTemplateFilter from the material's shaders, or
 * from a default multi-texture shader when no material is set, and applies the constant uniforms.
 * updatePts writes the per-frame progress, and draw renders the pair and returns the result
 * texture.
 */
package com.dianping.video.render;

import com.dianping.video.template.filter.CommonTemplateFilter;
import com.dianping.video.template.model.material.extra.TransitionMaterial;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class MultiTextureRenderUnit {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonTemplateFilter mFilter;

    /**
     * TemplateRenderUtils.getUniforms fills this list together with mConstUniforms; only the
     * constant list is applied in this class.
     */
    public ArrayList<JsonObject> mDynamicUniforms = new ArrayList<>();

    public ArrayList<JsonObject> mConstUniforms = new ArrayList<>();

    public TransitionMaterial mFilterData;

    public int mCanvasWidth;
    public int mCanvasHeight;
    /**
     * Added to the material's start offset before both are multiplied by 1000 in updatePts.
     */
    public long mOffsetTime;
    public FloatBuffer mGLTextureBuffer;
    public FloatBuffer mGLCubeBuffer;

    static {
        Paladin.record(-8798189760838717306L);
    }

    public MultiTextureRenderUnit(int width, int height) {
        mCanvasWidth = width;
        mCanvasHeight = height;
        float[] textureCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        mGLTextureBuffer = ByteBuffer.allocateDirect(textureCords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mGLTextureBuffer.put(textureCords)).position(0);
        mGLCubeBuffer = ByteBuffer.allocateDirect(TemplateConstant.RENDER_CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) mGLCubeBuffer.put(TemplateConstant.RENDER_CUBE)).position(0);
    }

    public void setTransFilter(TransitionMaterial filterData) {
        mFilterData = filterData;
    }

    public void setOffsetTime(long time) {
        Object[] os = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect = MultiTextureRenderUnit.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b6cdf1aa7e861494efef510c2864cf87",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b6cdf1aa7e861494efef510c2864cf87");
            return;
        }
        mOffsetTime = time;
    }

    /**
     * Set the material through setTransFilter before calling init, or the default shader is built.
     * With a material set, updatePts uses mFilter, so init must run first.
     */
    public void init() {
        if (mFilterData != null) {
            List<String> shades = TemplateRenderUtils.getTemplateShades(mFilterData.getVertexShaderPath(), mFilterData.getFragmentShaderPath(), mFilterData.isLocal());
            mFilter = new CommonTemplateFilter(shades.get(0), shades.get(1));
        } else {
            List<String> shades = TemplateRenderUtils.getTemplateShades("default.vsh", "multi_fragment.fsh", true);
            mFilter = new CommonTemplateFilter(shades.get(0), shades.get(1));
        }
        mFilter.init();
        if (mFilterData != null) {
            // Constant uniforms are applied once, right after mFilter.init, and are not set again
            // per frame.
            TemplateRenderUtils.getUniforms(mConstUniforms, mDynamicUniforms, mFilterData.getVertexUniforms(), mFilterData.getFragmentUniforms());
            TemplateRenderUtils.setConstUniforms(mFilter, mConstUniforms);
        }
        mFilter.useOffScreenRender(true);
        mFilter.onOutputSizeChanged(mCanvasWidth, mCanvasHeight);
    }

    public void updatePts(long pts) {
        if (mFilterData == null) {
            return;
        }
        // progress is the elapsed fraction of the transition and is not clamped. With start offset
        // 2000, offset 0 and duration 500, pts 2,250,000 gives (2,250,000 − 2,000,000) / 500,000 =
        // 0.5. A pts before the start gives a negative value, and one after the end gives a value
        // above 1.
        float progress = (pts - (mFilterData.getTimeStartOffset() + mOffsetTime) * 1000l) * 1.0f / (mFilterData.getDuration() * 1000);
        mFilter.setUniform1f("progress", progress);
    }

    public int draw(int currentTextureId, int secondTextrueId) {
        Object[] os = {new Integer(currentTextureId), new Integer(secondTextrueId)};
        ChangeQuickRedirect changeQuickRedirect = MultiTextureRenderUnit.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d5038ab06a20b6a5b802ed14aaf001dc",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d5038ab06a20b6a5b802ed14aaf001dc");
        }
        // With no second texture, or before init, the current texture id is returned unchanged.
        if (secondTextrueId == -1 || mFilter == null) {
            return currentTextureId;
        }
        // The second texture becomes the filter's extra input and the current texture its main
        // input.
        mFilter.setTextureId(secondTextrueId);
        mFilter.onDraw(currentTextureId, mGLCubeBuffer, mGLTextureBuffer);
        return mFilter.getFBOTextureId();
    }

    public void release() {
        if (mFilter != null) {
            mFilter.destroy();
            mFilter = null;
        }
    }
}
