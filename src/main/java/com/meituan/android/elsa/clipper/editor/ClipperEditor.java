/*
 * Exposes one video-editing session that combines a track editor, a preview player and an export
 * composer behind the clipper editor interface. Track edits go to the editor, and the larger edits
 * pause the player and seek back so preview resumes at the same frame. Export builds a fresh
 * composer for each call and runs it on a Jarvis executor thread. Player events come back through
 * this object, which forwards them to an optional outer callback and keeps error and frame-loss
 * counts. Those counts, with export and thumbnail timings, are reported as metrics; destroy()
 * sends the preview metrics before it releases the player and tracks.
 */
package com.meituan.android.elsa.clipper.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.view.Surface;

import com.meituan.android.elsa.clipper.composer.ComposeJsonUtils;
import com.meituan.android.elsa.clipper.composer.DefaultComposeCallback;
import com.meituan.android.elsa.clipper.composer.FallbackComposer;
import com.meituan.android.elsa.clipper.composer.editor.BaseVideoEditor;
import com.meituan.android.elsa.clipper.composer.editor.RobustVideoEditor;
import com.meituan.android.elsa.clipper.composer.editor.VideoEditor;
import com.meituan.android.elsa.clipper.composer.intf.ClipComposer;
import com.meituan.android.elsa.clipper.player.ElsaVideoPlayer;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperStatistics;
import com.meituan.android.elsa.clipper.utils.ImageUtils2;
import com.meituan.android.elsa.clipper.horn.HornManager;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.clipper.ElsaTrackInfo;
import com.meituan.elsa.bean.clipper.VideoFrom;
import com.meituan.elsa.bean.config.CodecConfig;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.enumation.ElsaClipperMediaType;
import com.meituan.elsa.enumation.ElsaTrackType;
import com.meituan.elsa.intf.clipper.ClipperListener;
import com.meituan.elsa.intf.clipper.IVideoEditorPlayer;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.video.jni.VideoJNI;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 剪辑接口实现类
 */
public final class ClipperEditor implements com.meituan.elsa.intf.clipper.ClipperEditor, IVideoEditorPlayer.IEditorPlayerCallback {
    private static final String TAG = "ElsaClipperImpl";
    /**
     * Optional outer listener; every player event below is forwarded to it only when it is
     * non-null.
     */
    private IVideoEditorPlayer.IEditorPlayerCallback playerCallback;
    /**
     * Chosen once in the constructor from the video source and never replaced, so all track calls
     * for this session go to the same editor.
     */
    private BaseVideoEditor editor;
    private ElsaVideoPlayer player;
    /**
     * Replaced on each export; the field is written inside lock so it does not change while a
     * running export holds that lock.
     */
    private ClipComposer composer;
    /**
     * Becomes true on the first setSurface call, so the player is started only once however often
     * the surface changes.
     */
    private boolean surfaceAttached;
    /**
     * Set by setClipConfig; its label is both the editor's output path and the file
     * prepareOutputFile clears.
     */
    private ElsaClipperItem composeInfo;
    /**
     * The config of the most recent export, read by reportComposeStatus to build the resolution
     * tag.
     */
    private ElsaClipperItem lastComposeInfo;
    private Context context;
    private String jsonPath;//懒加载缓存，用于统计参数
    /**
     * Last code from onPlayerError; it stays 0 if the player never reports an error, and
     * reportPreviewSuccess treats 0 as success.
     */
    private int errorCode;
    private long startTimeMillis;

    // 统计信息
    private int lostFrameCount;
    private int droppedFrameCount;

    /**
     * Stores the application context rather than the given one, so the session does not keep a
     * shorter-lived context alive. The player's callback is this object, so its events reach the
     * counters here before they reach playerCallback.
     */
    public ClipperEditor(Context context, VideoFrom videoFrom) {
        lostFrameCount = 0;
        droppedFrameCount = 0;
        this.context = context.getApplicationContext();
        this.player = new ElsaVideoPlayer();
        this.editor = createEditor(videoFrom);
        this.player.setPlayerCallback(this);
        startTimeMillis = System.currentTimeMillis();
    }

