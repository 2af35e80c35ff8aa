/*
 * Bridges a React Native view named "EdfuVideoEditMRNView" to the native video editor held by
 * MRNElsaEditView. Each method tagged with EdfuMRNFunction receives the target view plus the
 * JavaScript arguments as a ReadableMap, a ReadableArray or nothing. It converts those arguments
 * into editor types such as ClipperSettings, MediaInfo, ElsaClipperMediaInfo, ElsaEffectInfo and
 * PlayerStats. It then calls either a wrapper method on the view or the editView it exposes.
 * Results travel back through the callback names listed in getCallbackFunctions rather than
 * through return values, since every bridged method returns void.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.meituan.android.elsa.clipper.config.ClipperSettings;
import com.meituan.android.elsa.clipper.core.view.ElsaEditView;
import com.meituan.android.elsa.clipper.player.MediaInfo;
import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.elsa.clipper.player.PlayerStats;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperMiscUtils;
import com.meituan.android.elsa.clipper.utils.ReactMapUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.clipper.ElsaClipperMediaInfo;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.enumation.ElsaClipperMediaType;
import com.meituan.elsa.enumation.ElsaTrackType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频预览
 */
@ReactModule(name = "EdfuVideoEditMRNView")
public class EditViewManager extends EdfuBaseMRNViewManager<MRNElsaEditView> {

    /**
     * Hands the concrete view class to the base manager, which owns how views are created and
     * registered beyond createViewInstance.
     */
    public EditViewManager(Class<MRNElsaEditView> viewClass) {
        super(viewClass);
    }

    /**
     * Declares the event names this manager reports back to JavaScript, such as the replies to
     * getSynthesizeProtocol, getTotalPreviewInfo, getPreviewFrame, getFirstFrame and
     * setSourceList, plus playback completion and coordinate changes.
     */
    @Override
    public String[] getCallbackFunctions() {
        return new String[]{
                "onGetSynthesizeProtocol",
                "onGetTotalPreviewInfo",
                "onGetPreviewFrame",
                "onGetFirstFrame",
                "onSetSourceListDone",
                "onGetSourceInfo",
                "onPlayComplete",
                "onViewCoordChange"
        };
    }

    /**
     * Builds a fresh MRNElsaEditView per React view instance, so editor state lives on each view
     * and not on this manager.
     */
    @Override
    public @NonNull MRNElsaEditView createViewInstance(@NonNull ThemedReactContext context) {
        return new MRNElsaEditView(context);
    }

    @EdfuMRNFunction(value = "setConfig")
    public void setConfig(MRNElsaEditView view, ReadableMap params) {
        // appId must be a numeric string, because Integer.parseInt below throws
        // NumberFormatException for anything else, including a missing value.
        String appId = ReactMapUtils.getString(params, "appId");
        String businessId = ReactMapUtils.getString(params, "businessId");
        // Only overwrites the static ElsaGlobalConfig.imageDisplayTime when the key is present;
        // the value is multiplied by 1000, so 3 becomes 3000. Being static, the value is shared by
        // every editor view, not just this one.
        if (params.hasKey("imageDisplayTime")) {
            ElsaGlobalConfig.imageDisplayTime = ReactMapUtils.getInt(params, "imageDisplayTime") * 1000;
        }
        ClipperSettings clipperSettings = new ClipperSettings();
        clipperSettings.mode = Integer.parseInt(appId);
        clipperSettings.label = businessId;
        // The log level is read with 1 supplied as the default argument.
        clipperSettings.level = ReactMapUtils.getInt(params, "elsaLog", 1);
        view.setConfig(clipperSettings);
    }

