/*
 * Runs the video editor screen's preview and export around one ClipperEditor from the Elsa clipper
 * library. bindIntent must run first: it reads the source VideoData and clip range from the
 * Intent, fits the preview inside maxWidth by maxHeight, and builds the export item. onViewCreated
 * then creates and configures the editor, wires the SurfaceView to it, and loads the single source
 * file. Filter, range and thumbnail requests from EditorPreviewHandler go straight to the editor.
 * The ClipperListener compose callbacks instead post Runnables through TaskRunner, and those
 * Runnables update the composing flag and notify every VideoComposeListener.
 */
package com.sankuai.waimai.ugc.creator.component;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.elsa.clipper.core.ClipperFactory;
import com.meituan.android.elsa.clipper.utils.MediaInfoGenerator;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.clipper.ElsaTrackInfo;
import com.meituan.elsa.bean.clipper.VideoFrom;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.enumation.ElsaTrackType;
import com.meituan.elsa.intf.clipper.ClipperEditor;
import com.meituan.elsa.intf.clipper.ClipperListener;
import com.meituan.elsa.intf.clipper.IVideoEditorPlayer;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.foundation.utils.CollectionUtils2;
import com.sankuai.waimai.foundation.utils.StatusBarUtils2;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.waimai.foundation.utils.log.Logger;
import com.sankuai.waimai.ugc.creator.base.ComponentBase;
import com.sankuai.waimai.ugc.creator.entity.inner.ElsaEffectItem;
import com.sankuai.waimai.ugc.creator.entity.inner.VideoData;
import com.sankuai.waimai.ugc.creator.framework.event.EventConsumer;
import com.sankuai.waimai.ugc.creator.handler.EditorPreviewHandler;
import com.sankuai.waimai.ugc.creator.handler.VideoComposeListener;
import com.sankuai.waimai.ugc.creator.manager.ElsaClipperHelper;
import com.sankuai.waimai.ugc.creator.utils.MediaFileUtils;
import com.sankuai.waimai.ugc.creator.utils.TraceUtils;
import com.sankuai.waimai.ugc.creator.utils.UgcRouter;
import com.sankuai.waimai.ugc.creator.utils.task.TaskRunner;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Serves both as the handler for preview commands and as the ClipperListener given to the editor
 * in startCompose, so compose callbacks arrive on this same object.
 */
