package com.dianping.video.template.process;

import android.media.MediaFormat;

import com.dianping.video.template.decoder.ImageDecoder;
import com.dianping.video.template.decoder.MediaDecoder;
import com.dianping.video.template.decoder.VideoAsyncDecoder;
import com.dianping.video.template.model.tracksegment.EffectTrackSegment;
import com.dianping.video.template.model.tracksegment.StickerTrackSegment;
import com.dianping.video.template.model.tracksegment.TextureEffectTrackSegment;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.dianping.video.template.render.EffectRenderInfo;
import com.dianping.video.template.render.RenderInfo;
import com.dianping.video.template.render.RenderProcessor;
import com.dianping.video.template.render.VideoRenderInfo;
import com.dianping.video.template.utils.TextureImageUtils;
import com.dianping.video.util.FlavorCompat;
import com.dianping.video.videofilter.sticker.StickerInfo;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Video side of a template composite, the counterpart of AudioProcessor: for the pts set by updatePts
 * (or seekTo) it keeps one decoder and one render info per video, overlay and effect segment active at
 * that pts, steps each decoder until its texture is current, and composites the textures through
 * RenderProcessor (main videos with transitions, texture effects, effects, overlays, stickers).
 * Segment times are in ms, pts in µs. All calls must come from the thread that owns the GL context.
 * enableAsyncDecode is kept as given; the only hardware video decoder in the sources is
 * VideoAsyncDecoder, so it serves both settings.
 */
public class VideoProcessor implements MediaDecoder.IMediaDecoderListener {

    public int canvasWidth;
    public int canvasHeight;
    public String decoderCodecName;
    public long endTime;
    public boolean enableSoftDecode;
    public boolean enableAsyncDecode = true;
    public List<VideoTrackSegment> videoTrackSegments;
    public List<EffectTrackSegment> effectTrackSegments;
    public List<StickerTrackSegment> stickerTrackSegments;
    public List<VideoTrackSegment> videoOverlaySegments;
    public List<TextureEffectTrackSegment> textureEffectTrackSegments;

    public RenderProcessor renderProcessor;
    public TextureImageUtils textureImageUtils;
    public ThreadPoolExecutor decodeExecutor;
    public final Map<String, MediaDecoder> decoders = new ConcurrentHashMap<>();
    public final Map<String, VideoRenderInfo> videoInfos = new ConcurrentHashMap<>();
    public final Map<String, VideoRenderInfo> overlayInfos = new ConcurrentHashMap<>();
    public final Map<String, EffectRenderInfo> effectInfos = new ConcurrentHashMap<>();
    public long currentPts;