    /**
     * A TEMPLATE source gets a RobustVideoEditor; any other value, including null, gets a plain
     * VideoEditor.
     */
    private BaseVideoEditor createEditor(VideoFrom videoFrom) {
        return videoFrom == VideoFrom.TEMPLATE ? new RobustVideoEditor(context) : new VideoEditor(context);
    }

    @Override
    public void initWithConfig(ElsaInitConfig config) {
        // Only the business id is taken from the config, and it goes to the shared statistics
        // instance so later metrics carry it.
        ClipperStatistics.getInstance(context).setBusinessId(config.getBusinessId());
    }

    public int prepareMediaInfos(String json) {
        // Empty or null json returns -1 without calling native code.
        if (TextUtils.isEmpty(json)) {
            ElsaLogger.info(TAG, "prepareMediaInfos, json is null");
            return -1;
        }
        // The json is the template file the native editor prepares its media from.
        return editor.nativeEditor.prepareTemplate(json);
    }

    @Override
    public int addMediaListWithOptions(ElsaTrackInfo track, List<ElsaClipperMediaInfo> mediaInfos, ElsaClipperItem composeInfo) {
        return editor.addMediaListWithOptions(track, mediaInfos, composeInfo);
    }

    /**
     * Pause, remember the frame, edit, seek back and resume, so that after the timeline changes
     * the preview continues from the frame it showed before. The same pattern is used by the other
     * structural edits below.
     */
    @Override
    public int addTrackMedia(ElsaTrackType trackType, ElsaClipperMediaInfo mediaInfo) {
        player.pause();
        int pos = player.getCurrentPosition();
        int result = editor.addTrackMedia(trackType, mediaInfo);
        player.seek(pos);
        player.resume();
        return result;
    }

    @Override
    public int addMediaToTrack(ElsaTrackInfo elsaTrackInfo, ElsaClipperMediaInfo mediaInfo) {
        player.pause();
        int pos = player.getCurrentPosition();
        int result = editor.addMediaToTrack(elsaTrackInfo, mediaInfo);
        player.seek(pos);
        player.resume();
        return result;
    }

    @Override
    public int moveMedia(ElsaTrackInfo elsaTrackInfo, ElsaClipperMediaInfo mediaInfo) {
        // Playback is paused before the editor call, and no seek or resume follows.
        player.pause();
        return editor.addMediaToTrack(elsaTrackInfo, mediaInfo);
    }

    @Override
    public int removeMediaFromTrack(ElsaTrackInfo elsaTrackInfo, ElsaClipperMediaInfo mediaInfo) {
        player.pause();
        return editor.removeMediaFromTrack(elsaTrackInfo, mediaInfo);
    }

    @Override
    public int addTrackMediaWithPath(ElsaTrackType trackType, String path, ElsaClipperMediaInfo mediaInfo) {
        return editor.addTrackMediaWithPath(trackType, path, mediaInfo);
    }

    @Override
    public int addTrackByPath(ElsaTrackType trackType, String path) {
        player.pause();
        int pos = player.getCurrentPosition();
        int result = editor.addTrackByPath(trackType, path);
        player.seek(pos);
        player.resume();
        return result;
    }

    @Override
    public int replaceTrackPath(String oldPath, String newPath) {
        player.pause();
        int pos = player.getCurrentPosition();
        int result = editor.replaceTrackPath(oldPath, newPath);
        player.seek(pos);
        player.resume();
        return result;
    }

    @Override
    public int setTrackList(List<String> pathList) {
        player.pause();
        int pos = player.getCurrentPosition();
        // Position is restored after the list is replaced, but playback is not resumed here.
        int result = editor.setTrackList(pathList);
        player.seek(pos);
        return result;
    }

    @Override
    public int setTrackVolume(String path, float value) {
        return editor.setTrackVolume(path, value);
    }

