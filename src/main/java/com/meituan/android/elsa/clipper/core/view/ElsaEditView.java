/*
 * A SurfaceView that drives an album-sourced ClipperEditor for previewing and editing video. The
 * constructor builds the editor, forwards its player callbacks to an optional playCallback, builds
 * the output item from ElsaGlobalConfig and hooks the surface lifecycle. Media is handed to the
 * editor only after both the surface exists and a source list is set, which recordPrepareState
 * tracks. Playback resumes only when the surface and resume flags are both true, which
 * recordPlayState tracks. startPreview and onPlayerPrepared share prepared and pendingPreview
 * under the view's monitor, so a start requested before preparation runs once preparation
 * finishes.
 */
package com.meituan.android.elsa.clipper.core.view;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.core.ClipperFactory;
import com.meituan.android.elsa.clipper.mrn.ElsaGlobalConfig;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.MediaInfoGenerator;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.clipper.ElsaTrackInfo;
import com.meituan.elsa.bean.clipper.VideoFrom;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.enumation.ElsaTrackType;
import com.meituan.elsa.intf.clipper.ClipperEditor;
import com.meituan.elsa.intf.clipper.IVideoEditorPlayer;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ElsaEditView extends SurfaceView {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ElsaEditView";
    public static final String SURFACE_CREATE_KEY = "surfacecreate";
    public static final String SET_SOURCE_KEY = "setsource";
    public static final String ON_RESUME_KEY = "onresume";
    /**
     * Volatile so reads made outside the synchronized blocks, as in resumePreview, see the value
     * last written by onPlayerPrepared or stopPreview.
     */
    public volatile boolean prepared;
    /**
     * True while a start has been requested but not yet issued; cleared by startPreview or
     * onPlayerPrepared once editor.start() is called.
     */
    public boolean pendingPreview;
    public ClipperEditor editor;
    /**
     * prepareStateRecord collects SURFACE_CREATE_KEY and SET_SOURCE_KEY as readiness gates;
     * playStateRecord maps SURFACE_CREATE_KEY and ON_RESUME_KEY to whether each allows playback.
     * Both are created lazily by the record methods, so they are null until the first such call.
     */
    public HashMap<String, Boolean> prepareStateRecord, playStateRecord;
    public IVideoEditorPlayer.IEditorPlayerCallback playCallback;
    public ElsaClipperItem outputInfo;
    public ElsaTrackInfo videoTrackInfo;
    public List<ElsaClipperMediaInfo> sourceList;
    /**
     * Order given to a newly created audio track; it drops by one after each successful add and
     * rises by one after each successful clear, so the first track uses 30 and the next one 29.
     */
    public int audioTrackOrder = 30;
    public static final int DEFAULT_TRACK_ORDER = 40;

    public ElsaEditView(Context context, ElsaInitConfig configBean, SurfaceHolder.Callback callback) {
        super(context);
        // The editor must be created and initialised here before the callbacks, scale type and
        // window calls below use it.
        editor = new ClipperFactory(context).createEditor(VideoFrom.ALBUM);
        editor.initWithConfig(configBean);

        // 设置监听
        editor.setPlayerCallback(new IVideoEditorPlayer.IEditorPlayerCallback() {

            @Override
            public void onPlayerPrepared() {
                ClipperLogger.logInfo(TAG, "onPlayerPrepared: ");
                if (playCallback != null) {
                    playCallback.onPlayerPrepared();
                }
                // External listeners are notified first, then this block runs under the same lock
                // as startPreview. If startPreview ran earlier it left pendingPreview true, and
                // playback starts here. Setting prepared inside the lock means a concurrent
                // startPreview either sees prepared and starts itself, or leaves the flag for this
                // block, so the request is not lost.
                synchronized (ElsaEditView.this) {
                    if (pendingPreview) {
                        editor.start();
                        pendingPreview = false;
                    }

                    prepared = true;
                }
            }

            @Override
            public void onPlayerStart() {
                if (playCallback != null) {
                    playCallback.onPlayerStart();
                }
            }

            @Override
            public void onPlayerPause() {
                if (playCallback != null) {
                    playCallback.onPlayerPause();
                }
            }

            @Override
            public void onPlayerStop() {
                if (playCallback != null) {
                    playCallback.onPlayerStop();
                }
            }

            @Override
            public void onPlayerError(int code) {
                if (playCallback != null) {
                    playCallback.onPlayerError(code);
                }
            }

            @Override
            public void onPlayerCompleted() {
                if (playCallback != null) {
                    playCallback.onPlayerCompleted();
                }
            }

            @Override
            public void onPlayerUnLocked() {
                if (playCallback != null) {
                    playCallback.onPlayerUnLocked();
                }
            }

            @Override
            public void onPlayerFirstFrameRender(int costTime) {
                if (playCallback != null) {
                    playCallback.onPlayerFirstFrameRender(costTime);
                }
            }

            @Override
            public void onPlayerSeekComplete(int position) {
                if (playCallback != null) {
                    playCallback.onPlayerSeekComplete(position);
                }
            }

            @Override
            public void onPlayerLostFrame(int startFrameIndex, int endFrameIndex) {
                if (playCallback != null) {
                    playCallback.onPlayerLostFrame(startFrameIndex, endFrameIndex);
                }
            }

            @Override
            public void onPlayerFreeze() {
                if (playCallback != null) {
                    playCallback.onPlayerFreeze();
                }
            }
        });

        // The label is an absolute path to composed.mp4 in the module's external storage.
        // startTime, sourceId and endTime are copied once from ElsaGlobalConfig, so later changes
        // to those static fields do not reach this item.
        ElsaClipperItem.Builder builder = new ElsaClipperItem.Builder();
        builder.label = CIPStorageCenter
                .requestExternalFilePath(getContext(), ClipperConstants.MODULE_NAME, "composed.mp4")
                .getAbsolutePath();
        builder.startTime = ElsaGlobalConfig.startTime;
        builder.sourceId = ElsaGlobalConfig.sourceId;
        builder.endTime = ElsaGlobalConfig.endTime;

        outputInfo = builder.build();

        getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                ClipperLogger.logInfo(TAG, " surface onCreated");
                // Surface creation counts toward both gates: media is added once sources are also
                // set, and playback resumes once ON_RESUME_KEY is also true.
                recordPrepareState(SURFACE_CREATE_KEY);
                recordPlayState(SURFACE_CREATE_KEY, true);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                ClipperLogger.logInfo(TAG, " surface onSurfaceChanged");
                // The buffer is fixed to the reported width and height (i1, i2) and the editor
                // window is resized to match. Only surfaceChanged is forwarded to the
                // constructor's callback.
                surfaceHolder.setFixedSize(i1, i2);
                editor.changeWindow(i1, i2);

                if (callback != null) {
                    callback.surfaceChanged(surfaceHolder, i, i1, i2);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                ClipperLogger.logInfo(TAG, " surface onSurfaceDestroyed");
                // Dropping the surface key reopens the prepare gate, so the next surfaceCreated
                // passes the surface to the editor again.
                prepareStateRecord.remove(SURFACE_CREATE_KEY);
                editor.destroyWindow();
            }
        });

        editor.setScaleType(IVideoEditorPlayer.PlayerScaleType.CenterInside);
    }

    /**
     * Appends to any earlier list rather than replacing it. Once prepareStateRecord already holds
     * two keys, recordPrepareState returns early, so sources appended later are not passed to the
     * editor until stopPreview clears the record.
     */
    public void setSourceList(List<ElsaClipperMediaInfo> sourceList) {
        if (this.sourceList == null) {
            this.sourceList = new ArrayList<>();
        }
        this.sourceList.addAll(sourceList);
        recordPrepareState(SET_SOURCE_KEY);
    }

    /**
     * If the editor is not yet prepared, only pendingPreview is set and onPlayerPrepared issues
     * the start.
     */
    public final synchronized void startPreview() {
        ClipperLogger.logInfo(TAG, "startPreview");
        pendingPreview = true;
        if (prepared) {
            editor.start();
            pendingPreview = false;
        }
    }

    /**
     * pendingPreview is set even when unprepared, so preparation will start playback. When
     * prepared, marking ON_RESUME_KEY true lets recordPlayState resume the editor if the surface
     * key is also true.
     */
    public final void resumePreview() {
        ClipperLogger.logInfo(TAG, "resumePreview");
        pendingPreview = true;
        if (!prepared) {
            ClipperLogger.logInfo(TAG, "resumePreview, but mIsPrepared is false");
            return;
        }
        recordPlayState(ON_RESUME_KEY, true);
    }

    public final void pausePreview() {
        if (editor.isPlaying()) {
            editor.pause();
        }
        // Marking ON_RESUME_KEY false keeps a later surfaceCreated from resuming playback by
        // itself.
        recordPlayState(ON_RESUME_KEY, false);
        ClipperLogger.logInfo(TAG, "pausePreview");
    }

    /**
     * Resets both flags and empties the prepare gate, so media is added again after the next
     * surface creation and source set. pendingPreview is left true, so playback starts as soon as
     * the editor reports prepared again.
     */
    public void stopPreview() {
        editor.stop();
        prepared = false;
        pendingPreview = true;
        prepareStateRecord.clear();
        ClipperLogger.logInfo(TAG, "stopPreview");
    }

    /**
     * Only the editor receives the new item; the outputInfo field keeps the constructor's item,
     * and that is what getOutputInfo returns.
     */
    public void setOutputInfo(ElsaClipperItem outputInfo) {
        this.editor.setClipConfig(outputInfo);
    }

    private void logResume() {
        ClipperLogger.logInfo(TAG, "onResume");
    }

    private void logPause() {
        ClipperLogger.logInfo(TAG, "onPause");
    }

    public void seekToTime(float time) {
        ClipperLogger.logInfo(TAG, "seekToTime: " + time);
        // Seconds become whole milliseconds, with the fraction truncated: 2.5 gives 2500.
        editor.seek((int) (time * 1000));
    }

    public void setCutRange(float start, float end) {
        // Both bounds are truncated toward zero before being passed on, so 2.9 becomes 2.
        editor.setRange((int)start, (int)end);
    }

    private void clearMusic() {
        // Takes the media id of the first entry on the audio track and removes it. On success the
        // order counter is raised to undo the decrement made by setMusic.
        String mediaId = editor.getTrackMedia(ElsaTrackType.TRACK_AUDIO.getId()).get(0).getMediaId();
        int result = editor.removeTrackPath(ElsaTrackType.TRACK_AUDIO.getId(), mediaId);
        if (result == 0) {
            audioTrackOrder++;
        }
        ClipperLogger.logInfo(TAG, "clearMusic result: " + result);
    }

    public void setMusic(ElsaEffectInfo info, boolean start) {

        ElsaClipperMediaInfo audioMedia = MediaInfoGenerator.createMediaInfo(info.resourcePath, 0, true, outputInfo);

        // If an audio track already has media, its first entry is replaced with the new clip.
        // Otherwise a new audio track is created at audioTrackOrder.
        List<ElsaClipperMediaInfo> audioInfos = editor.getTrackMedia(ElsaTrackType.TRACK_AUDIO.getId());
        if (audioInfos != null && audioInfos.size() > 0) {
            int result = editor.addTrackMediaWithPath(ElsaTrackType.TRACK_AUDIO, audioInfos.get(0).getMediaId(), audioMedia);
            ClipperLogger.logInfo(TAG, "setMusic replace result: " + result);
        } else {
            ElsaTrackInfo audio = new ElsaTrackInfo(ElsaTrackType.TRACK_AUDIO.getId(), audioTrackOrder, ElsaTrackType.TRACK_AUDIO.getType());
            int result = editor.addMediaToTrack(audio, audioMedia);
            if (result == 0) {
                audioTrackOrder--;
            }
            ClipperLogger.logInfo(TAG, "setMusic result: " + result);
        }
    }


    private void setCanvasRatio(float ratio) {
        editor.setTexScale(ratio, ratio);
    }

    public final void applyCanvasRatio(float ratio) {
        // videoTrackInfo is set only after recordPrepareState has added a non-empty sourceList, so
        // passing this check also means sourceList can be iterated.
        if (videoTrackInfo == null || editor == null) {
            ClipperLogger.logWarning(TAG, "saveCanvas return");
            return;
        }
        ClipperLogger.logInfo(TAG, "saveCanvas ratio: " + ratio);
        for (ElsaClipperMediaInfo source: sourceList) {
            // Each source's scale is updated in place before being passed back to the editor with
            // the video track.
            source.updateScale(ratio, ratio);
            int result = editor.removeMediaFromTrack(videoTrackInfo, source);
            ClipperLogger.logInfo(TAG, "updateScale result: " + result);
        }
    }

    private int addMediaInfo(ElsaTrackInfo trackInfo, ElsaClipperMediaInfo elsaClipperMediaInfo) {
        return editor.moveMedia(trackInfo, elsaClipperMediaInfo);
    }

    private int removeMediaIds(List<String> mediaIds) {
        return editor.setTrackList(mediaIds);
    }

    public float getOutputRatio() {
        // Returns 1.0 when outputInfo is absent or either value is zero, which avoids a division
        // by zero. Otherwise it returns sourceId divided by startTime as a float: 1080 and 1920
        // give 0.5625.
        if (outputInfo == null || outputInfo.sourceId == 0 || outputInfo.startTime == 0) {
            return 1.0f;
        }
        return (float) outputInfo.sourceId / outputInfo.startTime;
    }

    private int addEffect(String path, ElsaEffectInfo info) {
        return editor.addTrackEffect(path, info);
    }

    private int replaceEffect(String path, String newPath) {
        return editor.replaceTrackPath(path, newPath);
    }

    private int updateEffect(String path, ElsaEffectInfo ElsaEffectInfo) {
        return editor.updateTrackEffect(path, ElsaEffectInfo);
    }

    public final int setEffectParam(String path, float param) {
        return editor.setTrackVolume(path, param);
    }

    public void setSurface(Surface surface) {
        editor.setSurface(surface);
    }

    private void setViewSize(int width, int height) {
        editor.changeWindow(width, height);
    }

    private int getClipCount() {
        return editor.start();
    }

    private int getEffectCount() {
        return editor.pause();
    }

    private int getFrameCount() {
        return editor.resume();
    }

    private int getSampleCount() {
        return editor.stop();
    }

    /**
     * Only the editor is released; the view's flags and records are left as they are.
     */
    public void release() {
        ClipperLogger.logInfo(TAG, " release");
        editor.release();
    }

    private void resetPreview() {
        // Performs the same steps as surfaceDestroyed.
        prepareStateRecord.remove(SURFACE_CREATE_KEY);
        editor.destroyWindow();
    }

    private int seekTo(int position) {
        return editor.seek(position);
    }

    public int getCurrentPosition() {
        return editor.getCurrentPosition();
    }

    public int getDuration() {
        return editor.getDuration();
    }

    public ElsaClipperItem getOutputInfo() {
        return outputInfo;
    }

    private boolean isPlaying() {
        return editor.isPlaying();
    }

    public void setLooping(boolean looping) {
        editor.setLooping(looping);
    }

    /**
     * Replaces the forwarding callback installed in the constructor. After this, onPlayerPrepared
     * no longer sets prepared or issues a pending start, and playCallback is no longer notified.
     */
    public void setCallback(IVideoEditorPlayer.IEditorPlayerCallback videoEditorCallback) {
        editor.setPlayerCallback(videoEditorCallback);
    }

    private void addClip(double start, int videoType, double end, int frameCount,
                         int dumpInterval, IVideoEditorPlayer.IDumpImageListCallback dumpImageListCallback) {
        editor.dumpImages(start, videoType, end, frameCount, dumpInterval, dumpImageListCallback);
    }

    private void addClips(List<ElsaClipperMediaInfo> infoList, double targetFrameRate, int skipFrameNum, int qualityRate,
                          IVideoEditorPlayer.DumpImageListCallback dumpImageListCallback) {
        editor.dumpFrameData(infoList, targetFrameRate, skipFrameNum, qualityRate, dumpImageListCallback);
    }

    public void setPlayCallback(IVideoEditorPlayer.IEditorPlayerCallback playCallback) {
        this.playCallback = playCallback;
    }

    public String getProtocol() {
        return editor.getTrackId();
    }

    /**
     * Called from surfaceCreated and setSourceList; the first call only records its key. The
     * second distinct key fills the record, and only then is media added and the surface attached.
     * Once two keys are held, every call returns at the size check, including a call that repeats
     * an existing key.
     */
    private synchronized void recordPrepareState(String key) {
        if (prepareStateRecord == null) {
            prepareStateRecord = new HashMap<>();
        }

        if (prepareStateRecord.size() == 2) {
            ClipperLogger.logInfo(TAG, "mPrepareStateRecord.size() == 2");
            return;
        }

        prepareStateRecord.put(key, true);
        // 当同时存在两个值的时候再做update或者setsource
        if (prepareStateRecord.size() < 2) {
            return;
        }

        // With an empty or null source list, both keys stay recorded but nothing is added.
        if (CollectionUtils2.isEmpty(sourceList)) {
            return;
        }
        // Before preparation, a video track is created at DEFAULT_TRACK_ORDER and all sources are
        // added with outputInfo. Either way the holder's current surface is handed to the editor;
        // after preparation, this only reattaches a recreated surface.
        if (!prepared) {
            ClipperLogger.logInfo(TAG, "checkPreparestate: 即将重新addVideoInfo");
            if (sourceList != null) {
                videoTrackInfo = new ElsaTrackInfo(ElsaTrackType.TRACK_VIDEO.getId(), DEFAULT_TRACK_ORDER, ElsaTrackType.TRACK_VIDEO.getType());

                int ret = editor.addMediaListWithOptions(videoTrackInfo, sourceList, outputInfo);
                ClipperLogger.logInfo(TAG, "addMediaInfo result: " + ret);
            }
            setSurface(getHolder().getSurface());
        } else {
            setSurface(getHolder().getSurface());
            ClipperLogger.logInfo(TAG, "已经prepare了");
        }
    }

    /**
     * Counts the keys whose value is true and resumes only when both SURFACE_CREATE_KEY and
     * ON_RESUME_KEY are true. For example, surface creation gives a count of one, and
     * resumePreview while prepared raises it to two and resumes.
     */
    private synchronized void recordPlayState(String key, boolean playable) {
        if (playStateRecord == null) {
            playStateRecord = new HashMap<>();
        }
        playStateRecord.put(key, playable);
        int count = 0;
        for (String it : playStateRecord.keySet()) {
            if (playStateRecord.get(it)) {
                count++;
            }
        }

        // 当同时存在两个值的时候再做resume的checkPlayState
        if (count < 2) {
            return;
        }

        // The editor is not resumed if it is already playing.
        if (editor.isPlaying()) {
            return;
        }
        editor.resume();
    }
}
