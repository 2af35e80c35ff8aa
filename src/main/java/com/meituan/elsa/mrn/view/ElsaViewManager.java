/*
 * Provides the React Native view manager for effect-rendering views. Each view it creates gets its
 * own EffectRenderer, kept in mRenderResource and keyed by the view. JS commands arrive through
 * receiveCommand and ViewCommands and reach the handler methods here. elsaConfig initializes the
 * view and the shared EffectResourceManager, and loadElsaResource then starts downloads whose
 * results come back through resourceCallback, filling the view's effectItems and segmentation
 * model. An input image is loaded into a BitmapLoadTarget, turned into a four-byte-per-pixel
 * buffer and given to the renderer; startRender or a surface change applies the first effect item
 * and starts rendering. Outcomes reach JS as ElsaEventType events, and destroy tears down the
 * resource manager singleton once no views remain.
 */
package com.meituan.elsa.mrn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dianping.nvnetwork.NVGlobal;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaInitConfig;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.effect.ElsaImageBuffer;
import com.meituan.elsa.bean.effect.ElsaModel;
import com.meituan.elsa.constants.EffectType;
import com.meituan.elsa.effect.constants.ElsaErrorCode;
import com.meituan.elsa.effect.glview.EffectGLView;
import com.meituan.elsa.effect.render.EffectRenderer;
import com.meituan.elsa.effect.render.RenderFactory;
import com.meituan.elsa.effect.resource.EffectItem;
import com.meituan.elsa.effect.resource.EffectResourceManager;
import com.meituan.elsa.effect.resource.EffectResultListener;
import com.meituan.elsa.netservice.EdfuEffectService;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.statistics.MetricReporter;
import com.meituan.elsa.utils.ResourceHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The module name literal must stay equal to REACT_CLASS, which getName returns, since both
 * identify the same native component to JS.
 */
