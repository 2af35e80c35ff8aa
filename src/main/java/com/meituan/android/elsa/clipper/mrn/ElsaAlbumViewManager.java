/*
 * Puts a native album grid inside a React Native view: the manager creates a wrapper view that
 * holds an ElsaAlbumView, and methods called from JS pass config, selection, order and duration
 * changes on to the album's selection controller. initAlbumView must run first, because it stores
 * the config and fetches the controller that the selection methods dereference. Taps, long presses
 * and selections come back through the ItemActionListener callbacks and are sent to JS as events.
 * transformUrl and isSupportDecoding each take an array of entries and report all their results in
 * one event.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.google.gson.Gson;
import com.meituan.android.elsa.clipper.album.AlbumConfig;
import com.meituan.android.elsa.clipper.album.AlbumSelectionListener;
import com.meituan.android.elsa.clipper.album.MediaItem;
import com.meituan.android.elsa.clipper.album.ui.ElsaAlbumView;
import com.meituan.android.elsa.clipper.album.ui.ItemActionListener;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.utils.AlbumUtils;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ImageUtils2;
import com.meituan.android.elsa.clipper.utils.ReactMapUtils;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.elsa.video.jni.VideoJNI;
import com.sankuai.android.jarvis.Jarvis;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with React Native as EdfuAlbumMRNView, and the base manager is typed to the wrapper
 * view defined below.
 */
@ReactModule(name = "EdfuAlbumMRNView")
public class ElsaAlbumViewManager extends EdfuBaseMRNViewManager<ElsaAlbumViewManager.MRNElsaAlbumView> {

    public static final String TAG = "ElsaAlbumViewManager";

    public ElsaAlbumViewManager(Class<MRNElsaAlbumView> albumViewClass) {
        super(albumViewClass);
    }

