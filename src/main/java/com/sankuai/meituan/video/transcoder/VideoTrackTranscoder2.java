/*
 * Re-encodes one video track frame by frame: extractor samples go to a decoder, which renders into
 * an OutputSurface. That surface draws each frame into the encoder's input surface, and encoded
 * samples go to the QueuedMuxer. setup must run before stepPipeline, and release frees the GL and
 * codec resources afterwards. Each stepPipeline call drains the encoder, then the decoder, then
 * feeds input, so downstream buffers are freed before new work is queued. End of stream moves
 * forward from the input's end flag to the decoder's end, which calls signalEndOfInputStream, and
 * then to the encoder's end flag, which makes isFinished true.
 */
package com.sankuai.meituan.video.transcoder;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.video.filter.gpuimage.Filter2;
import com.sankuai.meituan.video.filter.gpuimage.PassThroughFilter;
import com.sankuai.meituan.video.filter.gpuimage.ShaderLoader;
import com.sankuai.meituan.video.model.SectionFilterData;
import com.sankuai.meituan.video.model.VideoEditConfig;
import com.sankuai.meituan.video.view.InputSurface;
import com.sankuai.meituan.video.view.OutputSurface;
import com.sankuai.wme.utils.AppLogger;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@TargetApi(18)
public final class VideoTrackTranscoder2 implements Transcoder {
    public static final String TAG = "VideoTrackTranscoder";

    /**
     * Step results: 0 means nothing happened, 1 asks the caller to call again at once, and 2 means
     * a buffer moved through. The drain methods return the literal 1 for the try-again case.
     */
    public static final int RESULT_NONE = 0;

    public static final int RESULT_TRY_AGAIN = 1;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int RESULT_PROGRESS = 2;

    public int trackIndex;

    public MediaExtractor extractor;

    public QueuedMuxer muxer;

    public MediaFormat outputFormat;

    /**
     * Shared by drainDecoder and drainEncoder; each dequeue overwrites it, so its contents only
     * hold for the call that filled it.
     */
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public MediaCodec decoder;

    public MediaCodec encoder;

    public boolean decoderStarted;

    public boolean encoderStarted;

    public ByteBuffer[] decoderInputBuffers;

    public ByteBuffer[] encoderOutputBuffers;

    public int encoderTrackIndex = -1;

    public OutputSurface renderer;

    public MediaFormat targetFormat;

    /**
     * Time limit set by each stepPipeline call; feedDecoderInput keeps reading samples only while
     * this exceeds writtenPresentationTimeUs.
     */
    public long targetTimeUs;

    public boolean inputEos;

    public boolean decoderOutputEos;

    public boolean encoderOutputEos;

    /**
     * Presentation time of the last sample handed to the muxer, or the seek position after seekTo.
     */
    public long writtenPresentationTimeUs;

    public InputSurface inputSurface;

    public VideoEditConfig config;

    public long lastTimeUs;

    public ArrayList<SectionFilterData> sections;

    public Filter2 currentFilter = null;

    public SectionFilterData currentSection;

    /**
     * Together with currentSection, tracks whether the current timed section's filter change has
     * been made, so it is not repeated on every frame of that section.
     */
    public boolean filterActive = false;

    /**
     * Set before the thumbnail is written, so at most one frame is ever captured, even if the
     * write fails.
     */
    public boolean thumbnailSaved;

    static {
        Paladin.record(-3743065290349737563L);
    }

    /**
     * Only stores its arguments; codecs and surfaces are created later in setup. If the redirect
     * hook reports support, the call is dispatched there and no field is set, and the same pattern
     * opens the other methods.
     */
    public VideoTrackTranscoder2(MediaExtractor mediaExtractor, int i, MediaFormat mediaFormat, QueuedMuxer queuedMuxer) {
        Object[] objArr = {mediaExtractor, new Integer(i), mediaFormat, queuedMuxer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88cb53207f4a576cdff21e36181c549e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88cb53207f4a576cdff21e36181c549e");
            return;
        }
        this.extractor = mediaExtractor;
        this.trackIndex = i;
        this.targetFormat = mediaFormat;
        this.muxer = queuedMuxer;
    }