    @Override
    public int setTrackSpeed(String path, float value) {
        return editor.setTrackSpeed(path, value);
    }

    @Override
    public int setTrackDuration(String path, float value) {
        return editor.setTrackDuration(path, value);
    }

    @Override
    public int setVolume(float volume) {
        return editor.setVolume(volume);
    }

    @Override
    public int addTrackEffect(String track, ElsaEffectInfo value) {
        return editor.addTrackEffect(track, value);
    }

    @Override
    public int removeTrackPath(String path, String track) {
        return editor.removeTrackPath(path, track);
    }

    @Override
    public int removeTrackEffect(String path, ElsaEffectInfo value) {
        return editor.removeTrackEffect(path, value);
    }

    @Override
    public int setRange(float start, float end) {
        return editor.setRange(start, end);
    }

    @Override
    public List<ElsaClipperMediaInfo> getTrackMedia(String path) {
        return editor.getTrackMedia(path);
    }

    @Override
    public String getTrackId() {
        return editor.getTrackId();
    }

    /**
     * The config's label is the output path; it is handed to the editor and then prepared on disk.
     */
    @Override
    public void setClipConfig(ElsaClipperItem config) {
        this.composeInfo = config;
        editor.setOutputPath(config.label);

        prepareOutputFile();
    }

    /**
     * An existing file at the label path is deleted so the new output starts empty. If no file is
     * there, missing parent directories are created so the later write has a folder.
     */
    private void prepareOutputFile() {
        File outputFile = new File(composeInfo.label);
        if (outputFile.exists()) {
            outputFile.delete();
        } else {
            File parentFile = outputFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
        }
    }

    @Override
    public void setListenerAndConfig(ClipperListener listener, ElsaClipperItem config) {
        // Delegates to exportWithCodec with the remote codec config from HornManager.
        this.exportWithCodec(listener, config, HornManager.getInstance().getConfig());
    }

    /**
     * Guards composer replacement against the executor thread that runs start and stop.
     */
    private Object lock = new Object();

