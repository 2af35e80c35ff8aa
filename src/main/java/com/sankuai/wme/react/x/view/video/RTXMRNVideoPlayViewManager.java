package com.sankuai.wme.react.x.view.video;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.VideoView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Backs the "RTXVideoPlayView" component: a video view that plays the URL given as its "url" prop.
 */
public class RTXMRNVideoPlayViewManager extends SimpleViewManager<VideoView> {

    @Override
    public String getName() {
        return "RTXVideoPlayView";
    }

    @Override
    public VideoView createViewInstance(ThemedReactContext reactContext) {
        return new VideoView(reactContext);
    }

    /** A new URL replaces the playing one; an empty URL stops playback. */
    @ReactProp(name = "url")
    public void setUrl(VideoView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.stopPlayback();
            return;
        }
        view.setVideoURI(Uri.parse(url));
        view.start();
    }
}