    @Override // com.sankuai.meituan.video.transcoder.Transcoder
    public final void setup() {
        // Selecting the track makes the extractor return this track's samples; when the current
        // sample belongs to another selected track, feedDecoderInput returns without reading.
        this.extractor.selectTrack(this.trackIndex);
        try {
            this.encoder = MediaCodec.createEncoderByType(this.targetFormat.getString("mime"));
            AppLogger.logInfo(TAG, "mEncoder.name = " + this.encoder.getName());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // On API 21 to 27 the encoder is given bitrate mode 0, which MediaCodecInfo defines as
        // constant quality.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            this.targetFormat.setInteger("bitrate-mode", 0);
        }
        AppLogger.logInfo(TAG, "mOutputFormat :  " + this.targetFormat.toString());
        // Flag 1 configures the codec as an encoder; configure must precede createInputSurface,
        // which must precede start.
        this.encoder.configure(this.targetFormat, null, null, 1);
        this.inputSurface = new InputSurface(this.encoder.createInputSurface());
        InputSurface surface = this.inputSurface;
        // The encoder's EGL surface is made current here, and drainDecoder later sets the
        // presentation time on it and swaps it to submit each drawn frame.
        if (!EGL14.eglMakeCurrent(surface.eglDisplay, surface.eglSurface, surface.eglSurface, surface.eglContext)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
        this.encoder.start();
        this.encoderStarted = true;
        this.encoderOutputBuffers = this.encoder.getOutputBuffers();
        MediaFormat trackFormat = this.extractor.getTrackFormat(this.trackIndex);
        // Clearing the rotation keeps the decoder from rotating frames on its own when rendering
        // to a surface.
        if (trackFormat.containsKey("rotation-degrees")) {
            trackFormat.setInteger("rotation-degrees", 0);
        }
        // The config passed to OutputSurface.create, and later read for thumbnail capture, carries
        // the encoder's width and height.
        VideoEditConfig videoEditConfig = this.config;
        videoEditConfig.width = this.targetFormat.getInteger("width");
        videoEditConfig.height = this.targetFormat.getInteger("height");
        this.renderer = OutputSurface.create(videoEditConfig);
        try {
            this.decoder = MediaCodec.createDecoderByType(trackFormat.getString("mime"));
            // The decoder renders to the renderer's surface rather than to byte buffers, so
            // drainDecoder only releases output buffers with a render flag and never reads them.
            this.decoder.configure(trackFormat, this.renderer.surface, null, 0);
            this.decoder.start();
            this.decoderStarted = true;
            this.decoderInputBuffers = this.decoder.getInputBuffers();
        } catch (IOException e2) {
            throw new IllegalStateException(e2);
        }
    }

    private void setConfig(VideoEditConfig videoEditConfig) {
        Object[] objArr = {videoEditConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e6ca3a7a1e1c69fce9e4892e9f61b95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e6ca3a7a1e1c69fce9e4892e9f61b95");
            return;
        }
        // Stores the config and its section list, which updateFilter walks; setup and the
        // per-frame methods read config.
        this.config = videoEditConfig;
        this.sections = videoEditConfig.sectionFilterList;
        Log.d(TAG, " size=" + this.sections.size());
    }

    @Override // com.sankuai.meituan.video.transcoder.Transcoder
    public final MediaFormat getDeterminedFormat() {
        return this.outputFormat;
    }

    @Override // com.sankuai.meituan.video.transcoder.Transcoder
    public final void seekTo(long j) {
        // Mode 0 seeks to the previous sync sample; writtenPresentationTimeUs is reset so feeding
        // is measured from j.
        this.extractor.seekTo(j, 0);
        this.writtenPresentationTimeUs = j;
    }

    @Override // com.sankuai.meituan.video.transcoder.Transcoder
    public final boolean stepPipeline(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e40b60691172baca9afb4b71e01d0fba", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e40b60691172baca9afb4b71e01d0fba")).booleanValue();
        }
        // Encoder output is drained until empty first, freeing room for new frames. The decoder
        // loop repeats only on try-again (1), so at most one frame is rendered per call. Input is
        // then fed until no buffer or sample is left. The result is true if any stage did work.
        this.targetTimeUs = j;
        boolean z = false;
        while (true) {
            if (drainEncoder(0L) == 0) {
                break;
            }
            z = true;
        }
        while (true) {
            int drainDecoder = drainDecoder(0L);
            if (drainDecoder != 0) {
                z = true;
            }
            if (drainDecoder != 1) {
                break;
            }
        }
        while (feedDecoderInput(0L) != 0) {
            z = true;
        }
        return z;
    }

    @Override // com.sankuai.meituan.video.transcoder.Transcoder
    public final long getWrittenPresentationTimeUs() {
        return this.writtenPresentationTimeUs;
    }

    @Override // com.sankuai.meituan.video.transcoder.Transcoder
    public final boolean isFinished() {
        // Only the encoder's end flag marks completion, since it is the last of the three end
        // signals to arrive.
        return this.encoderOutputEos;
    }

    @Override // com.sankuai.meituan.video.transcoder.Transcoder
    public final void stop() {
    }

    @Override // com.sankuai.meituan.video.transcoder.Transcoder
    public final void release() {
        // Resources are freed in order: the renderer's EGL objects, then the encoder input
        // surface, then the decoder and encoder. Each reference is nulled afterwards, so a second
        // release does nothing.
        OutputSurface outputSurface = this.renderer;
        if (outputSurface != null) {
            // EGL calls are skipped when the display is already EGL_NO_DISPLAY; afterwards the
            // handles are set to the EGL no-value constants.
            if (outputSurface.eglDisplay != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglDestroySurface(outputSurface.eglDisplay, outputSurface.eglSurface);
                EGL14.eglDestroyContext(outputSurface.eglDisplay, outputSurface.eglContext);
                EGL14.eglReleaseThread();
                EGL14.eglTerminate(outputSurface.eglDisplay);
            }
            outputSurface.surface.release();
            outputSurface.eglDisplay = EGL14.EGL_NO_DISPLAY;
            outputSurface.eglContext = EGL14.EGL_NO_CONTEXT;
            outputSurface.eglSurface = EGL14.EGL_NO_SURFACE;
            outputSurface.surface = null;
            outputSurface.surfaceTexture = null;
            this.renderer = null;
        }
        InputSurface surface = this.inputSurface;
        if (surface != null) {
            if (surface.eglDisplay != EGL14.EGL_NO_DISPLAY) {
                EGL14.eglDestroySurface(surface.eglDisplay, surface.eglSurface);
                EGL14.eglDestroyContext(surface.eglDisplay, surface.eglContext);
                EGL14.eglReleaseThread();
                EGL14.eglTerminate(surface.eglDisplay);
            }
            surface.surface.release();
            surface.eglDisplay = EGL14.EGL_NO_DISPLAY;
            surface.eglContext = EGL14.EGL_NO_CONTEXT;
            surface.eglSurface = EGL14.EGL_NO_SURFACE;
            surface.surface = null;
            this.inputSurface = null;
        }
        if (this.decoder != null) {
            // stop is only legal on a started codec, so the started flags guard it, while release
            // runs either way.
            if (this.decoderStarted) {
                this.decoder.stop();
            }
            this.decoder.release();
            this.decoder = null;
        }
        if (this.encoder != null) {
            if (this.encoderStarted) {
                this.encoder.stop();
            }
            this.encoder.release();
            this.encoder = null;
        }
    }

    private int feedDecoderInput(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57c0a70be418e1f980c55da4f8e3fefb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57c0a70be418e1f980c55da4f8e3fefb")).intValue();
        } else if (this.inputEos) {
            return RESULT_NONE;
        } else {
            // A negative track index means the extractor has no more samples. A sample from
            // another track is left in place and 0 is returned without dequeuing a buffer.
            int sampleTrackIndex = this.extractor.getSampleTrackIndex();
            if (sampleTrackIndex >= 0 && sampleTrackIndex != this.trackIndex) {
                return RESULT_NONE;
            }
            int dequeueInputBuffer = this.decoder.dequeueInputBuffer(j);
            if (dequeueInputBuffer < 0) {
                return RESULT_NONE;
            }
            // Samples are fed only while the target time is ahead of what has been muxed. Example:
            // with targetTimeUs 5,000,000 and 4,960,000 written, feeding continues; once written
            // reaches 5,000,000, or samples run out, the decoder gets end of stream.
            if (sampleTrackIndex >= 0 && this.targetTimeUs > this.writtenPresentationTimeUs) {
                int readSampleData = this.extractor.readSampleData(this.decoderInputBuffers[dequeueInputBuffer], 0);
                // Extractor flag 1 (sync sample) is passed on as buffer flag 1 (key frame); other
                // sample flags are dropped.
                this.decoder.queueInputBuffer(dequeueInputBuffer, 0, readSampleData, this.extractor.getSampleTime(), (this.extractor.getSampleFlags() & 1) != 0 ? 1 : 0);
                this.extractor.advance();
                return RESULT_PROGRESS;
            }
            this.inputEos = true;
            // An empty buffer with flag 4 signals end of stream; inputEos stops all later feeding.
            this.decoder.queueInputBuffer(dequeueInputBuffer, 0, 0, 0, 4);
            return RESULT_NONE;
        }
    }

    private int drainDecoder(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dd975f1bee721501033a173708d7ddb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dd975f1bee721501033a173708d7ddb")).intValue();
        } else if (this.decoderOutputEos) {
            return RESULT_NONE;
        } else {
            int dequeueOutputBuffer = this.decoder.dequeueOutputBuffer(this.bufferInfo, j);
            // -3 and -2 (buffers or format changed) need no handling when output goes to a
            // surface, so they return 1 to ask for another drain; -1 means no output yet.
            switch (dequeueOutputBuffer) {
                case -3:
                case -2:
                    return 1;
                case -1:
                    return RESULT_NONE;
                default:
                    AppLogger.logDebug(TAG, "mWrittenPresentationTimeUs:" + this.writtenPresentationTimeUs);
                    // On the decoder's end flag the encoder is told its input has ended, and size
                    // is zeroed so this buffer is not rendered.
                    if ((this.bufferInfo.flags & 4) != 0) {
                        this.encoder.signalEndOfInputStream();
                        this.decoderOutputEos = true;
                        this.bufferInfo.size = 0;
                        Log.d(TAG, "video track decode end");
                    }
                    boolean z = this.bufferInfo.size > 0;
                    // Releasing with render true sends the frame to the renderer's surface. The
                    // effect setters run before awaitNewImage and drawImage for this frame.
                    this.decoder.releaseOutputBuffer(dequeueOutputBuffer, z);
                    if (z) {
                        updateFilterIntensity(this.bufferInfo.presentationTimeUs);
                        saveThumbnail(this.bufferInfo.presentationTimeUs);
                        updateFadeIn(this.bufferInfo.presentationTimeUs);
                        updateFilter(this.bufferInfo.presentationTimeUs);
                        this.renderer.awaitNewImage();
                        this.renderer.drawImage();
                        InputSurface surface = this.inputSurface;
                        // EGL expects the presentation time in nanoseconds
                        EGLExt.eglPresentationTimeANDROID(surface.eglDisplay, surface.eglSurface, this.bufferInfo.presentationTimeUs * 1000L);
                        // Swapping submits the drawn frame to the encoder's input surface with the
                        // time just set.
                        EGL14.eglSwapBuffers(surface.eglDisplay, surface.eglSurface);
                    }
                    return RESULT_PROGRESS;
            }
        }
    }

    private void updateFilterIntensity(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "941a86ed19376e8a2b749959ee3af3e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "941a86ed19376e8a2b749959ee3af3e0");
            return;
        }
        // selectedIndexes holds times in milliseconds, while the frame time j is in microseconds.
        List<Integer> list = this.config.selectedIndexes;
        if (list != null) {
            int i = -1;
            // first marked time (ms) whose 1.5 s window contains this frame
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (list.get(i2).intValue() * 1000 <= j && list.get(i2).intValue() * 1000 + 1500000 > j) {
                    i = i2;
                    break;
                }
            }
            if (i >= 0) {
                // Intensity ramps from 0 to 1 over the 1500 ms after the marked time. Example:
                // mark 3000 ms and frame 3,750,000 us give (3750 - 3000) / 1500 = 0.5.
                float intValue = (1.0f / 1500.0f) * ((float) ((j / 1000) - list.get(i).intValue()));
                if (intValue > 1.0f) {
                    intValue = 1.0f;
                }
                OutputSurface outputSurface = this.renderer;
                Object[] objArr2 = {new Float(intValue)};
                ChangeQuickRedirect changeQuickRedirect3 = OutputSurface.changeQuickRedirect;
                // Sets the intensity on the first filter in the renderer's filter group, cast to
                // PassThroughFilter; any exception is printed and that filter's intensity is left
                // unchanged.
                if (PatchProxy.isSupport(objArr2, outputSurface, changeQuickRedirect3, false, "5a78da19d35980f2eac56931081afbc0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, outputSurface, changeQuickRedirect3, false, "5a78da19d35980f2eac56931081afbc0");
                } else {
                    try {
                        ((PassThroughFilter) outputSurface.filterGroup.filters.get(0)).intensity = intValue;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Alpha stays 1 for the first 2 s, then fades linearly to 0 by 2.5 s
    private void updateFadeIn(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "770455816d090762ca5cdd5a1ae474e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "770455816d090762ca5cdd5a1ae474e3");
            return;
        }
        long j2 = j / 1000;
        if (j2 < 2000) {
            this.renderer.setAlpha(1.0f);
        } else if (j2 >= 2000 && j2 < 2500.0d) {
            // Example: 2,250,000 us gives j2 = 2250 and alpha (2500 - 2250) / 500 = 0.5; the
            // clamps keep the result within 0 to 1.
            float f = ((float) (2500 - j2)) * 1.0f;
            float f2 = f / 500.0f;
            float f3 = f2 > 1.0f ? 1.0f : f2;
            if (f3 < 0.0f) {
                f3 = 0.0f;
            }
            this.renderer.setAlpha(f3);
        } else {
            this.renderer.setAlpha(0.0f);
        }
    }

    private void saveThumbnail(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "807ba63214045c202978fe8ea780026d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "807ba63214045c202978fe8ea780026d");
        } else if (j >= 500000 && !this.thumbnailSaved && !TextUtils.isEmpty(this.config.title)) {
            this.thumbnailSaved = true;
            // The frame is read at config size, and the flipped copy is drawn into a new ARGB_8888
            // bitmap of the same size.
            Bitmap frameBitmap = ShaderLoader.captureBitmap(this.config.width, this.config.height);
            int width = frameBitmap.getWidth();
            int height = frameBitmap.getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // GL pixel rows are bottom-up, so flip vertically
            Matrix matrix = new Matrix();
            matrix.postScale(1.0f, -1.0f);
            Bitmap createBitmap2 = Bitmap.createBitmap(frameBitmap, 0, 0, width, height, matrix, true);
            Rect rect = new Rect(0, 0, createBitmap2.getWidth(), createBitmap2.getHeight());
            Rect rect2 = new Rect(0, 0, width, height);
            BufferedOutputStream bufferedOutputStream = null;
            canvas.drawBitmap(createBitmap2, rect, rect2, null);
            try {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(this.config.title));
                // Written as JPEG at quality 100; write errors are printed and ignored, and
                // because thumbnailSaved is already true there is no retry.
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    private SectionFilterData findSection(long j, ArrayList<SectionFilterData> arrayList) {
        Object[] objArr = {new Long(j), arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "435433d14d7c7188d440810743b6041d", 4611686018427387904L)) {
            return (SectionFilterData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "435433d14d7c7188d440810743b6041d");
        }
        // Returns the first section whose range from startMs up to but excluding endMs contains j
        // milliseconds, or null. Overlapping sections resolve to the earliest in list order.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).startMs <= j && j < arrayList.get(i).endMs) {
                return arrayList.get(i);
            }
        }
        return null;
    }

    private void updateFilter(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd25e7fd5bb455a5e7912fb88703c197", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd25e7fd5bb455a5e7912fb88703c197");
        } else if (this.sections != null) {
            // The section is searched only when none is cached, so later frames inside it skip the
            // search. j is in microseconds while section bounds are in milliseconds.
            if (this.currentSection == null) {
                this.currentSection = findSection(j / 1000, this.sections);
            }
            SectionFilterData sectionFilterData = this.currentSection;
            if (sectionFilterData != null) {
                if (j >= sectionFilterData.startMs * 1000 && j < this.currentSection.endMs * 1000) {
                    // filterActive makes the filter change happen once, on the first frame inside
                    // the section.
                    if (!this.filterActive) {
                        Class<? extends Filter2> cls = this.currentSection.filterClass;
                        this.currentFilter = null;
                        OutputSurface outputSurface = this.renderer;
                        outputSurface.changeFilter(-1, this.currentFilter);
                        this.filterActive = true;
                        Log.d(TAG, " filter start us=" + j);
                    }
                    long j2 = ((j / 1000) - this.currentSection.startMs) % 1000;
                } else if (j > this.currentSection.endMs * 1000) {
                    this.renderer.setFilter(this.currentFilter);
                    this.filterActive = false;
                    this.currentSection = null;
                    Log.d(TAG, " filter end us=" + j);
                }
                Log.d(TAG, " us=" + j);
            }
        }
    }

    private int drainEncoder(long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1c8cca97516ceeb9266bca9b7eee75e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1c8cca97516ceeb9266bca9b7eee75e")).intValue();
        } else if (this.encoderOutputEos) {
            return RESULT_NONE;
        } else {
            int dequeueOutputBuffer = this.encoder.dequeueOutputBuffer(this.bufferInfo, j);
            switch (dequeueOutputBuffer) {
                // -3: the output buffer array was replaced, so it is fetched again before any
                // index into it is used.
                case -3:
                    this.encoderOutputBuffers = this.encoder.getOutputBuffers();
                    return 1;
                case -2:
                    // The real output format is expected once, before any sample, and is handed to
                    // the muxer; a second change throws.
                    if (this.outputFormat != null) {
                        throw new RuntimeException("Video output format changed twice.");
                    }
                    this.outputFormat = this.encoder.getOutputFormat();
                    this.muxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, this.outputFormat);
                    return 1;
                case -1:
                    return RESULT_NONE;
                default:
                    // A sample arriving before its format has been reported cannot be muxed, so it
                    // throws.
                    if (this.outputFormat == null) {
                        throw new RuntimeException("Could not determine actual output format.");
                    }
                    if ((this.bufferInfo.flags & 4) != 0) {
                        this.encoderOutputEos = true;
                        // At end of stream the size and time are zeroed but the flags kept, and
                        // the empty buffer still reaches the muxer below.
                        this.bufferInfo.set(0, 0, 0L, this.bufferInfo.flags);
                        Log.d(TAG, "video track encode end");
                    }
                    // Flag 2 marks codec config data, which the muxer already has through the
                    // output format, so the buffer is released unwritten.
                    if ((this.bufferInfo.flags & 2) != 0) {
                        this.encoder.releaseOutputBuffer(dequeueOutputBuffer, false);
                        return 1;
                    }
                    // When config.isSelected is set, on API 19 and up, a sync frame is requested
                    // from the encoder before each sample is written.
                    if (this.config.isSelected && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("request-sync", 0);
                        this.encoder.setParameters(bundle);
                    }
                    this.muxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, this.encoderOutputBuffers[dequeueOutputBuffer], this.bufferInfo);
                    // This time is what feedDecoderInput compares with targetTimeUs, and what
                    // getWrittenPresentationTimeUs reports.
                    this.writtenPresentationTimeUs = this.bufferInfo.presentationTimeUs;
                    this.encoder.releaseOutputBuffer(dequeueOutputBuffer, false);
                    return RESULT_PROGRESS;
            }
        }
    }
}
