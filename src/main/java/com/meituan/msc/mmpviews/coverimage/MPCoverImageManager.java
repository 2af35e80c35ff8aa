/*
 * Serves cover-image elements by creating MPCoverImageView instances and pairing them with
 * MPImageShadowNode. It copies incoming props (src, placeholder, webp, referrerPolicy, markerId)
 * onto the view. Image paths go through resolveSource, which reads the app id from the
 * MSCContext's react context to turn relative paths into package file URLs. The constructor
 * prepares the image loader and stores the file module that every new view receives. Dropping a
 * view runs the parent cleanup first and then releases the view on the main thread.
 */
package com.meituan.msc.mmpviews.coverimage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.picassohelper.PicassoDioInitializer;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.jse.common.Callback2;
import com.meituan.msc.jse.module.annotations.ReactModule;
import com.meituan.msc.lib.interfaces.IFileModule;
import com.meituan.msc.mmpviews.image.CompatMRNScene;
import com.meituan.msc.mmpviews.image.MPImageShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;

import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

@ReactModule(name = MPCoverImageManager.REACT_CLASS_NAME)
public class MPCoverImageManager extends MPShellDelegateViewManager {

    static {
        Paladin.record(5356565501065037381L);
    }

    @VisibleForTesting
    public static final String REACT_CLASS_NAME = "MSCCoverImageView";
    public static final String COVER_IMAGE_TYPE = "cover-image";
    public static final String LOG_TAG = "MPCoverImageManager";

    public static final String ORIGIN_POLICY = "origin";
    public static final String NO_REFERRER_POLICY = "no-referrer";
    public static final Pattern SCHEME_PATTERN = Pattern.compile("^[\\w]+://");
    /**
     * The group captures the base64 payload, but resolveSource only calls find(), which is
     * unanchored, so a data URI anywhere in the string counts.
     */
    public static final Pattern BASE64_DATA_PATTERN = Pattern.compile("data:image/[\\*a-z]+;base64,([a-zA-Z0-9\\+/=]+)");

    /**
     * Handed to each view at creation, so views only see the module passed to the constructor.
     */
    public IFileModule fileModule;

    @Override
    @NonNull
    public final View createViewInstance(@NonNull MSCContext mscContext) {
        MPCoverImageView coverView;
        coverView = createCoverImageView(mscContext);
        return coverView;
    }

    @Override
    public final void onDropViewInstance(View view) {
        MPCoverImageView coverView = (MPCoverImageView) view;
        releaseViewInstance(coverView);
    }

    @Override
    public final ShadowNode createShadowNodeInstance() {
        return newShadowNode();
    }

    public MPCoverImageManager(Context context, IFileModule fileModule) {
        // Runs before any view can exist, so image loading is ready when the first src arrives.
        PicassoDioInitializer.init(context);
        this.fileModule = fileModule;
    }

    @Override
    public final Class<MPImageShadowNode> getShadowNodeClass() {
        // Must name the same class that createShadowNodeInstance builds.
        return MPImageShadowNode.class;
    }

    private MPImageShadowNode newShadowNode() {
        return new MPImageShadowNode();
    }

    @NonNull
    private MPCoverImageView createCoverImageView(@NonNull MSCContext mscContext) {
        MPCoverImageView coverView = new MPCoverImageView(mscContext);
        coverView.setFileModule(fileModule);
        return coverView;
    }

    @ReactProp(name = "webp")
    public void setTransformToWebp(MPCoverImageView view, @Nullable Dynamic boolV) {
        // A null prop leaves the view's previous webp setting unchanged.
        if (boolV == null) {
            return;
        }
        view.setTransformToWebp(MSCViewUtil.toBoolean(boolV));
    }

    @ReactProp(name = "src")
    public void setSource(MPCoverImageView view, @Nullable String source) {
        // Unlike placeholder, a null or empty src is passed through to the view unchanged.
        view.setSource(resolveSource(view.getContext(), source));
    }

