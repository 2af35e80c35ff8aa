/*
 * Turns one video texture per frame into a composited output by chaining GPU filters: an optional
 * external-texture or rotation pass, an optional scale pass, then the template materials active at
 * the current timestamp, followed by an optional sticker overlay. init prepares one filter per
 * material plus its uniform lists, and sets up the canvas and sticker sub-units. updatePts decides
 * per timestamp whether to rebuild the filter group (updateFilter then resumeRender) or only to
 * refresh the progress uniforms. render then draws through that group, so updatePts must have run
 * at least once before render. updateData and destroy release the group and sub-units; updateData
 * then runs init again.
 */
package com.dianping.video.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.dianping.video.hdr.GPUImageHdrFilter;
import com.dianping.video.template.filter.CommonTemplateFilter;
import com.dianping.video.template.model.TemplateExtraMaterial;
import com.dianping.video.template.model.material.extra.AnimationMaterial;
import com.dianping.video.template.model.material.extra.CanvasMaterial;
import com.dianping.video.template.model.material.extra.FilterMaterial;
import com.dianping.video.template.model.material.extra.SectionEffectMaterial;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.template.utils.TextureImageUtils;
import com.dianping.video.videofilter.gpuimage.GPUImageExtTexFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroupNew;
import com.dianping.video.videofilter.gpuimage.GPUImageLookupFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageScaleFilter;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SingleTextureRenderUnit {
    public GPUImageFilterGroupNew filterGroup;
    public FloatBuffer mGLCubeBuffer;
    public FloatBuffer mGLTextureBuffer;
    public GPUImageScaleFilter mScaleFilter;
    public GPUImageExtTexFilter mExtFilter;

    public RenderData renderData;

    public CanvasTextureRenderUnit mCanvasRenderUnit;

    public StickerRenderUnit mStickerRenderUnit;

    /**
     * Set by init when any material has a positive duration; only then can the set of active
     * materials change with pts, so needUpdate skips its scan when this is false.
     */
    public boolean hasUpdateFilter;

    /**
     * Becomes true after the first updateVideoMatrix call has replaced the texture coordinates, so
     * that replacement happens only once until destroy resets it.
     */
    public boolean updateMatrix;

    public TextureImageUtils textureImageUtils;

    public int canvasWidth;
    public int canvasHeight;

    /**
     * Prepared filter for each material, built once in init and reused each time the group is
     * rebuilt; materials whose shaders or LUT could not be loaded have no entry.
     */
    public HashMap<TemplateExtraMaterial, GPUImageFilter> mFilters;

    /**
     * Uniform descriptions keyed by material id: dynamic ones get a progress value on each
     * rebuild, const ones are applied as they are.
     */
    public HashMap<String, ArrayList<JsonObject>> mFilterToDynamicUniforms;
    public HashMap<String, ArrayList<JsonObject>> mFilterToConstUniforms;
    public List<TemplateExtraMaterial> mMaterialList;

    /**
     * Ids of the materials added to the current filter group, in list order; needUpdate compares
     * them with the materials in range at a new pts.
     */
    public List<String> currentFilters;

    /**
     * Scratch copy of currentFilters that needUpdate removes ids from, so currentFilters itself
     * stays intact.
     */
    public List<String> tempFilters;

    public SingleTextureRenderUnit(RenderData renderData, int width, int height) {
        mFilters = new HashMap<>();
        mFilterToDynamicUniforms = new HashMap<>();
        mFilterToConstUniforms = new HashMap<>();
        currentFilters = new ArrayList<>();
        tempFilters = new ArrayList<>();
        this.renderData = renderData;
        this.canvasWidth = width;
        this.canvasHeight = height;
    }

    public void init() {
        updateMatrix = false;
        float[] cube = TemplateConstant.RENDER_CUBE;
        // The texture coordinates follow the source rotation; updateVideoMatrix later replaces
        // them for external textures. The buffer holds 4 bytes per float.
        float[] textureCords = TextureRotationUtil.getRotation(Rotation.fromInt(renderData.direction), false, false);
        mGLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLTextureBuffer.put(textureCords).position(0);
        //默认值
        mGLCubeBuffer = ByteBuffer.allocateDirect(cube.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mGLCubeBuffer.put(cube).position(0);

        mMaterialList = renderData.filterDataList;
        if (mMaterialList != null) {
            for (TemplateExtraMaterial material : mMaterialList) {
                // Any positive duration means the material is time-limited, so the filter set may
                // have to change during playback.
                if (material.getDuration() > 0) {
                    hasUpdateFilter = true;
                }
                if (material instanceof AnimationMaterial) {
                    AnimationMaterial animationMaterial = (AnimationMaterial) material;
                    String vertexShaderPath = animationMaterial.getVertexShaderPath();
                    String fragmentShaderPath = animationMaterial.getFragmentShaderPath();
                    if (!TextUtils.isEmpty(vertexShaderPath) && !TextUtils.isEmpty(fragmentShaderPath)) {
                        // Exactly two shader sources (vertex then fragment) are needed; any other
                        // count drops the material without a filter.
                        List<String> shades = TemplateRenderUtils.getTemplateShades(vertexShaderPath, fragmentShaderPath, material.isLocal());
                        if (shades.size() != 2) {
                            continue;
                        }
                        CommonTemplateFilter filter = new CommonTemplateFilter(shades.get(0), shades.get(1));
                        ArrayList<JsonObject> dynamicUniforms = new ArrayList<>();
                        ArrayList<JsonObject> constUniforms = new ArrayList<>();

                        mFilters.put(material, filter);

                        TemplateRenderUtils.getUniforms(constUniforms, dynamicUniforms, animationMaterial.getVertexUniforms(), animationMaterial.getFragmentUniforms());
                        mFilterToConstUniforms.put(material.getMaterialId(), constUniforms);
                        mFilterToDynamicUniforms.put(material.getMaterialId(), dynamicUniforms);
                    }
                } else if (material instanceof CanvasMaterial) {
                    // The canvas unit draws the background; it is given the canvas size and
                    // whether the input texture is external.
                    mCanvasRenderUnit = new CanvasTextureRenderUnit((CanvasMaterial) material, canvasWidth, canvasHeight);
                    mCanvasRenderUnit.init(renderData.isOESTexture);
                } else if (material instanceof SectionEffectMaterial) {
                    SectionEffectMaterial sectionMaterial = (SectionEffectMaterial) material;
                    String vertexShaderPath = sectionMaterial.getVertexShaderPath();
                    String fragmentShaderPath = sectionMaterial.getFragmentShaderPath();
                    if (!TextUtils.isEmpty(vertexShaderPath) && !TextUtils.isEmpty(fragmentShaderPath)) {
                        List<String> shades = TemplateRenderUtils.getTemplateShades(vertexShaderPath, fragmentShaderPath, material.isLocal());
                        if (shades.size() != 2) {
                            continue;
                        }
                        CommonTemplateFilter filter = new CommonTemplateFilter(shades.get(0), shades.get(1));
                        ArrayList<JsonObject> dynamicUniforms = new ArrayList<>();
                        ArrayList<JsonObject> constUniforms = new ArrayList<>();

                        mFilters.put(material, filter);

                        TemplateRenderUtils.getUniforms(constUniforms, dynamicUniforms, sectionMaterial.getVertexUniforms(), sectionMaterial.getFragmentUniforms());
                        mFilterToConstUniforms.put(material.getMaterialId(), constUniforms);
                        mFilterToDynamicUniforms.put(material.getMaterialId(), dynamicUniforms);
                    }
                } else if (material instanceof FilterMaterial) {
                    //lut图
                    try {
                        Bitmap bitmap;
                        // A bitmap already on the material is used first; otherwise the LUT is
                        // loaded from its path. A recycled bitmap skips the material, and any
                        // exception leaves it without a filter.
                        if (((FilterMaterial) material).getBitmap() == null) {
                            bitmap = TemplateRenderUtils.getLutBitmap(((FilterMaterial) material).getLutPath());
                        } else {
                            bitmap = ((FilterMaterial) material).getBitmap();
                        }
                        GPUImageLookupFilter filter = new GPUImageLookupFilter();
                        if (bitmap != null && bitmap.isRecycled()) {
                            continue;
                        }
                        filter.setBitmap(bitmap);
                        //设置lut图强度
                        filter.setIntensity(((FilterMaterial) material).getIntensity());
                        mFilters.put(material, filter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Sticker rendering is set up only for a non-empty list; the shared TextureImageUtils is
        // sized to the sticker count and handed over before the sticker unit's init.
        if (renderData.stickerList != null && renderData.stickerList.size() > 0) {
            mStickerRenderUnit = new StickerRenderUnit(renderData.stickerList, canvasWidth, canvasHeight);
            textureImageUtils = new TextureImageUtils(renderData.stickerList.size());
            mStickerRenderUnit.setTextureImageUtils(textureImageUtils);
            mStickerRenderUnit.init();
        }
    }

    /**
     * Drops the group and sub-units and clears the filter map, then rebuilds everything from the
     * new data; the next updatePts sees a null group and rebuilds the chain.
     */
    public void updateData(RenderData renderData) {
        this.renderData = renderData;
        if (filterGroup != null) {
            filterGroup.destroy();
            filterGroup = null;
        }
        if (mCanvasRenderUnit != null) {
            mCanvasRenderUnit.destroy();
            mCanvasRenderUnit = null;
        }
        if (mStickerRenderUnit != null) {
            mStickerRenderUnit.destroy();
            mStickerRenderUnit = null;
            textureImageUtils.clear();
        }
        mFilters.clear();
        hasUpdateFilter = false;
        init();
    }

    /**
     * A rebuild also runs resumeRender, so GL init happens only when the filter set changes;
     * otherwise only the progress uniforms move. Stickers follow pts in both cases.
     */
    public void updatePts(long pts) {
        if (needUpdate(pts)) {
            updateFilter(pts);
            resumeRender();
        } else {
            updateProgress(pts);
        }
        if (mStickerRenderUnit != null) {
            mStickerRenderUnit.updatePts(pts);
        }
    }

    private boolean needUpdate(long pts) {
        // With no group yet, a build is always needed, so the first call after init or updateData
        // creates it.
        if (filterGroup == null) {
            return true;
        }
        if (mMaterialList == null || mMaterialList.size() == 0) {
            return false;
        }
        if (!hasUpdateFilter) {
            return false;
        }
        boolean hasFilters = true;
        tempFilters.clear();
        tempFilters.addAll(currentFilters);
        // Each material in range at pts must already be in the current group, or the group is
        // rebuilt. Matching ids are removed from the copy, so anything left over was shown but is
        // no longer in range.
        for (TemplateExtraMaterial material : mMaterialList) {
            if (inRange(pts, material)) {
                String materialId = material.getMaterialId();
                //必须面板内设置的有效时间要全都显示了，否则要重新创建
                if (!tempFilters.contains(materialId)) {
                    return true;
                } else {
                    tempFilters.remove(materialId);
                }
            }
        }
        //当前显示的比面板内设置的还多，要重新创建
        if (tempFilters.size() == 0) {
            hasFilters = false;
        }
        return hasFilters;
    }

    public void updateVideoMatrix(float[] matrix) {
        // Does nothing until updateFilter has created the external-texture filter, which happens
        // only for external input.
        if (mExtFilter == null) {
            return;
        }
        if (mCanvasRenderUnit != null) {
            mCanvasRenderUnit.updateVideoMatrix(matrix);
        }
        mExtFilter.setSTMatrix(matrix);

        // On the first matrix update the texture coordinates switch from the direction-based ones
        // to NORMAL with the last flag set, as the transform now comes from the matrix.
        if (!updateMatrix) {
            float[] textureCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
            mGLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mGLTextureBuffer.put(textureCords).position(0);
            updateMatrix = true;
        }
    }

    private void updateFilter(long pts) {
        if (filterGroup != null) {
            filterGroup.destroy();
        }

        // Chain order: external-texture pass (plus HDR when flagged), or a plain pass that applies
        // the rotated coordinates; then scaling; then the in-range materials in list order.
        filterGroup = new GPUImageFilterGroupNew();
        filterGroup.setEnableVBO(true);
        if (renderData.isOESTexture) {
            if (mExtFilter == null) {
                mExtFilter = new GPUImageExtTexFilter();
            }
            filterGroup.addFilter(mExtFilter);

            if (renderData.hdrInfo != null && renderData.hdrInfo.isHDR) {
                filterGroup.addFilter(new GPUImageHdrFilter(renderData.hdrInfo));
            }

        } else {
            if (renderData.direction != 0) {
                //旋转
                filterGroup.addFilter(new GPUImageFilter());
            }
        }
        createScaleFilter();

        currentFilters.clear();
        if (mMaterialList != null) {
        for (TemplateExtraMaterial material : mMaterialList) {
            // Only materials in range at pts join the group. Const uniforms are applied first,
            // then each dynamic uniform gets the progress at pts.
            if (inRange(pts, material)) {
                GPUImageFilter filter = mFilters.get(material);
                if (filter instanceof CommonTemplateFilter) {
                    ArrayList<JsonObject> uniforms = mFilterToConstUniforms.get(material.getMaterialId());
                    if (uniforms != null) {
                        TemplateRenderUtils.setConstUniforms((CommonTemplateFilter) filter, uniforms);
                    }

                    uniforms = mFilterToDynamicUniforms.get(material.getMaterialId());
                    if (uniforms != null) {
                        for (int i = 0; i < uniforms.size(); i++) {
                            JsonObject uniform = uniforms.get(i);
                            float progress = calcProgress(pts, material);
                            TemplateRenderUtils.setDynamicUniformFloatValue((CommonTemplateFilter) filter, uniform, progress);
                        }
                    }
                }
                filterGroup.addFilter(filter);

                currentFilters.add(material.getMaterialId());
            }
        }
        }

        // A pass-through filter keeps the group drawable when no pass was added, for example with
        // direction 0, no scaling and no active materials.
        if (filterGroup.getFilters().size() == 0) {
            filterGroup.addFilter(new GPUImageFilter());
        }
    }

    /**
     * Runs only between rebuilds, so the group already exists. Each template filter is matched to
     * its material by scanning the map and gets a fresh "progress" value; other filters are left
     * alone.
     */
    private void updateProgress(long pts) {
        for (GPUImageFilter filter : filterGroup.getFilters()) {
            if (!(filter instanceof CommonTemplateFilter)) {
                continue;
            }

            for (TemplateExtraMaterial material : mFilters.keySet()) {
                if (filter.equals(mFilters.get(material))) {
                    float progress = calcProgress(pts, material);
                    ((CommonTemplateFilter) filter).setUniform1f("progress", progress);
                    break;
                }
            }
        }
    }

    private void createScaleFilter() {
        // Once created, the scale filter is reused in every rebuilt group; it is cleared only in
        // destroy.
        if (mScaleFilter != null) {
            filterGroup.addFilter(mScaleFilter);
        } else {
            // A zero frame height is taken to mean unknown size, so the frame size is written back
            // into renderData as the canvas size.
            if (renderData.frameHeight == 0) {
                renderData.frameHeight = canvasHeight;
                renderData.frameWidth = canvasWidth;
            }
            int textureWidth = renderData.frameWidth;
            int textureHeight = renderData.frameHeight;

            // At 90 or 270 degrees the source is sideways, so its width and height are swapped
            // before comparing aspect ratios.
            if (renderData.direction == 90 || renderData.direction == 270) {
                //旋转了 宽高需要调换
                textureHeight = renderData.frameWidth;
                textureWidth = renderData.frameHeight;
            }

            int frameWidth = renderData.scaleWidth <= 0 ? canvasWidth : renderData.scaleWidth;
            int frameHeight = renderData.scaleHeight <= 0 ? canvasHeight : renderData.scaleHeight;
            //如果资源的宽高比 和画布宽高比一致  就不需要单独设置
            if (frameWidth == canvasWidth && frameHeight == canvasHeight
                    && textureWidth * frameHeight == textureHeight * frameWidth) {
                return;
            }
            mScaleFilter = new GPUImageScaleFilter();
            mScaleFilter.setScaleType(renderData.scaleType);
            mScaleFilter.setTextureSize(textureWidth, textureHeight);
            mScaleFilter.setFrameSize(frameWidth, frameHeight);
            // The scale is canvas size over frame size: a 720-wide canvas with a scaleWidth of 360
            // gives 2.0 horizontally.
            mScaleFilter.setScale(canvasWidth / (float) frameWidth, canvasHeight / (float) frameHeight);
            filterGroup.addFilter(mScaleFilter);
        }
    }

    private boolean inRange(long pts, TemplateExtraMaterial material) {
        // A negative duration makes the material active at every pts.
        if (material.getDuration() < 0) {
            return true;
        }
        // Offsets and durations are multiplied by 1000 to match pts. With offset 500, offsetTime
        // 1000 and duration 2000, the range is [1500000, 3500000): pts 3500000 is already out.
        long start = (material.getTimeStartOffset() + renderData.offsetTime) * 1000L;
        long end = start + material.getDuration() * 1000L;
        return pts >= start && pts < end;
    }

    private float calcProgress(long pts, TemplateExtraMaterial material) {
        long start = (material.getTimeStartOffset() + renderData.offsetTime) * 1000L;
        // Section effects repeat every oneTimeDuration: with a period of 1000000 and pts 2500000
        // past start, progress is 0.5. A period of zero or less gives 0.
        if (material instanceof SectionEffectMaterial) {
            float period = (long) (((SectionEffectMaterial) material).getOneTimeDuration() * 1000);
            if (period <= 0) {
                return 0f;
            }
            return ((pts - start) * 1.0f % period) / period;
        }
        // Other materials advance linearly over their whole duration: duration 2000 and pts 500000
        // past start give 0.25.
        return (pts - start) * 1.0f / (material.getDuration() * 1000);
    }

    private void resumeRender() {
        //滤镜也要reinit
        //先画背景
        if (mCanvasRenderUnit != null) {
            // Resumes the background unit first, then sets an opaque black clear color and turns
            // off depth testing before the new group is initialised.
            mCanvasRenderUnit.resumeRender();
        }
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        // The newly built filters need GL setup and the canvas output size before their first
        // onDraw, so this must follow every rebuild.
        filterGroup.init();
        filterGroup.onOutputSizeChanged(canvasWidth, canvasHeight);
    }

    public int render(int textureId) {
        // A texture id of -1 marks no input and passes through unchanged.
        if (textureId == -1) {
            return -1;
        }
        //画背景
        if (mCanvasRenderUnit != null && mScaleFilter != null) {
            int canvasTextureId = mCanvasRenderUnit.render(textureId);
            mScaleFilter.setCanvasTexture(canvasTextureId);
        }
        //画模板
        filterGroup.onDraw(textureId, mGLCubeBuffer, mGLTextureBuffer);
        // The group draws into its own framebuffer; that texture, or the sticker unit's output
        // drawn on top of it, is returned.
        int res = filterGroup.getFakeWSPFBOTextureId();
        if (mStickerRenderUnit != null) {
            res = mStickerRenderUnit.render(res);
        }
        return res;
    }


    public void destroy() {
        //销毁滤镜资源
        if (filterGroup != null) {
            filterGroup.destroy();
            filterGroup = null;
            // The scale and external-texture filters belong to the destroyed group, so they are
            // dropped as well and are created again at the next rebuild.
            mScaleFilter = null;
            mExtFilter = null;
        }

        if (mCanvasRenderUnit != null) {
            mCanvasRenderUnit.destroy();
            mCanvasRenderUnit = null;
        }

        if (mStickerRenderUnit != null) {
            mStickerRenderUnit.destroy();
            mStickerRenderUnit = null;
            textureImageUtils.clear();
        }

        // Resetting this makes the next updateVideoMatrix replace the texture coordinates again.
        updateMatrix = false;
    }
}