public final class VideoEditorPreviewBlock extends ComponentBase
        implements EditorPreviewHandler, ClipperListener {
    static {
        Paladin.record(-3429999297012305910L);
    }

    /**
     * Pixel bounds for the on-screen preview; bindIntent fits the video's aspect ratio inside
     * them.
     */
    public final int maxWidth;
    public final int maxHeight;

    /**
     * Set to MATCH_PARENT when the video has no usable size, otherwise to the fitted pixel size;
     * onViewCreated applies them to the container.
     */
    public int previewWidth;
    public int previewHeight;

    /**
     * The source video from the Intent; when it is null, onViewCreated creates no editor, so every
     * editor call below is skipped.
     */
    public VideoData videoData;
    /**
     * Assigned in onViewCreated and null until then, which is why each method checks it first.
     */
    public ClipperEditor editorPlayer;
    /**
     * Built in bindIntent; the same item also serves as options for addMediaListWithOptions and as
     * the config for setListenerAndConfig.
     */
    public ElsaClipperItem exportConfig;
    /**
     * Generated from the single source path; dumpFrames needs it to be non-null.
     */
    public List<ElsaClipperMediaInfo> mediaInfoList;

    /**
     * Milliseconds, clamped into the range from 0 to the duration with start at or below end, and
     * divided by 1000 for the editor's setRange.
     */
    public long clipStartTime;
    public long clipEndTime;

    /**
     * The effect currently on the video track, kept so it can be removed by shader id later; null
     * means no effect is applied.
     */
    public ElsaEffectInfo currentEffect;

    /**
     * Set true by ComposeStartTask and false by ComposeFinishTask, ComposeStopTask and the error
     * runnable; stopCompose releases the editor only while it is true.
     */
    public boolean composing = false;
    /**
     * Never reset in this class, so listeners hear onPlayerReady once even if the player starts
     * again.
     */
    public boolean playerReady = false;

    public VideoEditorPreviewBlock(int maxWidth, int maxHeight) {
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
    }

    @Override
    public final void bindIntent(Intent intent) {
        videoData = (VideoData) UgcRouter.getParcelableExtra(intent, "input_media_data");
        clipStartTime = UgcRouter.getIntentLong(intent, "clipStartTime", 0L);
        // With no VideoData the duration is 0, so both clip times clamp to 0.
        long videoDuration = videoData != null ? videoData.duration : 0L;
        clipEndTime = UgcRouter.getIntentLong(intent, "clipEndTime", videoDuration);

        // Example: duration 10000 with start -500 and end 12000 gives 0 to 10000; start 8000 with
        // end 3000 gives end 8000, an empty range.
        clipStartTime = Math.max(0L, Math.min(clipStartTime, videoDuration));
        clipEndTime = Math.max(clipStartTime, Math.min(clipEndTime, videoDuration));

        // calculate preview size
        previewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        previewHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        // The export box defaults to portrait 540x960 and is swapped to 960x540 for a landscape
        // source before the aspect fit below.
        int configPreviewW = 540;
        int configPreviewH = 960;
        if (videoData != null) {
            if (videoData.width > videoData.height) {
                configPreviewW = 960;
                configPreviewH = 540;
            }

            if (videoData.width > 0 && videoData.height > 0) {
                // The height-to-width ratio; for example, a 1920x1080 source gives 0.5625.
                float videoRatio = videoData.height * 1.0f / videoData.width;

                // If filling the full width would be too tall, the height is pinned and the width
                // derived; otherwise the width is pinned. Example: bounds 1080x1600 with ratio
                // 0.5625 gives 1080 x 607.5, under 1600, so the preview is 1080x607.
                if ((float) maxWidth * videoRatio >= (float) maxHeight) {
                    previewWidth = (int) (maxHeight / videoRatio);
                    previewHeight = maxHeight;
                } else {
                    previewWidth = maxWidth;
                    previewHeight = (int) (previewWidth * videoRatio);
                }

                // export max width & height
                if ((float) configPreviewW * videoRatio >= (float) configPreviewH) {
                    // The same fit, applied to the export box. Example: box 960x540 with ratio
                    // 0.5625 gives 960 x 0.5625 = 540, which is at least 540, so the width becomes
                    // (int)(540 / 0.5625) = 960 and the height stays 540.
                    configPreviewW = (int) (configPreviewH / videoRatio);
                } else {
                    // Example: portrait box 540x960 with ratio 1.5 gives 810, under 960, so the
                    // export is 540x810.
                    configPreviewH = (int) (configPreviewW * videoRatio);
                }
            }
        }

        // build export config
        String outputPath = MediaFileUtils.createOutputPath();
        // A fresh output path is made on each bindIntent call.
        ElsaClipperItem.Builder exportConfigBuilder = new ElsaClipperItem.Builder();

        // extra config
        // The item carries the output as label (path), sourceId (width), startTime (height) and
        // endTime (frame rate), as MediaInfoGenerator and the composer read them.
        exportConfigBuilder.label = outputPath;
        exportConfigBuilder.sourceId = configPreviewW;
        exportConfigBuilder.startTime = configPreviewH;
        // Fixed at 30, whatever the source's own frame rate is.
        exportConfigBuilder.endTime = 30;

        //基本配置
        exportConfig = exportConfigBuilder.build();
    }

    @Override
    public final View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(Paladin.trace(R.layout.wm_ugc_media_video_editor_preview_block), container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        Logger.log("VideoClip","VideoEditorPreviewBlock onViewCreated," + System.currentTimeMillis());
        // Without source data no editor is made, so every later handler and lifecycle call does
        // nothing.
        if (videoData == null) {
            return;
        }

        FrameLayout fl_video_preview_container = (FrameLayout) findView(R.id.fl_video_preview_container);
        // Applies the pixel size worked out in bindIntent, or MATCH_PARENT when the video size was
        // unknown.
        StatusBarUtils2.setSize(fl_video_preview_container, previewWidth, previewHeight);
        SurfaceView videoSurfaceView = (SurfaceView) fl_video_preview_container.findViewById(R.id.video_preview_surface);
        // The surface callback is registered before the editor is assigned, so each callback has
        // to handle a null editorPlayer.
        videoSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public final void surfaceCreated(SurfaceHolder holder) {
                if (editorPlayer != null) {
                    Logger.log("VideoClip","surfaceCreated," + System.currentTimeMillis());
                    editorPlayer.setSurface(holder.getSurface());
                }
            }

            @Override
            public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (editorPlayer != null) {
                    // Keeps the editor's render window in step with the surface size.
                    editorPlayer.changeWindow(width, height);
                }
            }

            @Override
            public final void surfaceDestroyed(SurfaceHolder holder) {
                if (editorPlayer != null) {
                    editorPlayer.destroyWindow();
                }
            }
        });

        // The editor is created for album sources and initialised from the ELSA_INIT config before
        // any media or range is set on it.
        editorPlayer = new ClipperFactory(getContext()).createEditor(VideoFrom.ALBUM);
        ElsaInitConfig initConfig = ElsaClipperHelper.createInitConfig(CameraConfigKeys.ELSA_INIT);
        editorPlayer.initWithConfig(initConfig);
        editorPlayer.setScaleType(IVideoEditorPlayer.PlayerScaleType.CenterInside);//保证画面等比例缩放且小于等于view大小

        ElsaTrackInfo videotrackInfo = new ElsaTrackInfo(ElsaTrackType.TRACK_VIDEO.getId(), 0, ElsaTrackType.TRACK_VIDEO.getType());
        // Only the one source path is loaded, with its media info derived from the export item.
        mediaInfoList = MediaInfoGenerator.generateMediaInfos(Collections.singletonList(videoData.path), exportConfig);
        editorPlayer.addMediaListWithOptions(videotrackInfo, mediaInfoList, exportConfig);
        // Milliseconds become seconds here; for example, 1500 becomes 1.5.
        editorPlayer.setRange(clipStartTime / 1000f, clipEndTime / 1000f);// 素材的处理范围 单位 s
        editorPlayer.setPlayerCallback(new IVideoEditorPlayer.IEditorPlayerCallback() {

            @Override
            public void onPlayerPrepared() {
                Logger.log("VideoClip","onPlayerPrepared," + System.currentTimeMillis());
                // Pauses as soon as the player is prepared, instead of letting playback run on.
                pauseEditorPlayer(VideoEditorPreviewBlock.this);
            }

            @Override
            public void onPlayerStart() {
                // Listeners learn of readiness on the first start; the playerReady flag blocks any
                // repeat.
                notifyPlayerReadyAll(VideoEditorPreviewBlock.this);
                Logger.log("VideoClip", "onPlayerStart," + System.currentTimeMillis());
            }

            @Override
            public void onPlayerPause() {
            }

            @Override
            public void onPlayerStop() {
            }

            @Override
            public void onPlayerError(int errorCode) {
            }

            @Override
            public void onPlayerCompleted() {
            }

            @Override
            public void onPlayerUnLocked() {
            }

            @Override
            public void onPlayerFirstFrameRender(int time) {
            }

            @Override
            public void onPlayerSeekComplete(int position) {
            }

            @Override
            public void onPlayerLostFrame(int first, int second) {
            }

            @Override
            public void onPlayerFreeze() {
            }
        });
    }

    private void pausePlayback() {
        if (editorPlayer != null) {
            editorPlayer.pause();
        }
    }

    private void stopPlayback() {
        if (editorPlayer != null) {
            editorPlayer.stop();
        }
    }

    private boolean isComposing() {
        return composing;
    }

    // preview frame thumbnails
    @Override
    public final void dumpFrames(double timeMs, int count, int width, int height, final BitmapsCallback callback) {
        // Thumbnails need both the editor and the loaded media; without them the callback is never
        // called.
        if (editorPlayer != null && mediaInfoList != null) {
            editorPlayer.dumpImages(0, count, timeMs, width, height, new IVideoEditorPlayer.IDumpImageListCallback() {
                @Override
                public final void onDumpImageList(List<Bitmap> list) {
                    // A null or empty frame list is dropped, so the caller gets no callback when
                    // extraction yields nothing.
                    if (CollectionUtils2.isNotEmpty(list) && callback != null) {
                        callback.onBitmapsReady(list);
                    }
                }
            });
        }
    }

    @Override
    public final void applyFilter(@Nullable ElsaEffectItem el) {
        // filter switch -> remove/add
        if (editorPlayer == null || el == null || el.effectInfo == null) {
            return;
        }

        // A nonzero code means failure. The old effect is removed first; if that fails, nothing is
        // added and currentEffect keeps the old effect. If the add fails after a successful
        // remove, currentEffect becomes null, matching a track that has no effect.
        int code1 = 0;
        if (currentEffect != null) {
            code1 = editorPlayer.removeTrackPath(ElsaTrackType.TRACK_VIDEO.getId(), currentEffect.getShaderId());
        }
        if (code1 == 0) {
            int code2 = editorPlayer.addTrackEffect(ElsaTrackType.TRACK_VIDEO.getId(), el.effectInfo);
            currentEffect = code2 == 0 ? el.effectInfo : null;
            if (code2 != 0) {
                showError("添加滤镜失败，code2=%d", code2);
            }
        } else {
            showError("添加滤镜失败，code1=%d", code1);
        }
    }

    // video effect param
    @Override
    public final void setFilterParam(float value) {
        // No update is made when there is no current effect or its shaderId is "none", and the
        // value is not stored in either case.
        if (editorPlayer == null || currentEffect == null || Objects.equals(currentEffect.shaderId, "none")) {
            return;
        }

        // The value is written into the effect before the update call, so it stays changed even
        // when the editor returns an error.
        currentEffect.paramValue = value;
        int code = editorPlayer.updateTrackEffect(ElsaTrackType.TRACK_VIDEO.getId(), currentEffect);
        if (code != 0) {
            showError("更新滤镜失败，code=%d", code);
        }
    }

    // video effect control
    @Override
    public final void removeFilter() {
        if (editorPlayer != null && currentEffect != null) {
            // On failure currentEffect is kept, so the next applyFilter still tries to remove it
            // first.
            int code = editorPlayer.removeTrackPath(ElsaTrackType.TRACK_VIDEO.getId(), currentEffect.getShaderId());
            if (code == 0) {
                currentEffect = null;
            } else {
                showError("清除滤镜失败，code=%d", code);
            }
        }
    }

    // clip range
    @Override
    public final void setClipRange(long startMs, long endMs) {
        if (editorPlayer != null) {
            // Unlike bindIntent, this does no clamping; the values go to the editor as given,
            // converted to seconds.
            editorPlayer.setRange(startMs / 1000f, endMs / 1000f);
        }
    }

    @Override
    public final void startCompose() {
        if (editorPlayer == null) {
            return;
        }

        Logger.log("ElsaClipper", "composeVideo");
        TraceUtils.trace("VideoEditorPreviewBlock StartComposeVideo");
        // Playback is stopped before export begins, and then this object is registered as listener
        // with exportConfig as the output settings.
        stopPlayback();
        editorPlayer.setListenerAndConfig(this, exportConfig);
    }

    @Override
    public final void stopCompose() {
        // Release happens only while a compose is running, that is, after ComposeStartTask has run
        // and before a finish, stop or error runnable clears the flag.
        if (editorPlayer != null && composing) {
            Logger.log("ElsaClipper", "composeVideo");
            TraceUtils.trace("VideoEditorPreviewBlock StopComposeVideo");
            editorPlayer.release();
        }
    }

    // compose process notify
    @Override
    public void onComposeStarted(String message) {
        Logger.log("ElsaClipper", "onComposeStarted");
        TraceUtils.trace("ElsaClipper onComposeStarted");
        // Compose callbacks only post tasks; the flag and listener updates happen when TaskRunner
        // runs them.
        postComposeStartTask();
    }

    @Override
    public void onResult(boolean ret, int errCode, String fileName, long time) {
        Logger.log("ElsaClipper", "onComposeFinished" + errCode + ", " + fileName);
        TraceUtils.trace("ElsaClipper onComposeFinished. code: " + errCode + ", outputPath: " + fileName);
        // Success needs errCode 0, a non-empty file name and VideoData read from that file. The
        // last two failures are reported as code -1, and any other error passes errCode through.
        if (errCode == 0) {
            if (!StringUtils2.isEmpty(fileName)) {
                VideoData resultData = MediaFileUtils.getVideoData(fileName);
                if (resultData != null) {
                    postComposeFinishTask(resultData);
                } else {
                    notifyComposeError(-1);
                }
            } else {
                notifyComposeError(-1);
            }
        } else {
            notifyComposeError(errCode);
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onComposeCanceled() {
        TraceUtils.trace("ElsaClipper onComposeCanceled");
        // A cancel clears composing and calls onComposeStop, not onComposeError.
        postComposeStopTask();
    }

    private void postComposeStartTask() {
        TaskRunner.post(new ComposeStartTask(this));
    }

    private void postComposeStopTask() {
        TaskRunner.post(new ComposeStopTask(this));
    }

    private void postComposeFinishTask(VideoData data) {
        TaskRunner.post(new ComposeFinishTask(this, data));
    }

    private void notifyComposeError(int code) {
        // Works like the other compose tasks: it clears composing first, then gives each listener
        // the same code.
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                composing = false;
                getEventHandlers(VideoComposeListener.class).each(new EventConsumer<VideoComposeListener>() {
                    private void notifyError(VideoComposeListener listener) {
                        listener.onComposeError(code);
                    }

                    @Override
                    public void accept(VideoComposeListener o) {
                        notifyError(o);
                    }
                });
            }
        });
    }

    private void notifyPlayerReady() {
        if (!playerReady) {
            playerReady = true;
            getEventHandlers(VideoComposeListener.class).each(new PlayerReadyNotifier(this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume, pause and destroy all do nothing when no editor was created.
        if (editorPlayer != null) {
            Logger.log("ElsaClipper", "onResume,hashCode()=" + editorPlayer.hashCode());
            editorPlayer.resume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (editorPlayer != null) {
            Logger.log("ElsaClipper", "onPause,hashCode()=" + editorPlayer.hashCode());
            // Leaving the screen stops playback and, if a compose is running, releases the editor
            // through stopCompose.
            editorPlayer.stop();
            stopCompose();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (editorPlayer != null) {
            Logger.log("ElsaClipper", "onDestroy,hashCode()=" + editorPlayer.hashCode());
            editorPlayer.destroy();
        }
    }

    /**
     * Static entry point used by the anonymous player callback, guarded by the same once-only
     * check on playerReady.
     */
    public static void notifyPlayerReadyAll(VideoEditorPreviewBlock editorPreviewBlock) {
        if (!editorPreviewBlock.playerReady) {
            editorPreviewBlock.playerReady = true;
            editorPreviewBlock.getEventHandlers(VideoComposeListener.class).each(new PlayerReadyNotifier(editorPreviewBlock));
        }
    }

    /**
     * May return null before onViewCreated, or when no source data was given.
     */
    public static ClipperEditor getEditorPlayer(VideoEditorPreviewBlock editorPreviewBlock) {
        return editorPreviewBlock.editorPlayer;
    }

    /**
     * Returns the value it stored, so the call can be used as an expression.
     */
    public static boolean setComposing(VideoEditorPreviewBlock editorPreviewBlock, boolean z) {
        editorPreviewBlock.composing = z;
        return z;
    }

    /**
     * Null-safe pause, called from onPlayerPrepared.
     */
    public static void pauseEditorPlayer(VideoEditorPreviewBlock editorPreviewBlock) {
        if (editorPreviewBlock.editorPlayer != null) {
            editorPreviewBlock.editorPlayer.pause();
        }
    }
}