    @ReactProp(name = "placeholder")
    public void setPlaceHolder(MPCoverImageView view, String placeholder) {
        // An empty placeholder is ignored, so any earlier placeholder stays on the view.
        if (!TextUtils.isEmpty(placeholder)) {
            view.setPlaceHolder(resolveSource(view.getContext(), placeholder));
        }
    }

    @ReactProp(name = "referrerPolicy")
    public void setReferrerPolicy(MPCoverImageView view, String referrerPolicy) {
        // Only "origin" has an effect; any other value, including "no-referrer", sets no headers
        // and leaves earlier headers in place.
        if (TextUtils.equals(referrerPolicy, ORIGIN_POLICY)) {
            MSCWritableMap headers = new MSCWritableMap();
            ReactApplicationContext reactCtx = getReactContext(view.getContext());
            if (reactCtx != null) {
                String appId = reactCtx.getRuntimeDelegate().getAppId();
                String appVersion = reactCtx.getRuntimeDelegate().getAppVersion();
                // Both values are required; if either is empty, no Referer is sent and nothing is
                // logged.
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
                    // A fixed page-frame URL keyed by app id and version, for example id "abc"
                    // with version "1.0" gives ".../abc/1.0/page-frame.html".
                    String referer = "https://servicewechat.com/" + appId + "/" + appVersion + "/page-frame.html";
                    headers.putString("Referer", referer);
                    view.setHeaders(headers);
                    ReporterLogger.info(LOG_TAG, "setReferrerPolicy referer:" + referer);
                }
            }
        }
    }

    @ReactProp(name = "markerId")
    public void setMarkerId(final MPCoverImageView view, String markerId) {
        // With the callout config off, the marker id is dropped and the view keeps its old value.
        if (MSCRenderConfig.getEnableCoverViewCallout()) {
            view.setMarkerId(markerId);
        }
    }

    private void releaseViewInstance(MPCoverImageView view) {
        // Parent cleanup runs synchronously on the calling thread, while view.release may run
        // later when it is posted.
        super.onDropViewInstance(view);
        // the view must be released on the main thread
        if (UiThreadUtil.isOnUiThread()) {
            view.release();
        } else {
            // Posting defers release until the main looper reaches it, after this method has
            // returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.release();
                }
            });
        }
    }

    // Relative paths are mapped to the app's package files; URLs with a scheme and inline image data are kept as they are.
    private String resolveSource(Context context, String source) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        // Any URL with a scheme, including a file or custom scheme, is returned as is.
        if (SCHEME_PATTERN.matcher(source).find()) {
            return source;
        }

        // With the flag on, only the "data:image/" prefix is checked, which avoids running the
        // regex over a possibly long payload.
        if (MSCRenderConfig.getEnableBase64Optimize()) {
            if (source.startsWith("data:image/")) {
                return source;
            }
        } else {
            if (BASE64_DATA_PATTERN.matcher(source).find()) {
                return source;
            }
        }


        ReactApplicationContext reactCtx = getReactContext(context);
        // Without a react context the app id is unknown, so the path is returned unresolved.
        if (reactCtx == null) {
            return source;
        }

        return "mscfile://msc_" + reactCtx.getRuntimeDelegate().getAppId() + source;
    }

    private ReactApplicationContext getReactContext(Context context) {
        // Any other Context yields null, which callers treat as "no app info available".
        if (!(context instanceof MSCContext)) {
            return null;
        }

        return ((MSCContext) context).reactApplicationContext;
    }

    // maps the native load and error events to the bindload and binderror handlers
    @Nullable
    @Override
    public final Map getExportedCustomBubblingEventTypeConstants() {
        return Callback2.of(
                CompatMRNScene.getEventName(2), Callback2.of("registrationName", "bindload"),
                CompatMRNScene.getEventName(1), Callback2.of("registrationName", "binderror")
        );
    }

    @Override
    @NonNull
    public final String getName() {
        return REACT_CLASS_NAME;
    }
}