    /**
     * Converts each JavaScript source entry into a MediaInfo, keeping the input order, and passes
     * the whole list to the view in one call.
     */
    @EdfuMRNFunction(value = "setSourceList")
    public void setSourceList(MRNElsaEditView view, ReadableArray array) {
        List<MediaInfo> sourceList = new ArrayList<>();
        int len = array.size();
        for (int i = 0; i < len; i++) {
            ReadableMap map = array.getMap(i);
            MediaInfo info;
            String videoUrl = ReactMapUtils.getString(map, "path");
            // Paths containing "knb-media" wrap the real location in their "url" query parameter,
            // which is unwrapped here. getQueryParameter yields null when that parameter is
            // absent.
            if (videoUrl.contains("knb-media")) {
                Uri uri = Uri.parse(videoUrl);
                String newUrl = uri.getQueryParameter("url");
                MediaInfo.Builder builder = new MediaInfo.Builder();
                builder.url = newUrl;
                info = builder.build();
                // For wrapped paths the type comes from the "type" field; a value other than
                // "video" or "image" leaves whatever type the builder produced.
                if ("video".equals(ReactMapUtils.getString(map, "type"))) {
                    info.type = MediaType.VIDEO;
                } else if ("image".equals(ReactMapUtils.getString(map, "type"))) {
                    info.type = MediaType.IMAGE;
                }
            } else {
                // Plain paths are always treated as video, whatever their "type" field says.
                MediaInfo.Builder builder = new MediaInfo.Builder();
                builder.url = videoUrl;
                info = builder.build();
                info.type = MediaType.VIDEO;
            }
            sourceList.add(info);
        }
        view.setSourceList(sourceList);
    }

    /**
     * Marks the view as needing composition before applying the new canvas ratio to the editor.
     */
    @EdfuMRNFunction(value = "scaleCanvas")
    public void scaleCanvas(MRNElsaEditView view, ReadableMap map) {
        float ratio = ((float) ReactMapUtils.getDouble(map, "scaleRatio"));
        ClipperLogger.logInfo("MRNElsaEditView", "scaleCanvas ratio: " + ratio);
        view.needCompose = true;
        view.editView.applyCanvasRatio(ratio);
    }

    /**
     * Performs the same steps as scaleCanvas: it sets needCompose, then applies the ratio from
     * "scaleRatio".
     */
    @EdfuMRNFunction(value = "saveCanvas")
    public void saveCanvas(MRNElsaEditView view, ReadableMap map) {
        float ratio = ((float) ReactMapUtils.getDouble(map, "scaleRatio"));
        ClipperLogger.logInfo("MRNElsaEditView", "saveCanvas ratio: " + ratio);
        view.needCompose = true;
        view.editView.applyCanvasRatio(ratio);
    }

