package com.meituan.android.mrn.component.video;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

/**
 * React Native manager of MRNMTVodVideoPlayerView: its props, the VideoCommands JS sends, and the
 * MRNVideoPlayerEventType events the view reports.
 */
public class MRNMTVodVideoPlayerViewManager extends ViewGroupManager<MRNMTVodVideoPlayerView>
        implements VideoCommands.VideoCommandHandler<MRNMTVodVideoPlayerView> {

    public static final String REACT_CLASS = "MRNVideoPlayerView";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    public MRNMTVodVideoPlayerView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new MRNMTVodVideoPlayerView(reactContext);
    }

    @ReactProp(name = "src")
    public void setSrc(MRNMTVodVideoPlayerView view, @Nullable String src) {
        view.setVideoUrl(src, false);
    }

    @ReactProp(name = "repeat")
    public void setRepeat(MRNMTVodVideoPlayerView view, boolean repeat) {
        view.setRepeat(repeat);
    }

    @ReactProp(name = "displayMode", defaultInt = 1)
    public void setDisplayMode(MRNMTVodVideoPlayerView view, int displayMode) {
        view.setDisplayMode(displayMode);
    }

    @ReactProp(name = "volume", defaultFloat = -1f)
    public void setVolume(MRNMTVodVideoPlayerView view, float volume) {
        view.setVolume(volume);
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // one direct event per MRNVideoPlayerEventType, whose JS handler prop has the same name
        MapBuilder.Builder builder = MapBuilder.builder();
        for (MRNVideoPlayerEventType type : MRNVideoPlayerEventType.values()) {
            builder.put(type.getJSEventName(), MapBuilder.of("registrationName", type.getJSEventName()));
        }
        return builder.build();
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return VideoCommands.getCommandIds();
    }

    @Override
    public void receiveCommand(@NonNull MRNMTVodVideoPlayerView view, int commandId, @Nullable ReadableArray args) {
        VideoCommands.dispatchCommand(this, view, commandId, args);
    }

    @Override
    public void prepare(MRNMTVodVideoPlayerView videoView) {
        videoView.prepare();
    }

    @Override
    public void start(MRNMTVodVideoPlayerView videoView) {
        videoView.play();
    }

    @Override
    public void pause(MRNMTVodVideoPlayerView videoView) {
        videoView.pause();
    }

    @Override
    public void release(MRNMTVodVideoPlayerView videoView) {
        videoView.stop();
    }

    @Override
    public void reset(MRNMTVodVideoPlayerView videoView) {
        videoView.stop();
    }

    @Override
    public void seekTo(MRNMTVodVideoPlayerView videoView, VideoCommands.SeekArg arg) {
        if (videoView.player != null) {
            videoView.player.seekTo(arg.position);
        }
    }

    @Override
    public void setVolume(MRNMTVodVideoPlayerView videoView, VideoCommands.VolumeArg arg) {
        videoView.setVolume(arg.volume);
    }
}