@ReactModule(name = "ElsaMRNRenderEffectView")
public class ElsaViewManager extends SimpleViewManager<ElsaMRNRenderEffectView>
        implements ViewCommands.CommandHandler<ElsaMRNRenderEffectView>{

    public static final String REACT_CLASS = "ElsaMRNRenderEffectView";
    public static final String TAG = ElsaViewManager.class.getSimpleName();

    /**
     * Context from the most recent createViewInstance call, shared by all views and used for the
     * resource manager singleton and image loading; every new view overwrites it.
     */
    public Context mContext;
    /**
     * Builder and config from the latest elsaConfig call, held in fields shared across views, so a
     * later call on another view replaces them.
     */
    public ElsaInitConfig.InitConfigBuilder builder;
    public ElsaInitConfig initConfig;
    /**
     * One renderer per live view: createViewInstance adds entries and destroy removes them, and an
     * empty map triggers the global teardown in destroy. A lookup for a view that was never
     * created here, or is already destroyed, returns null, which makes the render methods no-ops.
     */
    public Map<EffectGLView, EffectRenderer> mRenderResource = new HashMap<>();

    static {
        Paladin.record(6971938581662645517L);
    }

    public ElsaViewManager(){}

    /**
     * Callback each view receives through setOnSurfaceChange; both createViewInstance overloads
     * install one that applies the view's first effect item and starts rendering.
     */
    public interface SurfaceChangeListener {
        void onSurfaceChange(ElsaMRNRenderEffectView elsaView);
    }

    @Override
    @Nonnull
    public ElsaMRNRenderEffectView createViewInstance(@Nonnull ThemedReactContext reactContext) {
        ElsaLogger.debug(REACT_CLASS, "createViewInstance");
        mContext = reactContext;
        final ElsaMRNRenderEffectView elsaView = new ElsaMRNRenderEffectView(mContext);
        elsaView.setReactContext(reactContext);
        // Each view gets its own renderer bound to it as its GL view. It is registered before the
        // listener so the lookup in onSurfaceChange can find it.
        EffectRenderer effectRenderer = RenderFactory.createEffectRenderer(mContext);
        effectRenderer.setGLView(elsaView);
        mRenderResource.put(elsaView, effectRenderer);
        elsaView.setOnSurfaceChange(new SurfaceChangeListener() {
            @Override
            public void onSurfaceChange(ElsaMRNRenderEffectView elsaView) {
                // With no effect items yet, nothing is rendered; startRender can apply the effect
                // once the items have arrived.
                if (elsaView.effectItems.size() <1) {
                    return;
                }
                // effectItems is iterated in HashMap order, so when there are several items the
                // one applied is not chosen by insertion order; only one effect is used.
                EffectItem effectItem = elsaView.effectItems.entrySet().iterator().next().getValue();

                EffectRenderer renderer = mRenderResource.get(elsaView);
                if (renderer != null) {
                    // todo 配置效果
                    ElsaEffectInfo elsaEffectInfo = new ElsaEffectInfo();
                    elsaEffectInfo.resourcePath = effectItem.localResourcePath;
                    elsaEffectInfo.shaderId = effectItem.filterId;
                    ElsaLogger.info(REACT_CLASS, "addEffect smoke: " + elsaEffectInfo.resourcePath);
                    renderer.addEffect(elsaEffectInfo);
                    renderer.startRendering();
                }
            }
        });
        return elsaView;
    }


    /**
     * Variant taking a plain Context: it builds the same view, renderer and surface listener but
     * never calls setReactContext on the view.
     */
    public ElsaMRNRenderEffectView createViewInstance(Context context) {
        mContext = context;
        final ElsaMRNRenderEffectView elsaView = new ElsaMRNRenderEffectView(mContext);
        EffectRenderer effectRenderer = RenderFactory.createEffectRenderer(mContext);
        effectRenderer.setGLView(elsaView);
        mRenderResource.put(elsaView, effectRenderer);
        elsaView.setOnSurfaceChange(new SurfaceChangeListener() {
            @Override
            public void onSurfaceChange(ElsaMRNRenderEffectView elsaView) {
                if (elsaView.effectItems.size() <1) {
                    return;
                }
                // todo 目前只支持单个效果
                EffectItem effectItem = elsaView.effectItems.entrySet().iterator().next().getValue();

                EffectRenderer renderer = mRenderResource.get(elsaView);
                if (renderer != null) {
                    // todo 配置效果
                    ElsaEffectInfo elsaEffectInfo = new ElsaEffectInfo();
                    elsaEffectInfo.resourcePath = effectItem.localResourcePath;
                    elsaEffectInfo.shaderId = effectItem.filterId;
                    ElsaLogger.info(REACT_CLASS, "addEffect smoke: " + elsaEffectInfo.resourcePath);
                    renderer.addEffect(elsaEffectInfo);
                    renderer.startRendering();
                }
            }
        });
        return elsaView;
    }

    @Override
    @Nonnull
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Initializes the view and the resource manager singleton with a config built by the caller
     * rather than from JS; a null view makes it a no-op.
     */
    public void setMedicalConfig(final ElsaMRNRenderEffectView view, ElsaInitConfig config){
        if (view != null) {
            view.init(config);
            EffectResourceManager.getInstance(mContext).init(view, config);
        }
    }

    @Override
    public void elsaConfig(final ElsaMRNRenderEffectView view, final ReadableMap config)
    {
        ElsaLogger.debug(REACT_CLASS, "setElsaConfig");
        if (view != null) {
            // A fresh builder per call means keys absent from the JS map fall back to the
            // builder's defaults, not to earlier values. Example: {id: "a"} followed by {isDebug:
            // true} leaves businessId at its default on the second build.
            builder = new ElsaInitConfig.InitConfigBuilder();
            if (config.hasKey("id")) {
                ElsaLogger.debug(REACT_CLASS, "id: " + config.getString("id"));
                builder.businessId = config.getString("id");
            }
            if (config.hasKey("isDebug")) {
                ElsaLogger.debug(REACT_CLASS, "isDebug: " + config.getBoolean("isDebug"));
                builder.isDebug = config.getBoolean("isDebug");
            }
            ElsaLogger.debug(REACT_CLASS, "appId: " + NVGlobal.appId());
            // appId always comes from NVGlobal and cannot be set from JS.
            builder.appId = NVGlobal.appId();
            initConfig = builder.build();
            // The view and the shared EffectResourceManager get the same config; loadElsaResource
            // later works through that same manager instance.
            view.init(initConfig);
            EffectResourceManager.getInstance(mContext).init(view, initConfig);
        }
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return ViewCommands.getCommandMap();
    }

    /** rn调用load 加载算法后的结果监听*/
    public EffectResultListener resourceCallback = new EffectResultListener() {
        @Override
        public final void onDownloadResult(boolean isSuccess, String ddBundleName, String resourcePath, EffectGLView nvgLView) {
            if (isSuccess) {
                ElsaLogger.debug(REACT_CLASS, "onResourceLoadedResult success " + ddBundleName);
                // 桌食算法
                if ("edfu_mbeauty_dishseg_edfu".equals(ddBundleName)) {
                    ElsaModel model = new ElsaModel();
                    model.modelPath = resourcePath;
                    model.modelType = ElsaModel.ModelType.DISHES_SEGMENTATION_MODEL.ordinal();
                    if (nvgLView != null) {
                        int ret = nvgLView.setModel(model);
                        ElsaLogger.info(REACT_CLASS, "setModel ret: " + ret);
                    }
                    nvgLView.renderPending = true;
                } else {
                    // Locks the view while walking its effect items. Each item whose ddBundleName
                    // matches gets the downloaded path, so several items sharing one bundle all
                    // update.
                    synchronized (nvgLView) {
                        for (Map.Entry<String, EffectItem> item: nvgLView.effectItems.entrySet()) {
                            EffectItem effectInfo = item.getValue();
                            if (ddBundleName.equals(effectInfo.ddBundleName)) {
                                effectInfo.updateLocalResource(resourcePath);
                            }
                        }
                    }
                    nvgLView.released = true;
                }
                // The success event needs both flags, so it fires only after the segmentation
                // model and at least one effect bundle have loaded, in either order. Example: the
                // model first gives renderPending true and released false, so no event is sent;
                // the next effect bundle sets released and the event goes out.
                if (nvgLView.renderPending && nvgLView.released && nvgLView instanceof ElsaMRNRenderEffectView) {
                    ElsaLogger.debug(REACT_CLASS, "onResourceLoadSuccess callback");
                    ((ElsaMRNRenderEffectView) nvgLView).sendEvent(ElsaEventType.onResourceLoadSuccess, null);
                }
            } else {
                ElsaLogger.debug(REACT_CLASS, "onResourceLoadedResult failed " + ddBundleName);
                // A failure of any bundle sends onResourceLoadFail at once; no retry happens here.
                if (nvgLView instanceof ElsaMRNRenderEffectView) {
                    ElsaLogger.debug(REACT_CLASS, "onResourceLoadFail callback");
                    ((ElsaMRNRenderEffectView) nvgLView).sendEvent(ElsaEventType.onResourceLoadFail, null);
                }
            }
        }

        @Override
        public final void onSecondaryAbilityResult(int retCode, String primaryAbilityName, String secondaryAbilityName, HashMap<String, EffectItem> effectItems, EffectGLView nvgLView) {
            ElsaLogger.info(REACT_CLASS, " onRequestSecondaryAbility:" + effectItems.size());
            // Non-success codes are dropped without sending any event to JS.
            if (retCode == ElsaErrorCode.ELSA_ERROR_SUCCESS.getCode()) {
                // Items are merged into the view's map before downloads start, replacing entries
                // with equal keys, so onDownloadResult can match them by bundle name.
                nvgLView.effectItems.putAll(effectItems);
                // The set removes duplicate bundle names so each bundle downloads once. Example:
                // three items, two sharing bundle A and one using B, trigger two downloads.
                Set<String> ddBundles = new HashSet<>();
                for (Map.Entry<String, EffectItem> item: effectItems.entrySet()) {
                    ddBundles.add(item.getValue().getDdBundleName());
                }
                for (String ddBundle: ddBundles) {
                    // Download all the resources needed by the secondaryAbility. One secondaryAbility may correspond to multiple downloaded resources.
                    EffectResourceManager.getInstance(mContext).downloadResource2(nvgLView, ddBundle);
                }
            }
        }

        @Override
        public final void onPrimaryAbilityResult(int retCode, String version, String primaryAbilityName) {

        }
    };


    @Override
    public void loadElsaResource(final ElsaMRNRenderEffectView view) {
        ElsaLogger.debug(REACT_CLASS, "loadElsaResource");

        // The listener is set on the singleton before the two requests below so their results
        // arrive in resourceCallback.
        EffectResourceManager.getInstance(mContext).mResultListener = resourceCallback;

        // Downloads the dish segmentation bundle directly, then requests the animate-effect
        // secondary abilities, whose bundles onSecondaryAbilityResult downloads.
        EffectResourceManager.getInstance(mContext).downloadResource2(view, "edfu_mbeauty_dishseg_edfu");
        EffectResourceManager.getInstance(mContext).requestSecondaryAbility2(view, EffectType.AnimateEffect.getName());
    }

    @Override
    public void setImagePath(final ElsaMRNRenderEffectView view, String imagePath) {
        // Paths and URLs both go through setInputImage in the same way.
        ElsaLogger.debug(REACT_CLASS, "setImagePath");
        setInputImage(view, imagePath);
    }

    @Override
    public void setImageURL(final ElsaMRNRenderEffectView view, String imageURL) {
        ElsaLogger.debug(REACT_CLASS, "setImageURL");
        setInputImage(view, imageURL);
    }

    @Override
    public void startRender(ElsaMRNRenderEffectView view) {
        ElsaLogger.debug(REACT_CLASS, "startRender");
        // Same steps as the surface-change listener: nothing happens until effect items exist, and
        // only the first item in HashMap order is applied.
        if (view.effectItems.size() <1) {
            return;
        }
        // todo 目前只支持单个效果
        EffectItem effectItem = view.effectItems.entrySet().iterator().next().getValue();

        EffectRenderer renderer = mRenderResource.get(view);
        if (renderer != null) {
            ElsaEffectInfo elsaEffectInfo = new ElsaEffectInfo();
            elsaEffectInfo.resourcePath = effectItem.localResourcePath;
            elsaEffectInfo.shaderId = effectItem.filterId;
            ElsaLogger.info(REACT_CLASS, "addEffect smoke: " + elsaEffectInfo.resourcePath);
            renderer.addEffect(elsaEffectInfo);
            renderer.startRendering();
        }
    }

    @Override
    public void stopRender(ElsaMRNRenderEffectView view) {
        ElsaLogger.debug(REACT_CLASS, "stopRender");
        EffectRenderer renderer = mRenderResource.get(view);
        if (renderer != null) {
            // Rendering stops first, then an ElsaEffectInfo with all fields left at their defaults
            // is passed to addEffect; the log shows that default resourcePath.
            renderer.stopRendering();
            ElsaEffectInfo elsaEffectInfo = new ElsaEffectInfo();
            ElsaLogger.info(REACT_CLASS, "addEffect none: " + elsaEffectInfo.resourcePath);
            renderer.addEffect(elsaEffectInfo);
        }
    }

    @Override
    public void destroy(ElsaMRNRenderEffectView view) {
        ElsaLogger.debug(REACT_CLASS, "destroy");
        EffectRenderer renderer = mRenderResource.get(view);
        if (renderer != null) {
            // The renderer is released before its map entry is removed; a view with no entry goes
            // straight to the empty check.
            renderer.release();
            mRenderResource.remove(view);
        }
        // Teardown runs when the last view is destroyed, and again on any destroy call made while
        // the map is already empty.
        if (mRenderResource.size() == 0) {
            // last view gone: drop shared resource state and destroy all effect services
            EffectResourceManager resourceManager = EffectResourceManager.getInstance(mContext);
            resourceManager.mResultListener = null;
            // ResourceHelper.loadCallback is static, and it is cleared only when the manager still
            // had a helper.
            if (resourceManager.mHelper != null) {
                ResourceHelper.loadCallback = null;
                resourceManager.mHelper = null;
            }
            // Clears the static singleton field together with the listener and helper cleared
            // above.
            EffectResourceManager.sResourceManager = null;
            // The local resourceManager reference still reaches mContext and mServiceMap after the
            // static field has been cleared.
            MetricReporter.getInstance(resourceManager.mContext).release();
            // Every effect service in the manager's map, one per GL view entry, is destroyed.
            for (Map.Entry<EffectGLView, EdfuEffectService> entry : resourceManager.mServiceMap.entrySet()) {
                entry.getValue().destroy();
            }
        }
    }

    @Override
    public void receiveCommand(@Nonnull ElsaMRNRenderEffectView root, int commandId, @Nullable ReadableArray args) {
        // Command ids from getCommandsMap are decoded by ViewCommands, which calls back into the
        // CommandHandler methods of this manager.
        ViewCommands.dispatchCommand(this, root, commandId, args);
    }


    /**
     * Receives the image load result for one view. The view is held weakly so a pending load does
     * not keep a destroyed view alive, and both callbacks return early once it is gone.
     */
    final class BitmapLoadTarget implements Target {
        public WeakReference<ElsaMRNRenderEffectView> viewRef;
        public BitmapLoadTarget(ElsaMRNRenderEffectView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public final void onPrepareLoad(Drawable placeHolderDrawable) {
            // no-op
        }

        @Override
        public final void onBitmapLoaded(Bitmap resource, Picasso.LoadedFrom from) {
            final ElsaMRNRenderEffectView elsaView = viewRef.get();
            if (elsaView == null) {
                return;
            }
            ElsaLogger.debug(REACT_CLASS, "setInputImage onResourceReady");

            // resource is Bitmap
            Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
            // 8 bit
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            // The ARGB_8888 copy is mutable and uses four bytes per pixel whatever config was
            // decoded, so a buffer sized by getByteCount holds every pixel exactly. Example: a 100
            // by 50 image gives 100 × 50 × 4 = 20,000 bytes.
            bitmap.copyPixelsToBuffer(buffer);
            byte[] imageData = buffer.array();

            ElsaImageBuffer elsaImageBuffer = new ElsaImageBuffer();
            elsaImageBuffer.width = bitmap.getWidth();
            elsaImageBuffer.stride = bitmap.getWidth();
            elsaImageBuffer.height = bitmap.getHeight();
            elsaImageBuffer.format = 0;
            // channel 4 matches the four bytes per pixel of the ARGB_8888 copy; orientation and
            // mirroring are fixed values here.
            elsaImageBuffer.channel = 4;
            elsaImageBuffer.orientation = 0; // todo 提供上游选择
            elsaImageBuffer.isMirror = false; // todo 提供上游选择
            elsaImageBuffer.data = imageData;

            // A view with no renderer, for example one destroyed before the image arrived, gets no
            // buffer and no success event.
            EffectRenderer renderer = mRenderResource.get(elsaView);
            if (renderer != null) {
                ElsaLogger.debug(REACT_CLASS, "setImageBuffer");
                // The ready listener is registered before the buffer is handed over;
                // onPicLoadSuccess is sent from that callback, not at this point.
                renderer.setImageBufferReadyListener(new EffectGLView.ImageBufferReadyListener(){

                    @Override
                    public void onImageBufferReady() {
                        ElsaLogger.debug(REACT_CLASS, "onPicLoadSuccess");
                        elsaView.sendEvent(ElsaEventType.onPicLoadSuccess, null);
                    }
                });
                renderer.setImageBuffer(elsaImageBuffer);
            }
        }

        @Override
        public final void onBitmapFailed(@Nullable Drawable errorDrawable) {
            ElsaLogger.debug(REACT_CLASS, "setInputImage onLoadFailed: ");
            ElsaMRNRenderEffectView elsaView = viewRef.get();
            if (elsaView == null) {
                return;
            }
            // Failures report onPicLoadFail only while the view is still alive.
            elsaView.sendEvent(ElsaEventType.onPicLoadFail, null);
        }
    }

    @Override
    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each ElsaEventType is registered as a direct event whose registrationName equals its JS
        // event name, so JS listens for each one under that same name.
        MapBuilder.Builder<String, Object> eventRegistry = MapBuilder.builder();
        for (ElsaEventType event : ElsaEventType.values()) {
            String jsName = event.getJSEventName();
            eventRegistry.put(jsName, MapBuilder.of("registrationName", jsName));
        }
        return eventRegistry.build();
    }

    private void setInputImage(final ElsaMRNRenderEffectView view, String imageUrl) {
        // Uses the application context rather than the React context; the outcome comes back
        // through the Target callbacks of the new BitmapLoadTarget.
        BitmapLoadTarget bitmapLoadTarget = new BitmapLoadTarget(view);
        Picasso.k(mContext.getApplicationContext())
                .d(imageUrl)
                .a(bitmapLoadTarget);
    }
}
