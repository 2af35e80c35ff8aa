/*
 * Exposes PullRefreshHeaderLoadingView to React Native under a fixed component name and passes JS
 * props on to each view it creates. The tip-visibility prop goes straight through. The two image
 * props arrive as maps and are unpacked into a uri and a sceneToken before reaching the view.
 */
package com.meituan.android.mrn.component.pullrefresh;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.paladin.Paladin;

@ReactModule(name = PullRefreshHeaderLoadingViewManager.REACT_CLASS)
public class PullRefreshHeaderLoadingViewManager extends SimpleViewManager<PullRefreshHeaderLoadingView> {
    /**
     * getName returns this value, so it must match the component name the JS side asks for.
     */
    public static final String REACT_CLASS = "MRNPullRefreshHeaderLoadingView";

    static {
        Paladin.record(8591279490955463625L);
    }
    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    public PullRefreshHeaderLoadingView createViewInstance(@NonNull final ThemedReactContext reactContext) {
        return new PullRefreshHeaderLoadingView(reactContext);
    }


    /**
     * When JS omits or clears this prop, React Native passes the default true, so the tip is
     * shown.
     */
    @ReactProp(name = "tipVisible", defaultBoolean = true)
    public void setTipVisible(final PullRefreshHeaderLoadingView headerView, final Boolean tipVisible) {
        headerView.setTipVisible(tipVisible);
    }


    @ReactProp(name = "idleImgSource")
    public void setPullStartImageDrawable(final PullRefreshHeaderLoadingView headerView, final ReadableMap readableMap) {
        // A null map, as when the prop is removed, returns early and leaves the view's current
        // idle image in place.
        if (null == readableMap) {
            return;
        }
        // Missing keys fall back to empty strings, so {uri: "a.png"} yields uri "a.png" and token
        // "".
        String uri = "";
        if (readableMap.hasKey("uri")) {
            uri = readableMap.getString("uri");
        }
        String token = "";
        if (readableMap.hasKey("sceneToken")) {
            token = readableMap.getString("sceneToken");
        }
        headerView.setPullStartImageDrawable(uri, token);
    }

    @ReactProp(name = "loadingImgSource")
    public void setPullRefreshingImageDrawable(final PullRefreshHeaderLoadingView headerView, final ReadableMap readableMap) {
        // Unpacks the map the same way as the idle image, but sets the image shown while
        // refreshing.
        if (null == readableMap) {
            return;
        }
        String uri = "";
        if (readableMap.hasKey("uri")) {
            uri = readableMap.getString("uri");
        }
        String token = "";
        if (readableMap.hasKey("sceneToken")) {
            token = readableMap.getString("sceneToken");
        }
        headerView.setPullRefreshingImageDrawable(uri, token);
    }
}