    private VideoProcessor(VideoProcessorBuilder builder) {
        canvasWidth = builder.canvasWidth;
        canvasHeight = builder.canvasHeight;
        decoderCodecName = builder.decoderCodecName;
        endTime = builder.endTime;
        enableSoftDecode = builder.enableSoftDecode;
        enableAsyncDecode = builder.enableAsyncDecode;
        videoTrackSegments = orEmpty(builder.videoTrackSegments);
        effectTrackSegments = orEmpty(builder.effectTrackSegments);
        stickerTrackSegments = orEmpty(builder.stickerTrackSegments);
        videoOverlaySegments = orEmpty(builder.videoOverlaySegments);
        textureEffectTrackSegments = orEmpty(builder.textureEffectTrackSegments);

        // one worker per running decoder: each VideoAsyncDecoder keeps its worker until released
        decodeExecutor = Jarvis.newThreadPoolExecutor("peacock-video-processor", 0, Integer.MAX_VALUE, 30L,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        textureImageUtils = new TextureImageUtils(videoTrackSegments.size() + videoOverlaySegments.size() + stickerTrackSegments.size());
        renderProcessor = new RenderProcessor(canvasWidth, canvasHeight);
        renderProcessor.setTextureImageUtils(textureImageUtils);
        if (!textureEffectTrackSegments.isEmpty()) {
            renderProcessor.addTextureEffectInfo(textureEffectTrackSegments);
        }
        if (!stickerTrackSegments.isEmpty()) {
            ArrayList<StickerInfo> stickers = new ArrayList<>();
            for (StickerTrackSegment segment : stickerTrackSegments) {
                if (segment.getStickerInfo() != null) {
                    stickers.add(segment.getStickerInfo());
                }
            }
            renderProcessor.setStickerInfo(stickers);
        }
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    public void updatePts(long pts) {
        this.currentPts = pts;
    }

    /**
     * Moves to pts: segments active there get decoders, and every active decoder is repositioned in its
     * own segment; the next process() renders the frame at pts.
     */
    public void seekTo(long pts) {
        this.currentPts = pts;
        updateDecoders();
        for (VideoRenderInfo info : videoInfos.values()) {
            seekInfo(info, info.getSegmentPts(pts));
        }
        for (VideoRenderInfo info : overlayInfos.values()) {
            seekInfo(info, info.getSegmentPts(pts));
        }
        for (EffectRenderInfo info : effectInfos.values()) {
            seekInfo(info, info.getSegmentPts(effectPts(info, pts)));
        }
    }

    /**
     * Brings every active segment's texture to the current pts and returns the composited texture id
     * (-1 while no main video has started).
     */
    public int process() {
        updateDecoders();
        for (VideoRenderInfo info : videoInfos.values()) {
            if (info.needRefresh(currentPts)) {
                seekInfo(info, info.getSegmentPts(currentPts));
            }
            stepUntilCurrent(info, currentPts);
        }
        for (VideoRenderInfo info : overlayInfos.values()) {
            if (info.needRefresh(currentPts)) {
                seekInfo(info, info.getSegmentPts(currentPts));
            }
            stepUntilCurrent(info, currentPts);
        }
        for (EffectRenderInfo info : effectInfos.values()) {
            long pts = effectPts(info, currentPts);
            if (info.needRefresh()) {
                seekInfo(info, info.getSegmentPts(pts));
            }
            stepUntilCurrent(info, pts);
        }
        return renderProcessor.render(currentPts);
    }

    /**
     * pts of the texture the latest started main video shows, or the current pts when none is active.
     */
    public long getTexturePts() {
        VideoRenderInfo latest = null;
        for (VideoRenderInfo info : videoInfos.values()) {
            if (latest == null || info.getVideoTrackSegment().getTargetTimeStart() > latest.getVideoTrackSegment().getTargetTimeStart()) {
                latest = info;
            }
        }
        return latest != null ? latest.getTexturePts() : currentPts;
    }

    public void release() {
        for (MediaDecoder decoder : decoders.values()) {
            decoder.release();
        }
        decoders.clear();
        videoInfos.clear();
        overlayInfos.clear();
        effectInfos.clear();
        renderProcessor.destroy();
        textureImageUtils.clear();
        decodeExecutor.shutdown();
    }

    // effects run on their own clock, from the start of their segment
    private static long effectPts(EffectRenderInfo info, long pts) {
        return Math.max(0L, pts - info.getEffectTrackSegment().getTargetTimeStart() * 1000L);
    }

    private void seekInfo(RenderInfo info, long segmentPts) {
        MediaDecoder decoder = decoders.get(info.getRenderID());
        if (decoder != null) {
            decoder.seekTo(segmentPts);
        }
        info.refresh();
    }

    private void stepUntilCurrent(RenderInfo info, long pts) {
        MediaDecoder decoder = decoders.get(info.getRenderID());
        if (decoder == null) {
            return;
        }
        while (info.needUpdate(pts)) {
            decoder.stepPipeline();
        }
    }

    private boolean isActive(int targetStart, int targetDuration) {
        long start = targetStart * 1000L;
        return start <= currentPts && (targetStart + targetDuration) * 1000L > currentPts
                && (endTime <= 0 || start < endTime * 1000L);
    }

    /**
     * Creates decoders and render infos for segments active at the current pts and releases those of
     * segments that are not.
     */
    private void updateDecoders() {
        for (VideoTrackSegment segment : videoTrackSegments) {
            updateVideoSegment(segment, videoInfos, false);
        }
        for (VideoTrackSegment segment : videoOverlaySegments) {
            updateVideoSegment(segment, overlayInfos, true);
        }
        for (EffectTrackSegment segment : effectTrackSegments) {
            String id = segment.getSegmentId();
            if (isActive(segment.getTargetTimeStart(), segment.getTargetTimeDuration())) {
                if (!effectInfos.containsKey(id)) {
                    EffectRenderInfo info = new EffectRenderInfo(segment);
                    effectInfos.put(id, info);
                    VideoAsyncDecoder decoder = new VideoAsyncDecoder(segment.getEffectVideoPath(), id, decoderCodecName);
                    startDecoder(decoder, info.getSegmentPts(effectPts(info, currentPts)));
                    renderProcessor.addEffectRenderInfo(info);
                }
            } else if (effectInfos.containsKey(id)) {
                EffectRenderInfo info = effectInfos.remove(id);
                renderProcessor.removeEffectRenderInfo(id);
                info.destroy();
                releaseDecoder(id);
            }
        }
    }

    private void updateVideoSegment(VideoTrackSegment segment, Map<String, VideoRenderInfo> infos, boolean overlay) {
        String id = segment.getSegmentId();
        if (isActive(segment.getTargetTimeStart(), segment.getTargetTimeDuration())) {
            if (!infos.containsKey(id)) {
                VideoRenderInfo info = new VideoRenderInfo(segment);
                infos.put(id, info);
                MediaDecoder decoder = createVideoDecoder(segment, info);
                startDecoder(decoder, info.getSegmentPts(currentPts));
                if (overlay) {
                    renderProcessor.addVideoOverlayRenderInfo(info);
                } else {
                    renderProcessor.addVideoRenderInfo(info);
                }
            }
        } else if (infos.containsKey(id)) {
            renderProcessor.removeRenderInfo(infos.remove(id));
            releaseDecoder(id);
        }
    }

    /**
     * Photos go through ImageDecoder; videos through the soft decoder when enabled and available, else
     * the hardware VideoAsyncDecoder.
     */
    private MediaDecoder createVideoDecoder(VideoTrackSegment segment, VideoRenderInfo info) {
        if (segment.isPhoto()) {
            ImageDecoder imageDecoder = new ImageDecoder(segment.getVideoPath(), segment.getSegmentId());
            imageDecoder.setCanvasSize(canvasWidth, canvasHeight);
            imageDecoder.setTextureImageUtils(textureImageUtils);
            return imageDecoder;
        }
        if (enableSoftDecode) {
            MediaDecoder softDecoder = FlavorCompat.createSoftVideoDecoder(segment);
            if (softDecoder != null) {
                info.setTextureSource(true);
                return softDecoder;
            }
        }
        return new VideoAsyncDecoder(segment.getVideoPath(), segment.getSegmentId(), decoderCodecName);
    }

    private void startDecoder(MediaDecoder decoder, long segmentPts) {
        decoder.setMediaDecoderListener(this);
        decoder.setThreadPoolExecutor(decodeExecutor);
        decoders.put(decoder.mId, decoder);
        decoder.init();
        decoder.seekTo(segmentPts);
    }

    private void releaseDecoder(String id) {
        MediaDecoder decoder = decoders.remove(id);
        if (decoder != null) {
            decoder.release();
        }
    }

    private RenderInfo findInfo(String id) {
        RenderInfo info = videoInfos.get(id);
        if (info == null) {
            info = overlayInfos.get(id);
        }
        if (info == null) {
            info = effectInfos.get(id);
        }
        return info;
    }

    @Override
    public void onRenderInfo(String id, int width, int height, int rotation, int framerate, long duration, long videoDuration) {
        RenderInfo info = findInfo(id);
        if (info != null) {
            // the decoder reports the pts of its first frame last; texture pts are kept relative to it
            info.setOffsetPts(videoDuration);
            info.setTextureInfo(width, height, rotation, framerate > 0 ? framerate : 30);
            info.setDuration(duration);
        }
    }

    @Override
    public void onParseEnd(String id) {
        RenderInfo info = findInfo(id);
        if (info != null) {
            info.decodeEnd();
        }
    }

    @Override
    public void onFormatChanged(String id, MediaFormat format) {
        RenderInfo info = findInfo(id);
        if (info != null) {
            info.setFormat(format);
        }
    }

    @Override
    public void doRender(String id, int decodeTargetTextureId, long timeStampUs) {
        RenderInfo info = findInfo(id);
        if (info != null) {
            MediaDecoder decoder = decoders.get(id);
            if (decoder != null && info instanceof VideoRenderInfo) {
                decoder.updateMatrix(((VideoRenderInfo) info).getSTMatrix());
            }
            info.setTextureID(decodeTargetTextureId);
            info.setTexturePts(timeStampUs);
        }
    }

    public static class VideoProcessorBuilder {
        public int canvasWidth;
        public int canvasHeight;
        public String decoderCodecName;
        public long endTime;
        public boolean enableSoftDecode;
        public boolean enableAsyncDecode = true;
        public List<VideoTrackSegment> videoTrackSegments;
        public List<EffectTrackSegment> effectTrackSegments;
        public List<StickerTrackSegment> stickerTrackSegments;
        public List<VideoTrackSegment> videoOverlaySegments;
        public List<TextureEffectTrackSegment> textureEffectTrackSegments;

        public VideoProcessorBuilder setCanvas(int canvasWidth, int canvasHeight) {
            this.canvasWidth = canvasWidth;
            this.canvasHeight = canvasHeight;
            return this;
        }

        public VideoProcessorBuilder setDecoderCodecName(String decoderCodecName) {
            this.decoderCodecName = decoderCodecName;
            return this;
        }

        /** End of the composite on the timeline, in ms. */
        public VideoProcessorBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public VideoProcessorBuilder setEnableSoftDecode(boolean enableSoftDecode) {
            this.enableSoftDecode = enableSoftDecode;
            return this;
        }

        public VideoProcessorBuilder setEnableAsyncDecode(boolean enableAsyncDecode) {
            this.enableAsyncDecode = enableAsyncDecode;
            return this;
        }

        public VideoProcessorBuilder setVideoTrackSegments(List<VideoTrackSegment> videoTrackSegments) {
            this.videoTrackSegments = videoTrackSegments;
            return this;
        }

        public VideoProcessorBuilder setEffectTrackSegments(List<EffectTrackSegment> effectTrackSegments) {
            this.effectTrackSegments = effectTrackSegments;
            return this;
        }

        public VideoProcessorBuilder setStickerTrackSegments(List<StickerTrackSegment> stickerTrackSegments) {
            this.stickerTrackSegments = stickerTrackSegments;
            return this;
        }

        public VideoProcessorBuilder setVideoOverlaySegments(List<VideoTrackSegment> videoOverlaySegments) {
            this.videoOverlaySegments = videoOverlaySegments;
            return this;
        }

        public VideoProcessorBuilder setTextureEffectTrackSegments(List<TextureEffectTrackSegment> textureEffectTrackSegments) {
            this.textureEffectTrackSegments = textureEffectTrackSegments;
            return this;
        }

        public VideoProcessor build() {
            return new VideoProcessor(this);
        }
    }
}