    /**
     * Builds image stickers from a list of maps, converting the size and position fields from dp
     * to pixels with the view's resources.
     */
    @EdfuMRNFunction(value = "addStickerList")
    public void addStickerList(MRNElsaEditView view, ReadableArray array) {
        List<ElsaClipperMediaInfo> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            ReadableMap map = array.getMap(i);
            String path = ReactMapUtils.getString(map, "path");
            String id = ReactMapUtils.getString(map, "id");
            // The (int) casts truncate the converted pixel values, for example 10.7 px becomes 10.
            int width = (int) ClipperMiscUtils.dpToPx(view.getResources(), ((float) ReactMapUtils.getDouble(map, "width")));
            int height = (int) ClipperMiscUtils.dpToPx(view.getResources(), ((float) ReactMapUtils.getDouble(map, "height")));
            int x = (int) ClipperMiscUtils.dpToPx(view.getResources(), ((float) ReactMapUtils.getDouble(map, "x")));
            int y = (int) ClipperMiscUtils.dpToPx(view.getResources(), ((float) ReactMapUtils.getDouble(map, "y")));
            double rotation = ReactMapUtils.getDouble(map, "rotation");
            double duration = ReactMapUtils.getDouble(map, "duration");
            // Media and asset ids are the position in this array as a string ("0", "1", ...), so
            // they restart from "0" on every call.
            ElsaClipperMediaInfo mediaInfo = new ElsaClipperMediaInfo.Builder()
                    .setElsaClipperMediaType(ElsaClipperMediaType.ELSA_CLIPPER_MEDIA_IMAGE)
                    .setMediaId(String.valueOf(i))
                    .setAssetId(String.valueOf(i))
                    .setFilePath(path)
                    .setHeight(height)
                    .setWidth(width)
                    .setXValue(x)
                    .setYValue(y)
                    .setDuration(0d)
                    .setRotate(rotation)
                    .setIndex(0).build();
            list.add(mediaInfo);
        }
        view.addStickList(list);
    }

    /**
     * Removes the stickers through the view without reading the passed array.
     */
    @EdfuMRNFunction(value = "deleteStickerList")
    public void deleteStickerList(MRNElsaEditView view, ReadableArray array) {
        view.deleteStickList();
    }

    /**
     * Bridged under "getTotalPreviewInfo"; the result is expected through the
     * onGetTotalPreviewInfo callback.
     */
    @EdfuMRNFunction(value = "getTotalPreviewInfo")
    public void getTotalPreviewTime(MRNElsaEditView view) {
        view.getTotalPreviewTime();
    }

    /**
     * Accepts any argument type but acts only on a ReadableArray, reading its first element as a
     * float; any other argument is silently ignored.
     */
    @EdfuMRNFunction(value = "seekToTime")
    public void seekToTime(MRNElsaEditView view, Object params) {
        if (params instanceof ReadableArray) {
            ReadableArray array = (ReadableArray) params;
            float ratio = ((float) array.getDouble(0));
            ClipperLogger.logInfo("MRNElsaEditView", "seekToTime");
            view.editView.seekToTime(ratio);
        }
    }

    /**
     * Both bounds are read as doubles and narrowed to float before the view receives them as a
     * start/end pair.
     */
    @EdfuMRNFunction(value = "setCutRange")
    public void setCutRange(MRNElsaEditView view, ReadableMap map) {
        float start = ((float) ReactMapUtils.getDouble(map, "startTime"));
        float end = ((float) ReactMapUtils.getDouble(map, "endTime"));
        view.setCutRange(start, end);
    }

    /**
     * A filter is identified by shaderId; the same id is what updateFilterParam and deleteFilter
     * use to target it later.
     */
    @EdfuMRNFunction(value = "setFilter")
    public void setFilter(MRNElsaEditView view, ReadableMap map) {
        ElsaEffectInfo filter = new ElsaEffectInfo();
        filter.shaderId = ReactMapUtils.getString(map, "shaderId");
        filter.resourcePath = ReactMapUtils.getString(map, "path");
        view.setFilter(filter);
    }

    /**
     * Sends a single named parameter change: "key" becomes paramName and "value" becomes
     * paramValue, scoped to the filter with the given shaderId.
     */
    @EdfuMRNFunction(value = "updateFilterParam")
    public void updateFilterParam(MRNElsaEditView view, ReadableMap map) {
        ElsaEffectInfo info = new ElsaEffectInfo();
        info.paramValue = (float) ReactMapUtils.getDouble(map, "value");
        info.shaderId = ReactMapUtils.getString(map, "shaderId");
        info.paramName = ReactMapUtils.getString(map, "key");
        view.updateFilterParam(info);
    }

    /**
     * Only shaderId is filled in, which is enough for the view to pick the filter to remove.
     */
    @EdfuMRNFunction(value = "deleteFilter")
    public void deleteFilter(MRNElsaEditView view, ReadableMap map) {
        ElsaEffectInfo filter = new ElsaEffectInfo();
        filter.shaderId = ReactMapUtils.getString(map, "shaderId");
        view.deleteFilter(filter);
    }

    /**
     * Looping is on only when "isLoop" is exactly 1; 0 or any other number plays once.
     */
    @EdfuMRNFunction(value = "setMusic")
    public void setMusic(MRNElsaEditView view, ReadableMap params) {
        ElsaEffectInfo music = new ElsaEffectInfo();
        music.resourcePath = ReactMapUtils.getString(params, "path");
        boolean isLooping = ReactMapUtils.getInt(params, "isLoop") == 1;
        view.setMusic(music, isLooping);
    }

    /**
     * Reuses PlayerStats fields as carriers: count holds "seperateSeconds" times 1000, truncated
     * (0.5 gives 500), and errors holds the requested width.
     */
    @EdfuMRNFunction(value = "getPreviewFrame")
    public void getPreviewFrame(MRNElsaEditView view, ReadableMap params) {
        PlayerStats playerStats = new PlayerStats();
        playerStats.count = (int) (ReactMapUtils.getDouble(params, "seperateSeconds") * 1000);
        playerStats.errors = ReactMapUtils.getInt(params, "width");
        view.requestPreviewFrame(playerStats);
    }

    /**
     * Frame width is the only argument, and the frame is expected back through onGetFirstFrame.
     */
    @EdfuMRNFunction(value = "getFirstFrame")
    public void getFirstFrame(MRNElsaEditView view, ReadableMap params) {
        int width = ReactMapUtils.getInt(params, "width");
        view.requestFirstFrame(width);
    }

    /**
     * Applies whichever of the two volumes are present; a map with neither key does nothing. For
     * example, {originVolume: 0.5} changes only the original track volume.
     */
    @EdfuMRNFunction(value = "updateVolume")
    public void updateVolume(MRNElsaEditView view, ReadableMap params) {
        if (params.hasKey("originVolume") && params.hasKey("musicVolume")) {
            view.updateOriginVolume(((float) ReactMapUtils.getDouble(params, "originVolume")));
            view.updateMusicVolume(((float) ReactMapUtils.getDouble(params, "musicVolume")));
        } else if (params.hasKey("originVolume")) {
            view.updateOriginVolume(((float) ReactMapUtils.getDouble(params, "originVolume")));
        } else if (params.hasKey("musicVolume")) {
            view.updateMusicVolume(((float) ReactMapUtils.getDouble(params, "musicVolume")));
        }
    }

    /**
     * Goes through the view's startEditor wrapper, unlike the preview controls below, which call
     * editView directly.
     */
    @EdfuMRNFunction(value = "resumeView")
    public void resumeView(MRNElsaEditView view) {
        view.startEditor();
    }

    /**
     * The counterpart of resumeView; it calls the view's stopEditor.
     */
    @EdfuMRNFunction(value = "pauseView")
    public void pauseView(MRNElsaEditView view) {
        view.stopEditor();
    }

    /**
     * The protocol comes back asynchronously through the onGetSynthesizeProtocol callback.
     */
    @EdfuMRNFunction(value = "getSynthesizeProtocol")
    public void getProtocol(MRNElsaEditView view) {
        view.getSynthesizeProtocol();
    }

    /**
     * Drives the editor directly; the warning-level log records each start request.
     */
    @EdfuMRNFunction(value = "startPreview")
    public void startPreview(MRNElsaEditView view) {
        ClipperLogger.logWarning("MRNElsaEditView", "startPreview: ");
        view.editView.startPreview();
    }

    /**
     * Stops the preview on the underlying editor, again logging at warning level.
     */
    @EdfuMRNFunction(value = "stopPreview")
    public void stopPreview(MRNElsaEditView view) {
        ClipperLogger.logWarning("MRNElsaEditView", "stopPreview: ");
        view.editView.stopPreview();
    }

    /**
     * Clears the music through the view wrapper rather than through editView.
     */
    @EdfuMRNFunction(value = "clearMusic")
    public void clearMusic(MRNElsaEditView view) {
        ClipperLogger.logInfo("MRNElsaEditView", "clearMusic: ");
        view.clearMusic();
    }

    /**
     * Pauses playback on the editor without tearing the preview down, unlike stopPreview.
     */
    @EdfuMRNFunction(value = "pausePreview")
    public void pausePreview(MRNElsaEditView view) {
        view.editView.pausePreview();
    }

    /**
     * Resumes playback that pausePreview halted.
     */
    @EdfuMRNFunction(value = "resumePreview")
    public void resumePreview(MRNElsaEditView view) {
        view.editView.resumePreview();
    }

    /**
     * Releases the underlying editor directly through editView.
     */
    @EdfuMRNFunction(value = "release")
    public void release(MRNElsaEditView view) {
        view.editView.release();
    }


    /**
     * Bridged so JavaScript can call it; the body performs no action.
     */
    @EdfuMRNFunction(value = "startMusic")
    public void startMusic(MRNElsaEditView view) {
    }

    /**
     * Bridged like startMusic, with an empty body.
     */
    @EdfuMRNFunction(value = "pauseMusic")
    public void pauseMusic(MRNElsaEditView view) {
    }

    /**
     * Bridged like startMusic, with an empty body.
     */
    @EdfuMRNFunction(value = "resumeMusic")
    public void resumeMusic(MRNElsaEditView view) {
    }

    /**
     * Bridged like startMusic, with an empty body.
     */
    @EdfuMRNFunction(value = "stopMusic")
    public void stopMusic(MRNElsaEditView view) {
    }

    /**
     * Accepts an argument of any type and has an empty body.
     */
    @EdfuMRNFunction(value = "seekMusic")
    public void seekMusic(MRNElsaEditView view, Object params) {
    }

}
