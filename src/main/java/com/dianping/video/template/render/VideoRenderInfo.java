/*
 * Keeps the render state of one track segment, either a video clip or a photo. Its methods turn
 * timeline time into source time, decide when a new decoded frame is needed and draw the segment.
 * Segment times are multiplied by 1000 before they are compared with pts values. The constructor
 * copies the segment settings and sorts its extra materials into one transition and a filter list.
 * render and transRender build their render units lazily on the first call, and destroy drops both
 * units. setFormat must run before the first render, because render copies hdrInfo into the unit
 * only when it builds it.
 */
package com.dianping.video.template.render;

import android.media.MediaFormat;
import android.os.Build;

import com.dianping.video.config.PeacockHornConfig;
import com.dianping.video.hdr.HDRInfo;
import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.render.MultiTextureRenderUnit;
import com.dianping.video.render.RenderData;
import com.dianping.video.render.SingleTextureRenderUnit;
import com.dianping.video.template.model.TemplateExtraMaterial;
import com.dianping.video.template.model.material.extra.TransitionMaterial;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class VideoRenderInfo extends RenderInfo {
    public VideoTrackSegment videoTrackSegment;
    public SingleTextureRenderUnit singleTextureRenderUnit;
    public MultiTextureRenderUnit multiTextureRenderUnit;
    public TransitionMaterial transitionMaterial;
    public boolean isPhoto;
    /**
     * A 4x4 matrix that render passes to the unit for video only. getSTMatrix returns this same
     * array, so values written into it are what the next render uses.
     */
    public float[] mSTMatrix = new float[16];
    public HDRInfo hdrInfo;
    public int scaleType;
    public long sourceDuration;

    /**
     * Holds every extra material except transitions; render passes it as filterDataList.
     */
    public ArrayList<TemplateExtraMaterial> extraMaterials = new ArrayList<>();

    //true-画面来源于软解 false-画面来源于硬解
    public boolean isSoftDecodeTexture = false;


    public void setTextureSource(boolean isSoftDecodeTexture){
        this.isSoftDecodeTexture = isSoftDecodeTexture;
    }

    public VideoRenderInfo(VideoTrackSegment videoTrackSegment) {
        super(videoTrackSegment);
        this.videoTrackSegment = videoTrackSegment;
        renderID = videoTrackSegment.getSegmentId();
        isPhoto = videoTrackSegment.isPhoto();

        scaleType = videoTrackSegment.getContentMode();
        // This is the loop length used to wrap pts; decodeEnd may shorten it.
        sourceDuration = videoTrackSegment.getSourceTimeDuration() * 1000;
        parseSegment();
    }


    public VideoTrackSegment getVideoTrackSegment() {
        return videoTrackSegment;
    }

    @Override
    public void decodeEnd() {
        // Clamps the loop length to the frames actually decoded. With source start 1000,
        // sourceDuration 5,000,000 and last texturePts 5,500,000, it becomes 4,500,000.
        if (texturePts > 0) {
            sourceDuration = Math.min(texturePts - (long) (videoTrackSegment.getSourceTimeStart() * 1000), sourceDuration);
        }
        super.decodeEnd();
    }

    @Override
    public boolean needUpdate(long pts) {
        // A photo needs only one decode, so it asks for an update until a texture exists.
        if (isPhoto) {
            return textureID == -1;
        } else {
            if (isDecodeEnd) {
                return false;
            }
            // st is the elapsed playback time since the segment start. For a loop it is scaled by
            // speed, wrapped at sourceDuration and scaled back, so it compares with vt, the
            // texture's source offset divided by speed.
            long st = pts - (long) (videoTrackSegment.getTargetTimeStart() * 1000);
            if (videoTrackSegment.isIsLoop()) {
                st = (long) ((long) (st * videoTrackSegment.getSpeed()) % sourceDuration / videoTrackSegment.getSpeed());
            }
            long vt = (long) ((texturePts - ((videoTrackSegment.getSourceTimeStart() * 1000))) / videoTrackSegment.getSpeed());
            if (st == vt) {
                return false;
            }
            long frameInterval = 1000L / frameRate * 1000L;

            // Asks for a new frame when the gap is over half a frame and the texture is not 33333
            // or more ahead. With frameRate 25 the interval is 40,000. So st 100,000 with vt
            // 70,000 gives a gap of 30,000 and returns true.
            return Math.abs(st - vt) > (frameInterval / 2) && (vt - st) < (33333);
        }
    }

    public boolean needRefresh(long pts) {
        // Only looping video ever refreshes; after the decoder ends it always does.
        if (isPhoto || !videoTrackSegment.isIsLoop()) {
            return false;
        }

        if (isDecodeEnd) {
            return true;
        } else {
            // Returns true just after a wrap point. With sourceDuration 3,000,000, speed 1 and st
            // 3,010,000, the remainder 10,000 is within 33333.
            long st = (long) ((pts - (long) (videoTrackSegment.getTargetTimeStart() * 1000)) * videoTrackSegment.getSpeed());
            if (st >= sourceDuration) {
                long needRefreshFlag = st % sourceDuration;
                if (needRefreshFlag <= 33333 * videoTrackSegment.getSpeed()) {
                    return true;
                }
            }
            //如果解码大于一次，那么需要刷新
            return texturePts - (long) (videoTrackSegment.getSourceTimeStart() * 1000) >= sourceDuration;
        }
    }

    @Override
    public boolean isPhoto() {
        return isPhoto;
    }

    @Override
    public long getSegmentPts(long pts) {
        if (isDecodeEnd) {
            // Once decoding has ended, the source start is returned, which is the point where a
            // loop restarts.
            return (long) (videoTrackSegment.getSourceTimeStart() * 1000);
        } else {
            // Maps timeline pts to source pts: clamp times before the segment to 0, scale by
            // speed, wrap loops, then add the source start. Example: target start 1000 ms, source
            // start 2000 ms, speed 2 and pts 3,000,000 give 2,000,000, then 4,000,000 + 2,000,000
            // = 6,000,000.
            pts -= (long) (videoTrackSegment.getTargetTimeStart() * 1000);

            if (pts < 0) {
                pts = 0;
            }

            pts = (long) (pts * videoTrackSegment.getSpeed());

            if (videoTrackSegment.isIsLoop()) {
                pts = pts % sourceDuration;
            }

            pts = pts + (long) (videoTrackSegment.getSourceTimeStart() * 1000);


            return pts;

        }
    }

    @Override
    public void setFormat(MediaFormat decodecFormat) {
        // Runs only on API N and above with renderHdr set. If either integer key can't be read,
        // the exception is printed and hdrInfo keeps its old value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && PeacockHornConfig.renderHdr) {
            try {
                boolean isBT2020 = decodecFormat.getInteger("color-standard") == MediaFormat.COLOR_STANDARD_BT2020;
                boolean isHLG = decodecFormat.getInteger("color-transfer") == MediaFormat.COLOR_TRANSFER_HLG;
                ByteBuffer hdrInfo = decodecFormat.getByteBuffer("hdr-static-info");
                this.hdrInfo = new HDRInfo(isBT2020, isHLG);
                this.hdrInfo.setHdrInfo(hdrInfo);
                if (isBT2020) {
                    CodeLogProxy.getInstance().i(VideoRenderInfo.class, "setFormat", "isHLG = " + isHLG + ",ColorPrimaries =" + this.hdrInfo.getColorPrimaries());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getScaleType() {
        return scaleType;
    }

    public float[] getSTMatrix() {
        return mSTMatrix;
    }

    /**
     * Nulls both units so that a later render or transRender builds them again.
     */
    public void destroy() {
        if (singleTextureRenderUnit != null) {
            singleTextureRenderUnit.destroy();
            singleTextureRenderUnit = null;
        }
        if (multiTextureRenderUnit != null) {
            multiTextureRenderUnit.release();
            multiTextureRenderUnit = null;
        }
    }

    public int render(long pts, int x, int y) {
        // The texture size, direction, scale and hdrInfo are copied only here. Later changes reach
        // the unit only after destroy.
        if (singleTextureRenderUnit == null) {
            RenderData renderData = new RenderData();
            renderData.frameHeight = getTextureHeight();
            renderData.frameWidth = getTextureWidth();
            renderData.scaleHeight = videoTrackSegment.getScaleHeight();
            renderData.scaleWidth = videoTrackSegment.getScaleWidth();
            renderData.scaleType = scaleType;
            renderData.direction = getTextureDirection();
            // An OES texture is used only for hardware-decoded video, never for photos or
            // software-decoded frames.
            renderData.isOESTexture = !isPhoto && !isSoftDecodeTexture;
            renderData.filterDataList = extraMaterials;
            renderData.stickerList = videoTrackSegment.getStickerList();
            renderData.offsetTime = videoTrackSegment.getTargetTimeStart();
            renderData.hdrInfo = hdrInfo;

            singleTextureRenderUnit = new SingleTextureRenderUnit(renderData, x, y);
            singleTextureRenderUnit.init();
        }
        singleTextureRenderUnit.updatePts(pts);
        if (!isPhoto) {
            singleTextureRenderUnit.updateVideoMatrix(mSTMatrix);
        }
        // Returns whatever the unit's render returns for the current textureID.
        return singleTextureRenderUnit.render(textureID);
    }

    public int transRender(long pts, int frameWidth, int frameHeight, int screenWidth, int screenHeight) {
        // The screen size and transition material are taken only when the unit is created.
        // transitionMaterial stays null if the segment had none.
        if (multiTextureRenderUnit == null) {
            multiTextureRenderUnit = new MultiTextureRenderUnit(screenWidth, screenHeight);
            multiTextureRenderUnit.setTransFilter(transitionMaterial);
            multiTextureRenderUnit.setOffsetTime(videoTrackSegment.getTargetTimeStart());
            multiTextureRenderUnit.init();
        }
        multiTextureRenderUnit.updatePts(pts);
        return multiTextureRenderUnit.draw(frameWidth, frameHeight);
    }


    /**
     * Each TransitionMaterial overwrites the previous one, so the last in the list wins.
     */
    private void parseSegment() {

        for (TemplateExtraMaterial materialSegment : videoTrackSegment.getExtraMaterialList()) {
            if (materialSegment instanceof TransitionMaterial) {
                transitionMaterial = (TransitionMaterial) materialSegment;
                //转场动效的起始偏移 = 片段目标时长 - 动效时长，使动效在片段末尾结束
                transitionMaterial.setTimeStartOffset(getVideoTrackSegment().getTargetTimeDuration() - transitionMaterial.getDuration());
            } else {
                extraMaterials.add(materialSegment);
            }
        }
    }

}
