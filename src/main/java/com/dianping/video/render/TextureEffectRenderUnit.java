/*
 * Applies time-ranged shader effects to a frame texture. init() builds one CommonTemplateFilter
 * for each segment whose material has both shader sources, and it stores that material's uniforms,
 * split into constant and dynamic lists, under its material id. Each frame, updatePts() compares
 * the material ids active at the timestamp with currentFilters. When they differ, it rebuilds the
 * filter group from the active filters and initialises it with GL calls. When they match, it only
 * refreshes each filter's "progress" uniform. render() then runs the group into its framebuffer
 * when any effect is active. The call order is init(), then updatePts() before each render(), all
 * on the GL thread.
 */
package com.dianping.video.render;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.dianping.video.template.filter.CommonTemplateFilter;
import com.dianping.video.template.model.material.core.TextureEffectMaterial;
import com.dianping.video.template.model.tracksegment.TextureEffectTrackSegment;
import com.dianping.video.template.utils.TemplateConstant;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.videofilter.gpuimage.GPUImageFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroupNew;
import com.dianping.video.videofilter.gpuimage.Rotation;
import com.dianping.video.videofilter.gpuimage.TextureRotationUtil;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TextureEffectRenderUnit {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int canvasWidth;
    public int canvasHeight;

    public List<TextureEffectTrackSegment> trackSegmentList;
    public GPUImageFilterGroupNew filterGroup;

    /**
     * Keyed by material id, so two segments that share a material share one entry, and the segment
     * processed last in init() wins.
     */
    public HashMap<String, ArrayList<JsonObject>> mFilterToDynamicUniforms = new HashMap<>();
    public HashMap<String, ArrayList<JsonObject>> mFilterToConstUniforms = new HashMap<>();
    /**
     * Only segments that got a filter in init() appear here; the other code skips segments whose
     * lookup returns null.
     */
    public HashMap<TextureEffectTrackSegment, CommonTemplateFilter> mFilters = new HashMap<>();


    public FloatBuffer mGLTextureBuffer;
    public FloatBuffer mGLCubeBuffer;

    /**
     * Material ids of the filters in the current group. render() treats an empty list as "no
     * effect" even though the group object exists.
     */
    public List<String> currentFilters = new ArrayList<>();
    public List<String> tempFilters = new ArrayList<>();

    static {
        Paladin.record(-2748168746939140122L);
    }

    public TextureEffectRenderUnit(List<TextureEffectTrackSegment> effectList, int canvasWidth, int canvasHeight) {
        if (PatchProxy.isSupport(new Object[]{effectList, Integer.valueOf(canvasWidth), Integer.valueOf(canvasHeight)}, this, changeQuickRedirect, false, "5561893e44c82f28bb4241442c2ec4cd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{effectList, Integer.valueOf(canvasWidth), Integer.valueOf(canvasHeight)}, this, changeQuickRedirect, false, "5561893e44c82f28bb4241442c2ec4cd");
            return;
        }
        this.trackSegmentList = effectList;
        this.canvasHeight = canvasHeight;
        this.canvasWidth = canvasWidth;
        float[] textureCords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        mGLTextureBuffer = ByteBuffer.allocateDirect(textureCords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mGLTextureBuffer.put(textureCords).position(0);
        mGLCubeBuffer = ByteBuffer.allocateDirect(TemplateConstant.RENDER_CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        mGLCubeBuffer.put(TemplateConstant.RENDER_CUBE).position(0);
        // The group is created here, so needUpdate() returns true for a null group only after
        // destroy().
        filterGroup = new GPUImageFilterGroupNew();
        filterGroup.setEnableVBO(true);
    }

    public void init() {
        if (null != trackSegmentList) {
            String vsPath;
            String fsPath;
            for (TextureEffectTrackSegment trackSegment : trackSegmentList) {
                TextureEffectMaterial material = trackSegment.getRelatedMaterial();
                vsPath = material.getVertexShaderPath();
                fsPath = material.getFragmentShaderPath();
                // 缺少shader资源，不能显示该特效
                if (TextUtils.isEmpty(vsPath) || TextUtils.isEmpty(fsPath)) {
                    continue;
                }
                // Exactly two entries, vertex and fragment source, are needed; any other count
                // skips the segment, so it never renders.
                List<String> shades = TemplateRenderUtils.getTemplateShades(vsPath, fsPath, material.isLocal());
                // 如果有shader 文件为空该特效也不显示
                if (shades.size() != 2) {
                    continue;
                }

                CommonTemplateFilter filter = new CommonTemplateFilter(shades.get(0), shades.get(1));
                ArrayList<JsonObject> dynamicUniforms = new ArrayList<>();
                ArrayList<JsonObject> constUniforms = new ArrayList<>();
                mFilters.put(trackSegment, filter);
                TemplateRenderUtils.getUniforms(constUniforms, dynamicUniforms, material.getVertexUniforms(), material.getFragmentUniforms());
                mFilterToConstUniforms.put(material.getMaterialId(), constUniforms);
                mFilterToDynamicUniforms.put(material.getMaterialId(), dynamicUniforms);
            }
        }
    }

    public void updatePts(long pts) {
        if (needUpdate(pts)) {
            updateFilter(pts);
            resumeRender();
        } else {
            updateProgress(pts);
        }
    }

    private void updateFilter(long pts) {
        if (filterGroup != null) {
            // The old group is destroyed and a fresh one built each time the active set changes;
            // the CommonTemplateFilter objects themselves are reused from mFilters.
            filterGroup.destroy();
        }
        filterGroup = new GPUImageFilterGroupNew();
        filterGroup.setEnableVBO(true);
        currentFilters.clear();
        for (TextureEffectTrackSegment clip : trackSegmentList) {
            if (inRange(pts, clip) && mFilters.get(clip) != null) {
                String oldFilterKey = clip.getRelatedMaterial().getMaterialId();

                CommonTemplateFilter oldFilter = mFilters.get(clip);

                ArrayList<JsonObject> constUniforms = mFilterToConstUniforms.get(oldFilterKey);
                if (constUniforms != null) {
                    TemplateRenderUtils.setConstUniforms(oldFilter, constUniforms);
                }
                ArrayList<JsonObject> dynamicUniforms = mFilterToDynamicUniforms.get(oldFilterKey);
                if (dynamicUniforms != null) {
                    for (int i = 0; i < dynamicUniforms.size(); i++) {
                        // Each dynamic uniform gets the segment's current loop progress from
                        // calcProgress().
                        TemplateRenderUtils.setDynamicUniformFloatValue(oldFilter, dynamicUniforms.get(i), calcProgress(pts, clip));
                    }
                }
                filterGroup.addFilter(oldFilter);
                currentFilters.add(oldFilterKey);
            }
        }
    }

    /**
     * Uses GL calls, so it must run on the thread that owns the GL context; init() on the group
     * sets up the filters that updateFilter() just added.
     */
    private void resumeRender() {
        GLES20.glClearColor(0,0,0,1);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filterGroup.init();
        filterGroup.onOutputSizeChanged(canvasWidth, canvasHeight);
    }

    /**
     * Nested scan costing filters × segments: each filter in the group is matched back to its
     * segment by identity, and its "progress" uniform is refreshed.
     */
    private void updateProgress(long pts) {
        for (GPUImageFilter filter : filterGroup.getFilters()) {
            for (TextureEffectTrackSegment trackSegment : mFilters.keySet()) {
                if (filter.equals(mFilters.get(trackSegment))) {
                    float progress = calcProgress(pts, trackSegment);
                    ((CommonTemplateFilter) filter).setUniform1f("progress", progress);
                    break;
                }
            }
        }
    }

    /**
     * The active ids at pts are removed from a copy of currentFilters. An active id missing from
     * the copy means an effect has started; ids left over mean an effect has ended. For example,
     * current [A, B] with only A active leaves [B], so the method returns true.
     */
    private boolean needUpdate(long pts) {
        if (filterGroup == null) {
            return true;
        }
        // With no segments, the group is never rebuilt and currentFilters stays empty, so render()
        // passes textures through.
        if (trackSegmentList.size() == 0) {
            return false;
        }
        tempFilters.clear();
        tempFilters.addAll(currentFilters);
        for (TextureEffectTrackSegment trackSegment : trackSegmentList) {
            if (inRange(pts, trackSegment) && mFilters.get(trackSegment) != null) {
                String materialID = trackSegment.getRelatedMaterial().getMaterialId();
                if (tempFilters.contains(materialID)) {
                    tempFilters.remove(materialID);
                } else {
                    return true;
                }
            }
        }
        if (tempFilters.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    private boolean inRange(long pts, TextureEffectTrackSegment trackSegment) {
        if (PatchProxy.isSupport(new Object[]{new Long(pts), trackSegment}, this, changeQuickRedirect, false, "8705d2669c9ba707647c9be4bad14484", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Long(pts), trackSegment}, this, changeQuickRedirect, false, "8705d2669c9ba707647c9be4bad14484");
        }
        // A negative duration makes the segment active at every timestamp.
        if (trackSegment.getTargetTimeDuration() < 0) {
            return true;
        }
        long filter_start_pts = trackSegment.getTargetTimeStart() * 1000;
        // The range is half-open; for example, a start of 2000 and a duration of 500 are scaled by
        // 1000 to cover pts from 2,000,000 up to, but not including, 2,500,000.
        long filterEndPts = (trackSegment.getTargetTimeDuration() + trackSegment.getTargetTimeStart()) * 1000;
        return pts >= filter_start_pts && pts < filterEndPts;
    }


    /**
     * Gives the fraction of the way through the material's repeating cycle, from 0 up to but not
     * including 1.
     */
    private float calcProgress(long pts, TextureEffectTrackSegment trackSegment) {
        if (PatchProxy.isSupport(new Object[]{new Long(pts), trackSegment}, this, changeQuickRedirect, false, "87ba971dc6fe242d49022053e71dd699", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{new Long(pts), trackSegment}, this, changeQuickRedirect, false, "87ba971dc6fe242d49022053e71dd699");
        }
        long filter_start_pts = trackSegment.getTargetTimeStart() * 1000L;
        long duration = (long) (trackSegment.getRelatedMaterial().getOneTimeDuration() * 1000);
        // A material without a positive cycle length always gets progress 0, which also avoids
        // dividing by zero.
        if (duration <= 0) {
            return 0f;
        }
        // For example, a start of 1000 (1,000,000 after scaling), a cycle of 400 (400,000) and pts
        // 1,500,000 give 500,000 % 400,000 = 100,000, so progress is 0.25. Java's % keeps the sign
        // of the left side, so a pts before the start gives a value between -1 and 0.
        return (pts - filter_start_pts) * 1.0f % duration / duration;
    }

    public int render(int texture) {
        // -1 is passed through so that an invalid input texture is not drawn.
        if (texture == -1) {
            return -1;
        }
        if (currentFilters.size() == 0) {
            return texture;
        } else {
            filterGroup.onDraw(texture, mGLCubeBuffer, mGLTextureBuffer);
            // The output lives in the group's framebuffer, so its id is only valid until the next
            // rebuild or destroy().
            return filterGroup.getFakeWSPFBOTextureId();
        }
    }

    public void destroy() {
        if (filterGroup != null) {
            filterGroup.destroy();
            filterGroup = null;
        }
    }
}