    @NonNull
    @Override
    public MRNElsaAlbumView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Each call builds a new wrapper whose constructor already attaches the inner album view,
        // but the album stays unconfigured until initAlbumView runs on it.
        return new MRNElsaAlbumView(reactContext);
    }

    @EdfuMRNFunction
    public void initAlbumView(MRNElsaAlbumView albumView, ReadableMap readableMap) {
        // The map is serialised to JSON by Gson and parsed back into the config
        Gson gson = new Gson();
        String configString = gson.toJson(readableMap.toHashMap());
        // The JSON keys must match AlbumConfig's field names, and Gson ignores keys that have no
        // matching field.
        AlbumConfig config = gson.fromJson(configString, AlbumConfig.class);
        ClipperLogger.logInfo(TAG, "config string:" + configString);
        // The config must be stored here first, because the thumbnail settings read in onItemClick
        // come from the stored albumConfig.
        albumView.initAlbum(config);
    }

    @EdfuMRNFunction
    public void selectMedia(MRNElsaAlbumView albumView, ReadableMap readableMap) {
        String key = ReactMapUtils.getString(readableMap, "key");
        // Needs initAlbumView to have run first, because albumController is null until initAlbum
        // sets it.
        albumView.selectMedia2(key);
    }

    @EdfuMRNFunction
    public void unselectMedia(MRNElsaAlbumView albumView, ReadableMap readableMap) {
        String key = ReactMapUtils.getString(readableMap, "key");
        albumView.unselectMedia2(key);
    }

    @EdfuMRNFunction("updateSelectedOrder")
    public void updateOrders(MRNElsaAlbumView albumView, ReadableArray readableArray) {
        int size = readableArray.size();
        // Each array element is a map holding a key and an order, and a key that appears twice
        // keeps its last order: [{key:a,order:1},{key:a,order:3}] gives {a=3}.
        Map<String, Integer> orderMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            ReadableMap readableMap = readableArray.getMap(i);
            String key = ReactMapUtils.getString(readableMap, "key");
            int order = ReactMapUtils.getInt(readableMap, "order");
            orderMap.put(key, order);
        }
        // The whole map is sent in one call, not entry by entry.
        albumView.updateOrders2(orderMap);
    }

    @EdfuMRNFunction("getPreviewMediaInfo")
    public void getPreviewItemInfo(MRNElsaAlbumView albumView, ReadableMap readableMap) {
        String key = ReactMapUtils.getString(readableMap, "key");
    }

    @EdfuMRNFunction
    public void setVideoMinDuration(MRNElsaAlbumView albumView, ReadableMap readableMap) {
        int videoMinDuration = ReactMapUtils.getInt(readableMap, "videoMinDuration");
        // The value goes to the controller through onCountChanged, and like the other forwarders
        // it needs initAlbumView to have run first.
        albumView.setVideoMinDuration(videoMinDuration);
    }

    @EdfuMRNFunction
    @EdfuMRNWorkThread
    public void transformUrl(MRNElsaAlbumView albumView, ReadableArray readableArray) {
        int size = readableArray.size();
        WritableArray array = Arguments.createArray();
        for (int i = 0; i < size; i++) {
            ReadableMap map = readableArray.getMap(i);
            String edfupath = ReactMapUtils.getString(map, "edfupath");
            try {
                // Each entry's edfupath is parsed as a Uri, and its content is copied into the
                // cache through a content resolver from Privacy, created with the app token.
                Uri uri = Uri.parse(edfupath);
                //调用privacy的copy逻辑
                String path = AlbumUtils.copyUriToCache(albumView.getContext(), uri, Privacy.createContentResolver(albumView.getContext(), ClipperConstants.APP_TOKEN));
                WritableMap resultMaps = Arguments.createMap();
                if (map != null) {
                    // The input entry's fields are carried into the result, so any extra keys the
                    // caller sent come back with localpath added.
                    resultMaps.merge(map);
                }
                resultMaps.putString("localpath", path);
                resultMaps.putString("edfupath", edfupath);
                array.pushMap(resultMaps);
            } catch (Exception e) {
                // A failing entry is logged and dropped, so pathlist can be shorter than the
                // input: with three inputs where the second fails, the list holds two maps, and
                // callers must match results by edfupath, not by position.
                ClipperLogger.logException(TAG, e);
            }
        }
        WritableMap resultMap = Arguments.createMap();
        resultMap.putArray("pathlist", array);
        // One event reports all entries after the loop has finished.
        albumView.sendEvent("onGetTransformedUrl", resultMap);
    }

    @EdfuMRNFunction
    @EdfuMRNWorkThread
    public void isSupportDecoding(MRNElsaAlbumView albumView, ReadableArray readableArray) {
        int size = readableArray.size();
        WritableArray array = Arguments.createArray();
        for (int i = 0; i < size; i++) {
            ReadableMap map = readableArray.getMap(i);
            String localpath = ReactMapUtils.getString(map, "localpath");
            // Each localpath is checked by the native decoder, and the result is paired with that
            // path so callers can match them.
            boolean isSupport = VideoJNI.isSupportDecoding(localpath);
            WritableMap resultMap = Arguments.createMap();
            resultMap.putString("localpath", localpath);
            resultMap.putBoolean("isSupportDecoding", isSupport);
            array.pushMap(resultMap);
        }
        WritableMap resultMap = Arguments.createMap();
        resultMap.putArray("result", array);
        albumView.sendEvent("onGetSupportDecodingResult", resultMap);
    }

    @Override
    public String[] getCallbackFunctions() {
        // These are the event names given to the base manager; this file sends five of them:
        // onSelectMedia, onUnselectMedia, onItemClicked, onGetTransformedUrl and
        // onGetSupportDecodingResult.
        return new String[]{"onSelectMedia", "onUnselectMedia", "onItemClicked", "onGetPreviewInfo", "onAlbumDirEmpty", "onGetTransformedUrl", "onGetSupportDecodingResult"};
    }

    @SuppressLint("ViewConstructor")
    static class MRNElsaAlbumView extends EdfuBaseMRNView implements ItemActionListener {

        public final ElsaAlbumView albumView;
        /**
         * Both albumController and albumConfig stay null until initAlbum runs.
         */
        public AlbumSelectionListener albumController;
        public AlbumConfig albumConfig;

        public MRNElsaAlbumView(@NonNull ReactContext context) {
            super(context);
            albumView = new ElsaAlbumView(context);
            // The inner view is added right away, so it is in the hierarchy even before any config
            // is applied.
            addView(albumView);
        }

        @Override
        public final void onReset() {

        }

        private void initAlbum(AlbumConfig config) {
            this.albumConfig = config;
            // The listener is registered and the config is set before applyConfig runs, and the
            // controller is read only after that.
            albumView.addItemCallback(this);
            albumView.setAlbumConfig(config);
            albumView.applyConfig();
            albumController = albumView.getAlbumController();
        }

        private void ignoreKey(String newMediaId) {
        }

        private void selectMedia2(String newMediaId) {
            albumController.onItemSelected(newMediaId);
        }

        private void unselectMedia2(String newMediaId) {
            albumController.onItemUnselected(newMediaId);
        }

        private void updateOrders2(Map<String, Integer> orders) {
            albumController.onSelectionMapChanged(orders);
        }

        public void setVideoMinDuration(int videoMinDuration) {
            albumController.onCountChanged(videoMinDuration);
        }

        @Override
        public final void onItemClick(View view, final MediaItem mediaItem, final int order) {
            // The event is built on an executor obtained from Jarvis, so the thumbnail fetch and
            // Base64 encoding do not run on the thread that delivered the click.
            Jarvis.obtainExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    // getSize is used as the orientation value, which decides below whether width
                    // and height are swapped.
                    int orientation = mediaItem.getSize();

                    WritableMap resultMap = Arguments.createMap();
                    resultMap.putString("key", mediaItem.getMediaId());
                    resultMap.putString("mediaType", mediaItem.getMediaType().getDisc());
                    resultMap.putString("url", mediaItem.getUri());
                    resultMap.putInt("duration", mediaItem.getDuration());
                    // selected is always true in this event, and order is the value passed to the
                    // click callback.
                    resultMap.putBoolean("selected", true);
                    resultMap.putInt("order", order);
                    resultMap.putInt("orientation", orientation);
                    // Width and height are swapped unless orientation is 0
                    resultMap.putInt("width", orientation == 0 ? mediaItem.getWidth() : mediaItem.getHeight());
                    resultMap.putInt("height", orientation == 0 ? mediaItem.getHeight() : mediaItem.getWidth());

                    // A thumbnail is added only when the config asks for one, at the configured
                    // width.
                    if (albumConfig.needThumbnail) {
                        Bitmap bitmap = mediaItem.getThumbnail(albumConfig.thumbnailWidth);
                        resultMap.putString("thumbnail", ImageUtils2.encodeBitmapToBase64(bitmap));
                        if (bitmap != null) {
                            // The bitmap is recycled once it has been encoded, because only the
                            // Base64 string is sent to JS.
                            bitmap.recycle();
                        }
                    }
                    sendEvent("onSelectMedia", resultMap);
                }
            });

        }

        @Override
        public final void onItemLongClick(View view, MediaItem mediaItem, int position) {
            WritableMap resultMap = Arguments.createMap();
            resultMap.putString("key", mediaItem.getMediaId());
            // A long press sends onUnselectMedia carrying only the item key.
            sendEvent("onUnselectMedia", resultMap);
        }

        @Override
        public final void onItemSelected(MediaItem mediaItem) {
            // onItemSelected sends onItemClicked with an empty map, so JS learns only that the
            // event happened.
            sendEvent("onItemClicked", Arguments.createMap());
        }
    }
}