    @Override
    public void exportWithCodec(final ClipperListener listener, ElsaClipperItem config, CodecConfig codecConfig) {
        // A null codec config falls back to the same HornManager config that setListenerAndConfig
        // uses.
        if (codecConfig == null) {
            codecConfig = HornManager.getInstance().getConfig();
        }
        // A composer still composing from an earlier export is released before the new one is
        // created.
        if (composer != null && composer.isComposing()) {
            composer.release();
        }
        synchronized (lock) {
            composer = new FallbackComposer(context);
        }
        // Adapts composer events to the caller's listener; each event is dropped when listener is
        // null.
        composer.setCallback(new DefaultComposeCallback() {
            @Override
            public void onError(String msg) {
                if (listener != null) {
                    listener.onComposeStarted(msg);
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onComposeCanceled();
                }
            }

            @Override
            public void onProgress(int frameIndex) {
                if (listener != null) {
                    listener.onProgress(frameIndex);
                }
            }

            @Override
            public void onResult(boolean success, int code, String output, long costMs) {
                // The result is logged and reported as metrics before the caller hears it, so
                // statistics are sent even if the listener throws.
                ClipperLogger.logInfo(TAG, "onFinished, code:" + code + " ,output:" + output);

                reportComposeStatus(success, code, output, costMs);

                if (listener != null) {
                    listener.onResult(success, code, output, costMs);
                }
            }
        });
        // Configuration, the output path from the editor's track id and lastComposeInfo are all
        // set on the calling thread before the work is queued, so the result callback can read
        // lastComposeInfo.
        composer.configure(codecConfig, config);
        String trackId = editor.getTrackId();
        lastComposeInfo = config;
        composer.setOutputPath(trackId);
        // Composition runs off the calling thread. Holding lock while start and stop run makes a
        // later export wait at its own composer assignment until both calls return.
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    composer.start();
                    composer.stop();
                }
            }
        });

    }

    @Override
    public void release() {
        if (composer != null) {
            composer.release();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // The first surface both attaches and starts playback. Later surfaces, for example after
        // the view is recreated, only replace the target, so playback state is kept.
        if (!surfaceAttached) {
            player.setSurface(surface);
            player.start();
            surfaceAttached = true;
        } else {
            player.setSurface(surface);
        }
    }

    @Override
    public void changeWindow(int width, int height) {
        player.changeWindow(width, height);
    }

    @Override
    public void destroyWindow() {
        player.destroyWindow();
    }

    @Override
    public int start() {
        return player.start();
    }

    @Override
    public int resume() {
        return player.resume();
    }

    @Override
    public int stop() {
        return player.stop();
    }

    @Override
    public void setTexScale(float scaleX, float scaleY) {
        player.setTexScale(scaleX, scaleY);
    }

    @Override
    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    @Override
    public int removeTrack(String trackId) {
        return editor.removeTrack(trackId);
    }

    @Override
    public void releaseTracks() {
        editor.releaseTracks();
    }

    @Override
    public int updateTrackEffect(String trackId, ElsaEffectInfo effectInfo) {
        return editor.updateTrackEffect(trackId, effectInfo);
    }

    @Override
    public int pause() {
        return player.pause();
    }

    /**
     * Metrics are reported first, while errorCode and the frame counts still hold this session's
     * values. Then the player is paused and released before the tracks it plays are released.
     */
    @Override
    public void destroy() {
        reportPreviewSuccess();

        reportFrameLostRate();

        player.pause();
        player.release();
        editor.releaseTracks();
        ClipperLogger.logInfo(TAG, "release");
    }

    @Override
    public int seek(int frame) {
        return player.seek(frame);
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Muting sets the editor's master volume to 0; unmuting sets it to 1, not to any earlier
     * value.
     */
    public void setMuted(boolean isMuted) {
        editor.setVolume(isMuted ? 0f : 1f);
    }

    @Override
    public void seekBy(int offset) {
        // Relative seek: at frame 100 with offset -30 it seeks to 70. No clamping is done here, so
        // the player gets whatever the sum is.
        seek(getCurrentPosition() + offset);
    }

    @Override
    public void setScaleType(IVideoEditorPlayer.PlayerScaleType scaleType) {
        player.setScaleType(scaleType);
    }

    @Override
    public void setPlayerCallback(IVideoEditorPlayer.IEditorPlayerCallback callback) {
        this.playerCallback = callback;
    }

    /**
     * Starts open; dumpImages closes it and the player's callback opens it again, which turns the
     * asynchronous dump into a bounded wait.
     */
    private ConditionVariable dumpCondition = new ConditionVariable(true);
    @Override
    public void dumpImages(double duration, final int start, final double interval, final int width, final int height, final IVideoEditorPlayer.IDumpImageListCallback callback) {
        // Closing before the request makes the block below wait for this request's callback, not
        // an older one.
        dumpCondition.close();
        final long startTime = System.currentTimeMillis();

        player.dumpImages(duration, start, interval, width, height, new IVideoEditorPlayer.IDumpImageListCallback() {
            @Override
            public void onDumpImageList(List<Bitmap> list) {
                ClipperLogger.logInfo(TAG, "onDumpImageList: callback");
                // A null list still opens the condition so the caller is not held for the full
                // timeout, but the caller's callback is not called.
                if (list == null) {
                    ClipperLogger.logInfo(TAG, "dump image fail");
                    dumpCondition.open();
                    return;
                }
                reportDumpStatistics(startTime, start, true);

                if (callback != null) {
                    callback.onDumpImageList(list);
                }
                dumpCondition.open();
            }
        });
        // The calling thread waits at most 3 seconds. If the dump takes longer, this returns and
        // the callback may still arrive later on another thread.
        dumpCondition.block(3 * 1000);
    }

    /**
     * Builds thumbnails across the media list, one bitmap every interval milliseconds of combined
     * timeline. The sampling phase carries over between items, so items are sampled as one
     * timeline rather than each from zero. After each item the callback receives the whole list
     * built so far, not just that item's frames.
     */
    public void dumpFrameData(List<ElsaClipperMediaInfo> item, double interval, int width, int height, IVideoEditorPlayer.DumpImageListCallback callback) {
        //计时
        long startTime = System.currentTimeMillis();
        // index counts frames emitted so far, time is the timeline position of the next sample,
        // and duration is the summed length of processed items.
        int index = 0;
        double time = 0;
        double duration = 0;
        List<Bitmap> bitmapList = new ArrayList<>();
        for (ElsaClipperMediaInfo mediaInfo : item) {
            int count = 0;
            double imageDuration = 0;
            if (mediaInfo.getElsaClipperMediaType() == ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_IMAGE) {
                imageDuration = mediaInfo.getDuration();
                // time - duration is where the next sample falls inside this item. With interval
                // 400, a first 1000 ms image gives samples at 0, 400 and 800, so count is 3; time
                // becomes 1200, duration becomes 1000, and the next item starts sampling at offset
                // 200.
                count = countFrames(mediaInfo.getDuration(), (int) (time - duration), interval);
                ClipperLogger.logDebug(TAG, "dumpFrameData:  duration " + imageDuration + " count " + count + " interval " + interval + " time " + (time - duration));
                if (count == 0) {
                    continue;
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Integer ratio of source width to thumbnail width, for example 1080 / 200 = 5.
                // BitmapFactory rounds the sample size down to a power of two, so the image is
                // decoded at 1/4 scale, and widths smaller than the target give 0, which decodes
                // at full size.
                options.inSampleSize = mediaInfo.getWidth() / width;
                Bitmap bitmap = BitmapFactory.decodeFile(mediaInfo.getFilePath(), options);
                if (mediaInfo.getRotate() != 0) {
                    bitmap = ImageUtils2.rotateBitmap(bitmap, (int) mediaInfo.getRotate());
                }
                if (bitmap == null) {
                    ClipperLogger.logWarning(TAG, "dumpFrameData: image bitmap is null.");
                    continue;
                }

                // One scaled bitmap is added count times, so every sample of a still image shares
                // the same Bitmap object.
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                for (int i = 0; i < count; i++) {
                    bitmapList.add(bitmap);
                }
            } else if (mediaInfo.getElsaClipperMediaType() == ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_VIDEO) {
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                    retriever.setDataSource(mediaInfo.getFilePath());

                    // The native duration is used first; only when it returns 0 is the retriever's
                    // duration metadata parsed.
                    int videoDuration = VideoJNI.getVideoDuration(mediaInfo.getFilePath());
                    if (videoDuration == 0) {
                        videoDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    }
                    imageDuration = videoDuration;
                    count = countFrames(videoDuration, (int) (time - duration), interval);
                    ClipperLogger.logDebug(TAG, "getThumbnails:  duration " + videoDuration + " count " + count + " interval " + interval + " time " + (time - duration));
                    if (count == 0) {
                        continue;
                    }
                    // Samples start at the carried-over offset. The compound add narrows back to
                    // int on each step, so a fractional interval such as 33.3 advances by 33 ms
                    // each time.
                    for (int timeMs = (int) (time - duration); timeMs < videoDuration; timeMs += interval) {
                        Bitmap bitmap;
                        // From API 27 the retriever scales the frame itself, fitting it inside
                        // width by height with its aspect ratio kept. Older versions fetch a full
                        // frame and stretch it to exactly width by height.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                            bitmap = retriever.getScaledFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, width, height);
                        } else {
                            bitmap = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                            if (bitmap != null) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            } else {
                                ClipperLogger.logWarning(TAG, "dumpFrameData: video bitmap is null.");
                                continue;
                            }
                        }
                        bitmapList.add(bitmap);
                    }
                    } finally {
                        retriever.release();
                    }
                } catch (Throwable e) {
                    ClipperLogger.logException(TAG, e);
                }

            }

            index += count;

            // The next sample position is recomputed from the total frame count rather than
            // accumulated, so rounding does not build up across items.
            time = index * interval;
            duration += imageDuration;
            if (callback != null) {
                callback.onDumpImageList(bitmapList);
            }
        }
        reportDumpStatistics(startTime, index, false);
    }

    /**
     * Counts the sample points from time up to duration, excluding duration: time 200, duration
     * 1000 and interval 400 give 200, 600 and so 2. A start at or beyond duration gives 0.
     */
    private int countFrames(double duration, int time, double interval) {
        int count = 0;
        while (time < duration) {
            count++;
            time += interval;
        }
        return count;
    }

    public void setPlayerVolume(float left, float right) {
        // The editor has one volume, so the louder channel wins: 0.3 and 0.7 set 0.7.
        editor.setVolume(Math.max(left, right));
    }

    @Override
    public void onPlayerPrepared() {
        if (playerCallback != null) {
            playerCallback.onPlayerPrepared();
        }
    }

    @Override
    public void onPlayerStart() {
        if (playerCallback != null) {
            playerCallback.onPlayerStart();
        }
    }

    @Override
    public void onPlayerPause() {
        if (playerCallback != null) {
            playerCallback.onPlayerPause();
        }
    }

    @Override
    public void onPlayerStop() {
        if (playerCallback != null) {
            playerCallback.onPlayerStop();
        }
    }

    @Override
    public void onPlayerError(int code) {
        // Stored for the preview metric sent from destroy, so only the latest error code is
        // reported.
        this.errorCode = code;
        if (playerCallback != null) {
            playerCallback.onPlayerError(code);
        }
    }

    @Override
    public void onPlayerCompleted() {
        if (playerCallback != null) {
            playerCallback.onPlayerCompleted();
        }
    }

    @Override
    public void onPlayerUnLocked() {
        if (playerCallback != null) {
            playerCallback.onPlayerUnLocked();
        }
    }

    @Override
    public void onPlayerFirstFrameRender(int loadTime) {
        ClipperLogger.logInfo(TAG, "first_frame_render cost time: " + loadTime);
        if (playerCallback != null) {
            playerCallback.onPlayerFirstFrameRender(loadTime);
        }
    }

    @Override
    public void onPlayerSeekComplete(int seekCost) {
        if (playerCallback != null) {
            playerCallback.onPlayerSeekComplete(seekCost);
        }
    }

    @Override
    public void onPlayerLostFrame(int lostFrame, int consecutiveDropFrame) {
        // Both values are summed over the session and used in reportFrameLostRate.
        lostFrameCount += lostFrame;
        droppedFrameCount += consecutiveDropFrame;
        if (playerCallback != null) {
            playerCallback.onPlayerLostFrame(lostFrame, consecutiveDropFrame);
        }
    }

    @Override
    public void onPlayerFreeze() {
        if (playerCallback != null) {
            playerCallback.onPlayerFreeze();
        }
        // When the editor has hardware decoding off, a freeze is logged with that setting.
        if (!editor.hwDecodeEnabled) {
            ClipperLogger.logInfo(TAG, "EnableHWDecodec is false");
        }
    }

    /**
     * The success metric is 1 only when code is 0, tagged with the code. The cost rate is sent
     * only when success is true and code is 0: costMs divided by the output's native duration, so
     * 5000 over 10000 gives 0.5, and a duration of 0 leaves the ratio at 0.
     */
    private void reportComposeStatus(
            boolean success, final int code, String output, final long costMs) {
        HashMap<String, String> tags = new HashMap<>();
        tags.put("RESULT", String.valueOf(code));
        ClipperStatistics.getInstance(context).reportMetric("elsa_clipper_compose_success", code == 0 ? 1 : 0, tags);
        if (code == 0 && success) {
            long duration = VideoJNI.getVideoDuration(output);
            float ratio = 0;
            if (duration != 0) {
                ratio = costMs * 1f / duration;
                ClipperLogger.logInfo(TAG, "compose video costMs: " + costMs + " ,duration:" + duration + "" + code);
                ClipperLogger.logInfo(TAG, "compose_rate:" + ratio);
            }
            HashMap<String, String> commonParams = new HashMap<>();
            addCommonParams(commonParams, getResolutionRatio(lastComposeInfo));
            ClipperStatistics.getInstance(context).reportMetric("elsa_clipper_compose_cost_rate", ratio, commonParams);
            ClipperStatistics.getInstance(context).reportValue("elsa_clipper_result_video_duration", duration);

        }
    }

    /**
     * JSON_COMPLEXITY buckets jsonPath as it stands now; jsonPath is only filled lazily by
     * getJsonKey.
     */
    private void addCommonParams(HashMap<String, String> commonParams, String resolutionRatio) {
        commonParams.put("RESOLUTION_RATIO", resolutionRatio);
        commonParams.put("JSON_COMPLEXITY", ClipperStatistics.getLengthBucket(jsonPath));
    }

    private void reportDumpStatistics(long startTime, int count, boolean isBatch) {
        HashMap<String, String> commonParams = new HashMap<>();
        addCommonParams(commonParams, getJsonKey());
        long costTime = System.currentTimeMillis() - startTime;
        // A count of exactly 1 goes to the single-frame metric. Any other count goes to the batch
        // metric, whose name depends on isBatch, and the full elapsed time is sent, not a
        // per-frame value.
        if (count == 1) {
            ClipperStatistics.getInstance(context).reportMetric("elsa_clipper_single_frame_cost", costTime, commonParams);
        } else {
            ClipperLogger.logInfo(TAG, "reportDumpImageStatics: cost: " + costTime);
            String metricName = "elsa_clipper_origin_batch_frame_avg_cost";
            if (isBatch) {
                metricName = "elsa_clipper_batch_frame_avg_cost";
            }
            ClipperStatistics.getInstance(context).reportMetric(metricName, costTime, commonParams);
        }
    }

    private void reportPreviewSuccess() {
        HashMap<String, String> commonParams = new HashMap<>();
        // CODE is the last player error, and the success value is 1 only when that code is 0.
        commonParams.put("CODE", String.valueOf(errorCode));
        addCommonParams(commonParams, getJsonKey());
        ClipperStatistics.getInstance(context)
                .reportMetric("elsa_clipper_preview_success", errorCode == 0 ? 1 : 0, commonParams);
    }

    private void reportFrameLostRate() {
        HashMap<String, String> commonParams = new HashMap<>();
        addCommonParams(commonParams, getJsonKey());
        // With 10 lost and 4 dropped the rate is 1 - 4/10 = 0.6. When nothing was lost the rate
        // stays 0, which also avoids dividing by zero.
        float frameLostRate = 0;
        if (lostFrameCount != 0) {
            frameLostRate = 1.0f - droppedFrameCount / (float) lostFrameCount;
        }
        ClipperLogger.logInfo(TAG, "play performance preview frame_lost_rate: " + frameLostRate);
        ClipperStatistics.getInstance(context).reportMetric("elsa_clipper_frame_lost_rate", frameLostRate, commonParams);
    }

    /**
     * With an export config the tag is sourceId and startTime joined by "*"; without one it falls
     * back to the resolution from the track id.
     */
    private String getResolutionRatio(ElsaClipperItem config) {
        if (config != null) {
            return config.sourceId + "*" + config.startTime;
        } else {
            return getJsonKey();
        }
    }

    /**
     * The editor's track id is fetched on first use and cached in jsonPath, so later reports reuse
     * it even if the track id changes.
     */
    private String getJsonKey() {
        if (TextUtils.isEmpty(jsonPath)) {
            jsonPath = editor.getTrackId();
        }
        return ComposeJsonUtils.getResolution(jsonPath);
    }
}
