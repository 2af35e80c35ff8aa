/*
 * A React Native view that wraps an ElsaEditView, passes edit commands from the front end to its
 * editor, and reports results back through sendEvent. setConfig must run first, because it creates
 * editView and every other method dereferences it. setSourceList then loads the media, and the
 * player's prepared callback applies any music queued before that point. surfaceChanged computes
 * the centered player rectangle that addStickList needs to scale and place stickers. Most edits
 * set needCompose, which getSynthesizeProtocol attaches to the editor's protocol JSON together
 * with the first source URL.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceHolder;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.config.ClipperSettings;
import com.meituan.android.elsa.clipper.core.view.ElsaEditView;
import com.meituan.android.elsa.clipper.player.FrameThumbnail;
import com.meituan.android.elsa.clipper.player.MediaInfo;
import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.elsa.clipper.player.PlayerStats;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.FileUtils2;
import com.meituan.android.elsa.clipper.utils.ImageUtils2;
import com.meituan.android.elsa.clipper.utils.MediaInfoGenerator;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.clipper.ElsaTrackInfo;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.enumation.ElsaTrackType;
import com.meituan.elsa.intf.clipper.IVideoEditorPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.titans.protocol.utils.PublishCenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class MRNElsaEditView extends EdfuBaseMRNView implements SurfaceHolder.Callback {
    /**
     * Robust patch hook. Each guarded method first asks PatchProxy.isSupport; when it reports a
     * redirect, the call goes to accessDispatch and the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-257166606884927436L);
    }

    /**
     * Reported as needCompose in getSynthesizeProtocol. setConfig resets it to false. It becomes
     * true in setSourceList when there are several items or a non-video first item, and in
     * addStickList, scaleCanvas, saveCanvas, setCutRange, setFilter, setMusic and both volume
     * setters.
     */
    public boolean needCompose = false;
    /**
     * URL of the first media item given to setSourceList, sent as sourceVideo inside the
     * protocol's customInfo.
     */
    public String sourceVideo;

    /**
     * Only onPlayerPrepared sets this, and this class never clears it. While it is false, setMusic
     * caches the music instead of applying it.
     */
    public boolean playerPrepared = false;

    /**
     * Created in setConfig and null until then, so every method that uses it requires setConfig to
     * have run.
     */
    public ElsaEditView editView;
    public final static String TAG3 = "MRNElsaEditView";
    /**
     * Kept so closeActivity and finishActivity can reach the current activity.
     */
    public final ReactContext reactContext2;
    /**
     * Together with musicInfo, holds the music requested before the player was prepared. A later
     * setMusic call overwrites musicInfo, so only the last request is applied.
     */
    public boolean pendingMusic = false;

    public ElsaEffectInfo musicInfo;
    /**
     * Editor media built by setSourceList. fetchPreviewFrame does nothing while this is null or
     * empty, so preview frames need a source list first.
     */
    public List<ElsaClipperMediaInfo> mediaInfoList;

    /**
     * Centered playback rectangle inside the view, computed by surfaceChanged. playerW and playerH
     * stay zero until then, and addStickList refuses to run while either is zero.
     */
    public int playerX, playerY, playerW, playerH;
    /**
     * The view's on-screen position from getLocationOnScreen, sent to the front end together with
     * the player rectangle.
     */
    public int screenX, screenY;

    /**
     * Track ids of stickers added since the last successful deleteStickList. The list is created
     * on the first addStickList call.
     */
    public List<String> stickerIds = null;
    /**
     * Next sticker track id and order; it drops by one for each successfully added sticker and
     * rises back by the number removed. Example: three stickers take 20, 19 and 18, leaving 17,
     * and a successful delete restores 20.
     */
    public int stickerIndex = 20;


    /**
     * Registers an ActionCallback with PublishCenter at construction, so a published
     * closeVideoCompositePage action can close the hosting activity.
     */
    public MRNElsaEditView(ReactContext reactContext) {
        super(reactContext);
        reactContext2 = reactContext;
        PublishCenter.getInstance().registerCallback(new ActionCallback(this));
        ClipperLogger.logInfo(TAG3, "MRNElsaEditView: ");
    }

    /**
     * PublishCenter listener that holds the view through a WeakReference, so the registration
     * alone does not keep the view reachable. Once the view has been collected, received actions
     * do nothing.
     */
    static final class ActionCallback implements PublishCenter.ReceivedActionCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WeakReference<MRNElsaEditView> viewRef;

        public ActionCallback(MRNElsaEditView view) {
            Object[] objArr = new Object[]{view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c162baa492f3e81c675228f53526e58", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c162baa492f3e81c675228f53526e58");
                return;
            }
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void onReceivedAction(String str, JSONObject jSONObject) {
            MRNElsaEditView view = viewRef.get();
            if (view != null && "closeVideoCompositePage".equals(str)) {
                closeActivity(view);
            }
        }
    }

    /**
     * Finishes the activity currently attached to the React context. Any Throwable, for example
     * from a null current activity, is caught and its stack trace printed.
     */
    public static void closeActivity(MRNElsaEditView view) {
        try {
            view.reactContext2.getCurrentActivity().finish();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Resets needCompose, builds an ElsaInitConfig from the settings' mode and label, creates and
     * attaches the ElsaEditView, and installs the player callback.
     */
    public void setConfig(ClipperSettings clipperSettings) {
        Object[] objArr = {clipperSettings};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "013eed949ed27e25b619934601942053", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "013eed949ed27e25b619934601942053");
            return;
        }
        ClipperLogger.logDebug(TAG3, "setConfig:");
        needCompose = false; // 重置
        ElsaInitConfig.InitConfigBuilder configBuilder = new ElsaInitConfig.InitConfigBuilder();
        configBuilder.appId = clipperSettings.mode;
        configBuilder.businessId = clipperSettings.label;
        ElsaInitConfig initConfig = configBuilder.build();
        editView = new ElsaEditView(reactContext2, initConfig, this);
        addView(editView);
        // Only the prepared and completed callbacks do work; the remaining player callbacks have
        // empty bodies.
        editView.setPlayCallback(new IVideoEditorPlayer.IEditorPlayerCallback() {

            @Override
            public void onPlayerPrepared() {
                ClipperLogger.logDebug(TAG3, "onPlayerPrepared: ");
                // 播放器初始化完成
                WritableMap event = Arguments.createMap();
                sendEvent("onSetSourceListDone", event);

                playerPrepared = true;
                if (pendingMusic) { // 应用播放器就绪前缓存的音乐
                    editView.setMusic(musicInfo, true);
                    pendingMusic = false;
                }
            }

            @Override
            public void onPlayerCompleted() {
                Log.d(TAG3, "onPlayerCompleted");
                WritableMap event = Arguments.createMap();
                sendEvent("onPlayComplete", event);
            }

            @Override
            public void onPlayerStart() {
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

    /**
     * Requires a non-empty list, because get(0) runs first. Composing is flagged when there is
     * more than one item or the single item is not a video; for example, one image sets it and one
     * video leaves it as it was. The URLs become editor media infos through a clipper item filled
     * from ElsaGlobalConfig, and the result goes to the editor and back to the front end.
     */
    public void setSourceList(List<MediaInfo> mediaInfos) {
        Object[] objArr = {mediaInfos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "125416a2ac41a9daac0d86bec539eda5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "125416a2ac41a9daac0d86bec539eda5");
            return;
        }
        ClipperLogger.logDebug(TAG3, "setSourceList");

        sourceVideo = mediaInfos.get(0).url;

        if (mediaInfos.size() > 1) {
            needCompose = true;
        } else {
            // 判断媒体源是否是视频
            MediaInfo mediaInfo = mediaInfos.get(0);
            if (mediaInfo.type != MediaType.VIDEO) {
                needCompose = true;
            }
        }

        // Only the URLs are passed on; the MediaInfo types serve just the needCompose decision
        // above.
        List<String> filePaths = new ArrayList<>();
        for (MediaInfo mediaInfo : mediaInfos) {
            filePaths.add(mediaInfo.url);
        }
        ElsaClipperItem.Builder itemBuilder = new ElsaClipperItem.Builder();
        itemBuilder.sourceId = ElsaGlobalConfig.sourceId;
        itemBuilder.startTime = ElsaGlobalConfig.startTime;
        ElsaClipperItem itemInfo = itemBuilder.build();

        // Stored in mediaInfoList so fetchPreviewFrame can later dump frames from the same media.
        mediaInfoList = MediaInfoGenerator.generateMediaInfos(filePaths, itemInfo);

        editView.setSourceList(mediaInfoList);


        // 获取媒体源详情发给前端
        List<ElsaClipperMediaInfo> finalList = mediaInfoList;
        // sendSourceInfo does its work on a Jarvis executor, so onGetSourceInfo can arrive after
        // this method returns.
        sendSourceInfo(finalList);
    }

    /**
     * Delegates to the editor; surfaceChanged uses this ratio to fit the player rectangle.
     */
    public float getOutputRatio() {
        return editView.getOutputRatio();
    }

    /**
     * Builds one map per media item, holding its file path and a type parsed from that path, and
     * sends the array as sourcelist in onGetSourceInfo. The loop runs on a Jarvis executor.
     */
    private void sendSourceInfo(List<ElsaClipperMediaInfo> mediaInfos) {
        Object[] objArr = {mediaInfos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edbec4da74c3441d1dbb8d60d9d0d802", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edbec4da74c3441d1dbb8d60d9d0d802");
            return;
        }

        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                WritableArray sourceInfolist = Arguments.createArray();

                for (ElsaClipperMediaInfo clipperMediaInfo : mediaInfos) {
                    WritableMap temp = Arguments.createMap();
                    temp.putString("url", clipperMediaInfo.getFilePath());
                    temp.putString("type", MediaType.parse(clipperMediaInfo.getFilePath()).getDisc());
                    sourceInfolist.pushMap(temp);
                }
                // 获取输入的媒体列表
                WritableMap event1 = Arguments.createMap();
                event1.putArray("sourcelist", sourceInfolist);
                sendEvent("onGetSourceInfo", event1);
            }
        });
    }

    /**
     * Needs the player rectangle from surfaceChanged; without it the method logs and returns
     * before touching needCompose. Each sticker gets the current editor duration, a scale from
     * player pixels to output pixels, and normalized coordinates. It is then placed on its own
     * video-type track keyed by stickerIndex. Example: output width 720 over playerW 360 gives
     * scale_w 2.0.
     */
    public final void addStickList(List<ElsaClipperMediaInfo> stickList) {
        Object[] objArr = {stickList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dfc4a9ab0fbc3ac1254e72ac695b2aa7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dfc4a9ab0fbc3ac1254e72ac695b2aa7");
            return;
        }
        ClipperLogger.logInfo(TAG3, "addStickList");
        if (playerH == 0 || playerW == 0) {
            ClipperLogger.logWarning(TAG3, "addStickList: playerX: " + playerX + " playerH: " + playerH);
            return;
        }

        needCompose = true;

        if (stickerIds == null) {
            stickerIds = new ArrayList<>();
        }

        // The output info's sourceId and startTime are used here as the output width and height.
        int outputW = editView.getOutputInfo().sourceId;
        int outputH = editView.getOutputInfo().startTime;
        for (ElsaClipperMediaInfo mediaInfo : stickList) {
            // 修改贴纸媒体源
            mediaInfo.updateDuration(editView.getDuration());

            float scale_w = 1.0f * outputW / playerW;
            float scale_h = 1.0f * outputH / playerH;
            mediaInfo.updateScale(scale_w, scale_h);

            mediaInfo.updateNormalCoord(playerX, playerY, playerW, playerH, outputW, outputH);

            // The track id and order both come from stickerIndex, so each added sticker sits on a
            // distinct track. On a nonzero result the index is not consumed, and the next sticker
            // reuses it.
            ElsaTrackInfo trackInfo = new ElsaTrackInfo(String.valueOf(stickerIndex), stickerIndex, ElsaTrackType.TRACK_VIDEO.getType());
            int result = editView.editor.addMediaToTrack(trackInfo, mediaInfo);
            if (result == 0) {
                stickerIds.add(String.valueOf(stickerIndex));
                stickerIndex--;
            }

            ClipperLogger.logInfo(TAG3, "addStickImage index: " + mediaInfo.getAssetId() + " ,result: " + result + " ,index " + stickerIndex);
        }
    }

    /**
     * Passes all recorded sticker track ids to setTrackList in one call. On result 0 the ids are
     * forgotten and stickerIndex rises by their count; with nothing recorded, the method only
     * logs.
     */
    void deleteStickList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbe8be631e0af0aefe5548be166d710b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbe8be631e0af0aefe5548be166d710b");
            return;
        }
        ClipperLogger.logInfo(TAG3, "deleteStickList");
        if (stickerIds == null || stickerIds.isEmpty()) {
            ClipperLogger.logDebug(TAG3, "deleteStickerImage: null or empty list.");
            return;
        }
        long start = System.currentTimeMillis();
        int result = editView.editor.setTrackList(stickerIds);
        if (result == 0) {
            stickerIndex += stickerIds.size();
            stickerIds.clear();
        }
        ClipperLogger.logInfo(TAG3, "deleteStickerImage result: " + result + " ,index: " + stickerIndex + " ,cost: " + (System.currentTimeMillis() - start) + "ms");
    }

    /**
     * Marks composing and applies the ratio as the texture scale on both axes, after checking
     * ElsaEditView's own patch redirect.
     */
    private void scaleCanvas(float ratio) {
        ClipperLogger.logInfo(TAG3, "scaleCanvas ratio: " + ratio);
        needCompose = true;
        ElsaEditView editView2 = editView;
        Object[] objArr = {Float.valueOf(ratio)};
        ChangeQuickRedirect changeQuickRedirect2 = ElsaEditView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, editView2, changeQuickRedirect2, false, "280191263455586958a02aeb3e062f92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, editView2, changeQuickRedirect2, false, "280191263455586958a02aeb3e062f92");
        } else {
            editView2.editor.setTexScale(ratio, ratio);
        }
    }

    /**
     * Marks composing and hands the ratio to the editor view's applyCanvasRatio.
     */
    private void saveCanvas(float ratio) {
        ClipperLogger.logInfo(TAG3, "saveCanvas ratio: " + ratio);
        needCompose = true;
        editView.applyCanvasRatio(ratio);
    }

    /**
     * Sends the editor duration divided by 1000 as time, which undoes the factor seekToTime
     * multiplies by; for example, 15000 becomes 15.0.
     */
    public void getTotalPreviewTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ca9f2a22e975419e933f0be8f37e7fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ca9f2a22e975419e933f0be8f37e7fb");
            return;
        }
        ClipperLogger.logDebug(TAG3, "getTotalPreviewTime: ");
        float previewTime = editView.getDuration();
        WritableMap event = Arguments.createMap();
        event.putDouble("time", previewTime / 1000f);
        sendEvent("onGetTotalPreviewInfo", event);
    }

    private void startPreview() {
        // 开始预览
        ClipperLogger.logDebug(TAG3, "startPreview: ");
        editView.startPreview();
    }

    private void stopPreview() {
        // 停止预览
        ClipperLogger.logDebug(TAG3, "stopPreview: ");
        ElsaEditView editView2 = editView;
        // Stops the editor and reopens the view's prepare gate, so nothing runs against a stopped
        // editor.
        editView2.stopPreview();
    }

    /**
     * Multiplies the time by 1000 and truncates to int before seeking; for example, 2.5 becomes
     * 2500 and 1.0009 becomes 1000.
     */
    private void seekToTime(float time) {
        ClipperLogger.logInfo(TAG3, "seekToTime");
        ElsaEditView editView2 = editView;
        Object[] objArr = {Float.valueOf(time)};
        ChangeQuickRedirect changeQuickRedirect2 = ElsaEditView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, editView2, changeQuickRedirect2, false, "45816656fc87b56a65c122732f9a688a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, editView2, changeQuickRedirect2, false, "45816656fc87b56a65c122732f9a688a");
        } else {
            ClipperLogger.logInfo("ElsaEditView", "seekToTime: " + time);
            editView2.editor.seek((int) (time * 1000.0F));
        }
    }

    /**
     * Marks composing and passes start and end through without conversion.
     */
    public void setCutRange(float start, float end) {
        needCompose = true;
        editView.setCutRange(start, end);
    }

    // 设置滤镜，透传滤镜名称和参数
    public void setFilter(ElsaEffectInfo effectInfo) {
        needCompose = true;
        // Filters always target the video track id, the same id that updateFilterParam and
        // deleteFilter use.
        String trackId = ElsaTrackType.TRACK_VIDEO.getId();
        editView.editor.addTrackEffect(trackId, effectInfo);
    }

    /**
     * Sends changed parameters for an effect already on the video track and only logs the result
     * code.
     */
    void updateFilterParam(ElsaEffectInfo effectInfo) {
        Object[] objArr = {effectInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c36f4b04116f4807511a1408ddcc6656", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c36f4b04116f4807511a1408ddcc6656");
            return;
        }

        String trackId = ElsaTrackType.TRACK_VIDEO.getId();
        int result = editView.editor.updateTrackEffect(trackId, effectInfo);
        ClipperLogger.logInfo(TAG3, "updateFilterParam: " + result);
    }

    /**
     * Removes the effect from the video track by its shaderId and logs the result code.
     */
    void deleteFilter(ElsaEffectInfo effectInfo) {
        String trackId = ElsaTrackType.TRACK_VIDEO.getId();
        int result = editView.editor.removeTrackPath(trackId, effectInfo.shaderId);
        ClipperLogger.logInfo(TAG3, "deleteFilter: " + result);
    }

    // 设置音乐，透传音乐信息
    public void setMusic(ElsaEffectInfo musicInfo, boolean isVolatile) {
        // Set on both paths: music applied later still needs composing.
        needCompose = true;
        // Before onPlayerPrepared, only the latest music info is kept, and the isVolatile argument
        // is not stored.
        if (!playerPrepared) {
            ClipperLogger.logWarning(TAG3, "setMusic: return");
            pendingMusic = true;
            this.musicInfo = musicInfo;
            return;
        }
        ClipperLogger.logInfo(TAG3, "setMusic");
        editView.setMusic(musicInfo, isVolatile);
    }

    /**
     * Looks up the first media id on the audio track and calls replaceTrackPath with it; on result
     * 0 the editor view's audioTrackOrder is increased. Requires the audio track to hold at least
     * one media, since get(0) is called on its list.
     */
    void clearMusic() {
        ClipperLogger.logInfo(TAG3, "clearMusic: ");
        ElsaEditView editView2 = editView;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = ElsaEditView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, editView2, changeQuickRedirect2, false, "6ebc699c0c8d6a1eb6d9b3550ec1406e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, editView2, changeQuickRedirect2, false, "6ebc699c0c8d6a1eb6d9b3550ec1406e");
        } else {
            String mediaId = editView2.editor.getTrackMedia(ElsaTrackType.TRACK_AUDIO.getId()).get(0).getMediaId();
            int result = editView2.editor.replaceTrackPath(ElsaTrackType.TRACK_AUDIO.getId(), mediaId);
            if (result == 0) {
                editView2.audioTrackOrder++;
            }
            ClipperLogger.logInfo("ElsaEditView", "clearMusic result: " + result);
        }
    }

    /**
     * Encodes each thumbnail as Base64, pairs it with its timestamp as count, and sends the list
     * as onGetPreviewFrame. A null or empty list sends no event.
     */
    public final void sendPreviewFrames(List<FrameThumbnail> previewImages) {
        Object[] objArr = {previewImages};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "144e5d9e94cc6950021c1e3e70d833df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "144e5d9e94cc6950021c1e3e70d833df");
            return;
        }

        WritableArray imageListArray = Arguments.createArray();
        if (!CollectionUtils2.isEmpty(previewImages)) {
            for (FrameThumbnail previewImage : previewImages) {
                WritableMap imageObj = Arguments.createMap();
                imageObj.putInt("count", previewImage.timestamp);
                imageObj.putString("image", ImageUtils2.encodeBitmapToBase64(previewImage.bitmap));
                imageListArray.pushMap(imageObj);
            }
            WritableMap event = Arguments.createMap();
            event.putArray("imagelist", imageListArray);
            sendEvent("onGetPreviewFrame", event);
        }
    }

    /**
     * Runs fetchPreviewFrame on a Jarvis executor so the frame dump does not block the caller.
     */
    public final void requestPreviewFrame(PlayerStats playerStats) {
        Object[] objArr = {playerStats};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7433310bdae679bea08fbc6b1379918", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7433310bdae679bea08fbc6b1379918");
            return;
        }
        Jarvis.obtainExecutor().execute(() -> {
            fetchPreviewFrame(playerStats);
        });
    }

    /**
     * Dumps count frames from the source media at a size derived from the output info and forwards
     * them through sendPreviewFrames. It does nothing when count is zero or no source list has
     * been set.
     */
    private void fetchPreviewFrame(PlayerStats playerStats) {
        Object[] objArr = {playerStats};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f416b3eb7460a3b111498c4e0ccfab61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f416b3eb7460a3b111498c4e0ccfab61");
            return;
        }
        if (playerStats.count == 0) {
            return;
        }

        if (mediaInfoList != null && !mediaInfoList.isEmpty()) {
            long start = System.currentTimeMillis();
            int frameCount = playerStats.count;
            // Here the errors field of PlayerStats carries the requested thumbnail width.
            int dumpPieceWidth = playerStats.errors;
            int dumpPieceHeight = 0;
            ElsaClipperItem outputInfo = editView.getOutputInfo();
            // The width is capped at the output width, and the height keeps the output aspect in
            // integer math. For example, output 720×1280 with a request of 100 gives 100×177,
            // while a request of 1000 gives 720×1280. Without output info the piece is square.
            if (outputInfo != null) {
                if (dumpPieceWidth > outputInfo.sourceId) {
                    dumpPieceWidth = outputInfo.sourceId;
                    dumpPieceHeight = outputInfo.startTime;
                } else {
                    dumpPieceHeight = outputInfo.startTime * dumpPieceWidth / outputInfo.sourceId;
                }
            } else { // 输出信息为空时，高度取宽度
                dumpPieceHeight = dumpPieceWidth;
            }

            ElsaEditView editView2 = editView;

            // 获取预览图片
            IVideoEditorPlayer.DumpImageListCallback callback = new IVideoEditorPlayer.DumpImageListCallback() {
                @Override
                public void onDumpImageList(List<Bitmap> list) {
                    List<FrameThumbnail> frameThumbnails = new ArrayList<>();
                    for (Bitmap bitmap : list) {
                        FrameThumbnail frameThumbnail = new FrameThumbnail();
                        frameThumbnail.bitmap = bitmap;
                        // Every dumped frame gets timestamp 1, so each entry's count sent to the
                        // front end is 1.
                        frameThumbnail.timestamp = 1;
                        frameThumbnails.add(frameThumbnail);
                    }
                    sendPreviewFrames(frameThumbnails);
                }
            };
            editView2.editor.dumpFrameData(mediaInfoList, frameCount, dumpPieceWidth, dumpPieceHeight, callback);
            // The logged cost covers only the time spent inside the dumpFrameData call.
            ClipperLogger.logDebug(TAG3, "getPreviewFrame cost: " + (System.currentTimeMillis() - start));
        }
    }

    /**
     * Logs the requested width and runs fetchFirstFrame on a Jarvis executor.
     */
    public final void requestFirstFrame(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a27b4b6e6c058d906987f14e28a71bef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a27b4b6e6c058d906987f14e28a71bef");
            return;
        }
        ClipperLogger.logInfo(TAG3, "getFirstFrame: " + i);
        Jarvis.obtainExecutor().execute(() -> {
            fetchFirstFrame(i);
        });
    }

    /**
     * Sizes the image the same way fetchPreviewFrame does, with i as the requested width, then
     * dumps images at that size and saves the first one.
     */
    private void fetchFirstFrame(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26f457a3855eaeac83841b4105810b0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26f457a3855eaeac83841b4105810b0b");
            return;
        }
        int dumpPieceWidth = i;
        int dumpPieceHeight = 0;
        ElsaClipperItem outputInfo = editView.getOutputInfo();
        if (outputInfo != null) {
            if (dumpPieceWidth > outputInfo.sourceId) {
                dumpPieceWidth = outputInfo.sourceId;
                dumpPieceHeight = outputInfo.startTime;
            } else {
                dumpPieceHeight = outputInfo.startTime * dumpPieceWidth / outputInfo.sourceId;
            }
        } else { // 输出信息为空时，高度取宽度
            dumpPieceHeight = dumpPieceWidth;
        }

        ElsaEditView editView2 = editView;

        // 获取预览图片
        IVideoEditorPlayer.IDumpImageListCallback callback = new IVideoEditorPlayer.IDumpImageListCallback() {
            @Override
            public void onDumpImageList(List<Bitmap> list) {
                // A null or empty result sends no onGetFirstFrame event at all.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Deletes earlier thumbnail_ files in the module's external directory before
                // writing a new one, so old first-frame images do not pile up.
                FileUtils2.deleteFilesByPrefix(CIPStorageCenter.requestExternalFilePath(getContext(), ClipperConstants.MODULE_NAME, null).getAbsolutePath(), "thumbnail_");
                String thumbnailName = "thumbnail_" + System.currentTimeMillis() + ".png";
                String path = CIPStorageCenter.requestExternalFilePath(getContext(), ClipperConstants.MODULE_NAME, thumbnailName).getAbsolutePath();
                // Serves as a success flag that becomes 1 only when saveBitmap returns without
                // throwing. On failure an empty string is sent instead of the path.
                int i = 0;
                try {
                    ImageUtils2.saveBitmap(list.get(0), path, Bitmap.CompressFormat.JPEG);
                    i = 1;
                } catch (Exception e) {
                    ClipperLogger.logException(TAG3, e);
                }
                sendFirstFrame(i == 0 ? "" : path);
            }
        };
        editView2.editor.dumpImages(0.0, 1, 0.0, dumpPieceWidth, dumpPieceHeight, callback);
    }

    /**
     * Sends the saved image path, or an empty string after a failed save, as onGetFirstFrame.
     */
    private void sendFirstFrame(String imagePath) {
        Object[] objArr = {imagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d9b967ffbe1f0a456450d3d6a781c89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d9b967ffbe1f0a456450d3d6a781c89");
            return;
        }
        WritableMap event = Arguments.createMap();
        event.putString("image", imagePath);
        sendEvent("onGetFirstFrame", event);
    }

    /**
     * Pauses rather than stops the preview; startEditor continues it with resumePreview.
     */
    void stopEditor() {
        editView.pausePreview();
    }

    void startEditor() {
        editView.resumePreview();
    }

    /**
     * Marks composing and sets the video track's effect parameter to the given volume, logging the
     * result code.
     */
    public final void updateOriginVolume(float originVolume) {
        Object[] objArr = {Float.valueOf(originVolume)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f00690ff1214266122785b78e6b9738", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f00690ff1214266122785b78e6b9738");
            return;
        }
        needCompose = true;
        int setResult = editView.setEffectParam(ElsaTrackType.TRACK_VIDEO.getId(), originVolume);
        ClipperLogger.logInfo(TAG3, "updateOriginVolume result " + setResult);
    }

    /**
     * Same as updateOriginVolume, but the volume goes to the audio track's effect parameter.
     */
    public final void updateMusicVolume(float musicVolume) {
        Object[] objArr = {Float.valueOf(musicVolume)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46285c52611211415e09551541c5df11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46285c52611211415e09551541c5df11");
            return;
        }
        needCompose = true;
        int setResult = editView.setEffectParam(ElsaTrackType.TRACK_AUDIO.getId(), musicVolume);
        ClipperLogger.logInfo(TAG3, "updateMusicVolume result " + setResult);
    }

    /**
     * Only logs; no editor state changes.
     */
    private void handleResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31ddf0113633b2441da023ad8ee7a970", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31ddf0113633b2441da023ad8ee7a970");
            return;
        }
        ClipperLogger.logInfo("ElsaEditView", "onResume");
    }

    /**
     * Only logs; no editor state changes.
     */
    private void handlePause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae7b392c844cdd9d3e7fee218277a7a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae7b392c844cdd9d3e7fee218277a7a7");
            return;
        }
        ClipperLogger.logInfo("ElsaEditView", "onPause");
    }

    /**
     * Parses the editor's protocol string, adds customInfo holding needCompose and sourceVideo,
     * and sends the result as onGetSynthesizeProtocol. If parsing fails, jo stays null and the
     * unmodified protocol string is sent instead.
     */
    public void getSynthesizeProtocol() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1cc2fd41cd859d0fb16844d95bcb8766", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1cc2fd41cd859d0fb16844d95bcb8766");
            return;
        }
        ClipperLogger.logInfo(TAG3, "getSynthesizeProtocol");
        String protocol = editView.getProtocol();
        JSONObject jo = null;
        try {
            jo = new JSONObject(protocol);
            JSONObject jsObj = new JSONObject();
            jsObj.put("needCompose", needCompose);
            jsObj.put("sourceVideo", sourceVideo);
            jo.put("customInfo", jsObj);
        } catch (JSONException e) {
            ClipperLogger.logError(TAG3, "getSynthesizeProtocol error.");
        }
        WritableMap event = Arguments.createMap();
        event.putString("protocol", jo != null ? jo.toString() : protocol);
        sendEvent("onGetSynthesizeProtocol", event); // 透传输出协议
    }

    /**
     * Same as closeActivity, but on this instance's own React context.
     */
    private void finishActivity() {
        try {
            reactContext2.getCurrentActivity().finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the underlying editor reached through editView.
     */
    private void releaseEditor() {
        ClipperLogger.logInfo("ElsaEditView", " release");
        editView.editor.release();
    }

    /**
     * surfaceCreated and surfaceDestroyed do nothing; all layout work happens in surfaceChanged.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        post(new Runnable() {
            @Override
            public void run() {
                double ratio = getOutputRatio();

                // 按输出比例计算居中的播放区域
                if (height * ratio < width) {
                    int w = (int) (height * ratio);
                    playerX = (width - w) / 2;
                    playerY = 0;
                    playerW = w;
                    playerH = height;
                } else {
                    int h = (int) (width / ratio);
                    playerX = 0;
                    playerY = (height - h) / 2;
                    playerW = width;
                    playerH = h;
                }
                int[] location = new int[2];
                getLocationOnScreen(location);
                screenX = location[0];
                screenY = location[1];
                ClipperLogger.logDebug(TAG3, "run: getLocation " + screenX + " " + screenY + " x: " + playerX + " y: " + playerY + " w: " + playerW + " h " + playerH);

                // 通知前端，传递窗口位置
                WritableMap map;
                map = Arguments.createMap();
                map.putInt("screenX", screenX);
                map.putInt("screenY", screenY);
                map.putInt("playerX", playerX);
                map.putInt("playerY", playerY);
                map.putInt("playerW", playerW);
                map.putInt("playerH", playerH);

                sendEvent("onViewCoordChange", map);
            }
        });
    }


    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

    }

}
