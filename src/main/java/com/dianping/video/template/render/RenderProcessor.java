/*
 * Composites one output texture per render pts by passing a texture id through layers in a fixed
 * order: base video segments with transitions between neighbours, texture effects, effect videos,
 * overlay videos, then stickers. Each pass takes the id produced so far and returns the next, so
 * reordering the passes changes what is drawn on top. The merge, sticker and texture-effect render
 * units are created on first use with the canvas size from the constructor and released in
 * destroy. Base video infos are kept sorted by target start time, which the transition step relies
 * on.
 */
package com.dianping.video.template.render;

import com.dianping.video.render.MultiTextureRenderUnit;
import com.dianping.video.render.StickerRenderUnit;
import com.dianping.video.render.TextureEffectRenderUnit;
import com.dianping.video.template.model.tracksegment.TextureEffectTrackSegment;
import com.dianping.video.template.utils.TextureImageUtils;
import com.dianping.video.util.Log;
import com.dianping.video.videofilter.sticker.StickerInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RenderProcessor {
    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    public ArrayList<EffectRenderInfo> effectRenderInfoList;
    public ArrayList<VideoRenderInfo> videoRenderInfoList;
    /**
     * Overlay infos keep insertion order and are drawn over everything except stickers.
     */
    public ArrayList<VideoRenderInfo> overlayVideoInfoList;
    public ArrayList<StickerInfo> stickerInfoList;
    public List<TextureEffectTrackSegment> textureEffectSegments;// 特效列表。
    public MultiTextureRenderUnit multiTextureRenderUnit;
    public StickerRenderUnit stickerRenderUnit;
    public TextureEffectRenderUnit textureEffectRenderUnit;
    public int canvasWidth, canvasHeight;// 画布宽高
    public TextureImageUtils textureImageUtils;// 贴纸渲染用的图片纹理工具

    static {
        Paladin.record(524991195754742745L);
        TAG = RenderProcessor.class.getSimpleName();
    }

    /**
     * The sticker and texture-effect lists stay null until set, which skips those passes in
     * render.
     */
    public RenderProcessor(int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        effectRenderInfoList = new ArrayList<>();
        videoRenderInfoList = new ArrayList<>();
        overlayVideoInfoList = new ArrayList<>();
    }

    public void setStickerInfo(ArrayList<StickerInfo> stickerInfoList) {
        // The sticker unit takes this list when it is first created, so a later call changes only
        // the field and not a unit already built.
        this.stickerInfoList = stickerInfoList;
    }

    public void setTextureImageUtils(TextureImageUtils textureImageUtils) {
        // Used only when the sticker unit is first created.
        this.textureImageUtils = textureImageUtils;
    }

    public void addTextureEffectInfo(List<TextureEffectTrackSegment> segments) {
        // Replaces the list rather than appending to it; as with stickers, an existing
        // texture-effect unit keeps the list it was built with.
        this.textureEffectSegments = segments;
    }

    public void addVideoRenderInfo(VideoRenderInfo videoRenderInfo) {
        Object[] args = {videoRenderInfo};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "df598e2abd1c4e5c0d28152f0ff34443",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "df598e2abd1c4e5c0d28152f0ff34443");
            return;
        }
        // Inserts before the first entry with a strictly later start, keeping the list sorted and
        // equal starts in arrival order; e.g. starts 0, 2000 and 5000 plus a new 2000 place the
        // new entry at index 2.
        for (int i = 0; i < videoRenderInfoList.size(); i++) {
            if (videoRenderInfo.getVideoTrackSegment().getTargetTimeStart()
                    < videoRenderInfoList.get(i).getVideoTrackSegment().getTargetTimeStart()) {
                videoRenderInfoList.add(i, videoRenderInfo);
                return;
            }
        }
        videoRenderInfoList.add(videoRenderInfo);
    }

    public void removeRenderInfo(VideoRenderInfo videoRenderInfo) {
        Object[] args = {videoRenderInfo};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e12c54a0a02f2282874dac9879374f76",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e12c54a0a02f2282874dac9879374f76");
            return;
        }
        // The info is destroyed before removal, even when it is in neither list. Removal goes
        // through equals, so any info with the same renderID matches, and the overlay list is
        // tried only when the base list held none.
        videoRenderInfo.destroy();
        if (videoRenderInfoList.remove(videoRenderInfo)) {
            return;
        }
        overlayVideoInfoList.remove(videoRenderInfo);
    }

    public void addVideoOverlayRenderInfo(VideoRenderInfo videoRenderInfo) {
        Object[] args = {videoRenderInfo};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9ebec39eb433ee5ae78761c68a1d63e0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9ebec39eb433ee5ae78761c68a1d63e0");
            return;
        }
        overlayVideoInfoList.add(videoRenderInfo);
    }

    public void addEffectRenderInfo(EffectRenderInfo effectRenderInfo) {
        Object[] args = {effectRenderInfo};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3280a80270082695d85f93ce4ed7108b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3280a80270082695d85f93ce4ed7108b");
            return;
        }
        effectRenderInfoList.add(effectRenderInfo);
    }

    public void removeEffectRenderInfo(String id) {
        Object[] args = {id};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cd27ded54c3da98df356fc612466b6a2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cd27ded54c3da98df356fc612466b6a2");
            return;
        }
        // Only the first entry with this renderID is removed; an unknown id changes nothing.
        for (int i = 0; i < effectRenderInfoList.size(); i++) {
            if (effectRenderInfoList.get(i).getRenderID().equals(id)) {
                effectRenderInfoList.remove(i);
                return;
            }
        }
    }

    public int render(long renderPts) {
        Object[] args = {renderPts};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4a7ca758132baf4d5d203f0bb1899953",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4a7ca758132baf4d5d203f0bb1899953");
        }
        if (Log.isDebug()) {
            Log.d(TAG, "render pts " + renderPts);
        }
        // Stays -1 when no base segment has started at this pts, and the later passes then receive
        // -1 as their input.
        int texture = -1;
        for (int i = 0; i < videoRenderInfoList.size(); i++) {
            VideoRenderInfo renderInfo = videoRenderInfoList.get(i);

            // Start times are multiplied by 1000 to match pts units; only segments that have not
            // yet started are skipped, because ended ones are not filtered here.
            if (renderInfo.getVideoTrackSegment().getTargetTimeStart() * 1000 > renderPts) {
                continue;
            }

            //渲染原始视频
            VideoRenderInfo nextRenderInfo = null;
            // This is the previous list entry, which starts no later than this one. Because the
            // list is sorted, it was not skipped, so texture already holds its output when
            // transRender blends it with this segment's frame. Example: with A at 0, B at 3000 and
            // pts 3500000, A renders first, then B, then A.transRender blends A's result with B's
            // texture.
            if (i > 0) {
                nextRenderInfo = videoRenderInfoList.get(i - 1);
            }
            int nextTextureID = renderInfo.render(renderPts, canvasWidth, canvasHeight);
            if (nextRenderInfo != null) {
                texture =
                        nextRenderInfo.transRender(renderPts, texture, nextTextureID, canvasWidth, canvasHeight);
            } else {
                texture = nextTextureID;
            }
        }

        // 渲染特效
        if (textureEffectSegments != null && textureEffectSegments.size() > 0) {
            // The unit is built on the first pts that has a non-empty list, then given the pts
            // before drawing over texture.
            createTextureEffectRender();
            textureEffectRenderUnit.updatePts(renderPts);
            texture = textureEffectRenderUnit.render(texture);
        }

        // Effect infos are applied in list order, each over the previous result, and each builds
        // its own unit on its first call.
        if (effectRenderInfoList != null && effectRenderInfoList.size() > 0) {
            for (EffectRenderInfo effectRenderInfo : effectRenderInfoList) {
                texture = effectRenderInfo.render(texture, canvasWidth, canvasHeight);
            }
        }

        //渲染叠加视频
        for (VideoRenderInfo renderInfo : overlayVideoInfoList) {
            // Uses the same start-time filter as the base pass; each started overlay is merged on
            // top through one shared merge unit.
            if (renderInfo.getVideoTrackSegment().getTargetTimeStart() * 1000 > renderPts) {
                continue;
            }
            createMultiRender();
            int nextTextureID = renderInfo.render(renderPts, canvasWidth, canvasHeight);
            texture = multiTextureRenderUnit.draw(texture, nextTextureID);
        }

        //渲染贴纸
        if (stickerInfoList != null) {
            // Runs whenever a list was set, even an empty one, and runs last, so stickers sit over
            // every other layer.
            createStickerRender();
            stickerRenderUnit.updatePts(renderPts);
            texture = stickerRenderUnit.render(texture);
        }
        return texture;
    }

    private void createMultiRender() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "51805b90d5d27f12b1585fb44bd2cc37",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "51805b90d5d27f12b1585fb44bd2cc37");
            return;
        }
        // Only the first call builds and initialises the unit; the other two create helpers follow
        // the same pattern.
        if (multiTextureRenderUnit == null) {
            multiTextureRenderUnit = new MultiTextureRenderUnit(canvasWidth, canvasHeight);
            multiTextureRenderUnit.init();
        }
    }

    private void createStickerRender() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "031937b2980c7286d5b79abcf7d7330d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "031937b2980c7286d5b79abcf7d7330d");
            return;
        }
        if (stickerRenderUnit == null) {
            stickerRenderUnit = new StickerRenderUnit(stickerInfoList, canvasWidth, canvasHeight);
            stickerRenderUnit.setTextureImageUtils(textureImageUtils);
            stickerRenderUnit.init();
        }
    }

    private void createTextureEffectRender() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e8c00ce5af62304dcee6715ed1a12253",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e8c00ce5af62304dcee6715ed1a12253");
            return;
        }
        if (textureEffectRenderUnit == null) {
            textureEffectRenderUnit = new TextureEffectRenderUnit(textureEffectSegments, canvasWidth, canvasHeight);
            textureEffectRenderUnit.init();
        }
    }

    /**
     * Releases every info and unit. The units are nulled, so a later render would rebuild them,
     * while the sticker list, texture-effect list and image utils are kept.
     */
    public void destroy() {
        for (VideoRenderInfo renderInfo : videoRenderInfoList) {
            renderInfo.destroy();
        }
        videoRenderInfoList.clear();

        for (VideoRenderInfo renderInfo : overlayVideoInfoList) {
            renderInfo.destroy();
        }

        for (EffectRenderInfo renderInfo : effectRenderInfoList) {
            renderInfo.destroy();
        }
        overlayVideoInfoList.clear();
        effectRenderInfoList.clear();
        if (multiTextureRenderUnit != null) {
            multiTextureRenderUnit.release();
            multiTextureRenderUnit = null;
        }
        if (stickerRenderUnit != null) {
            stickerRenderUnit.destroy();
            stickerRenderUnit = null;
        }
        if (textureEffectRenderUnit != null) {
            textureEffectRenderUnit.destroy();
            textureEffectRenderUnit = null;
        }
    }
}
