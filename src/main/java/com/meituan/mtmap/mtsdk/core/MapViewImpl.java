/*
 * Hosts a map inside a FrameLayout: it builds a NativeMap and a MapImpl, adds a GL drawing
 * surface, and passes lifecycle calls on to them. The constructor creates the native map, options
 * and MapImpl. onCreate then inflates the layout, reads any saved state, initializes the map and
 * adds the render surface. The view is also the NativeMap's MapObserver, so render updates,
 * map-change codes and geojson syncs arrive here and go on to the renderer, MapImpl or the
 * registered listeners. Teardown goes through realDestroyMap, which the volatile destroyed flag
 * guards, and later callbacks check that flag and return early.
 */
package com.meituan.mtmap.mtsdk.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.mtmap.mtsdk.api.MapInitializer;
import com.meituan.mtmap.mtsdk.api.MapViewOptions;
import com.meituan.mtmap.mtsdk.api.model.CameraPosition;
import com.meituan.mtmap.mtsdk.core.egl.MTGLSurfaceView;
import com.meituan.mtmap.mtsdk.core.egl.MapRender;
import com.meituan.mtmap.mtsdk.core.egl.SurfaceMapRender;
import com.meituan.mtmap.mtsdk.core.egl.TextureMapRender;
import com.meituan.mtmap.mtsdk.core.interfaces.IMap;
import com.meituan.mtmap.mtsdk.core.interfaces.IMapView;
import com.meituan.mtmap.mtsdk.core.interfaces.OnMapChangedListener;
import com.meituan.mtmap.mtsdk.core.utils.CustomLinkedBlockingQueue;
import com.meituan.mtmap.mtsdk.core.utils.LogUtil;
import com.meituan.mtmap.rendersdk.LatLng;
import com.meituan.mtmap.rendersdk.MapObserver;
import com.meituan.mtmap.rendersdk.NativeMap;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

//主要的MapView，包括生命周期和地图配置的设置
public class MapViewImpl extends FrameLayout implements MapLifecycle, IMapView, MapObserver {

    /**
     * Bundle key that onCreate reads for the detach-destroys-map flag, defaulting to true when the
     * key is absent.
     */
    private static final String KEY_DETACHED_FROM_WINDOW = "DETACHED_FROM_WINDOW";
    /**
     * Statistics channel name, used with LINGXI_CID when onCreate registers and writes the page
     * view.
     */
    private static final String LINGXI_CATEGORY = "ditu";
    private static final String LINGXI_CID = "c_ditu_fibdledl";
    private static final String RECORD_INIT_MAP_BEGIN = "record_init_map_begin";
    private static final String RECORD_INIT_MAP_END = "record_init_map_end";
    private static final String RECODE_RENDER_MAP_END = "recode_render_map_end";
    private static final String MAP_FPS = "map_fps";

    private Context context;
    private MapImpl map;

    private NativeMap nativeMap;

    private MapViewOptions mapViewOptions;
    private MapRender mapRender;

    // 地图交互变化监听器
    private CopyOnWriteArrayList<OnMapChangedListener> onMapChangedListeners;
    // 地图初始状态
    private MapMemo mapMemo;
    //是否首次加载完成
    private boolean isLoaded;
    /**
     * Set at the end of initView and used as the start time for both the loading duration and the
     * lifecycle duration reports.
     */
    private long mtmapsdkInit;
    private long mtmapsdkLoaded;
    //地图view是否准备好
    private volatile boolean mapViewSizeReady;
    //是否已销毁
    private volatile boolean destroyed;
    /**
     * When true, onDetachedFromWindow tears the map down; it can be changed through
     * setDidOnDetachedFromWindow or restored from a saved Bundle.
     */
    private boolean didOnDetachedFromWindow;
    private long postStartTime;

    /**
     * Created lazily by getBlockingQueue on first use.
     */
    private BlockingQueue<String> blockingQueue;

    protected String pageInfoKey;

    public MapViewImpl(@NonNull Context context, @Nullable MapViewOptions options, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        onMapChangedListeners = new CopyOnWriteArrayList<>();
        isLoaded = false;
        mapViewSizeReady = false;
        destroyed = false;
        // Starts true so that a view detached without any other setup still releases its native
        // map.
        didOnDetachedFromWindow = true;
        postStartTime = 0;
        initView(context, options, attrs);
    }

    /**
     * Shared by onInvalidate and onUpdate; because it starts at 0, the first logged interval
     * equals the current epoch time in milliseconds.
     */
    private long mLastRequest = 0;

    private void initView(@NonNull Context context, @Nullable MapViewOptions options, @Nullable AttributeSet attrs) {
        this.context = context;

        setBackgroundColor(Color.parseColor("#faf9f8"));

        // Runs before the NativeMap below is constructed.
        MapInitializer.initMapSDK(context);

        // Only the parent directory is created when the file is missing; the database file itself
        // is left to whatever opens this absolute path.
        final File file = com.meituan.android.cipstorage.CIPStorageCenter.requestFilePath(context, "MDMap", "md_map.db", StorageConfig.DEFAULT_CONFIG);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        //创建原生地图对象
        nativeMap = new NativeMap(getResources().getDisplayMetrics().density, getContext(), file.getAbsolutePath(), this);

        // Options passed in code take precedence; XML attributes are used only when options is
        // null.
        if (options != null) {
            mapViewOptions = options;
        } else {
            mapViewOptions = MapViewOptions.createFromAttributes(context, attrs);
        }


        // Built last, after nativeMap and mapViewOptions are set, and handed this view.
        map = new MapImpl(this);
        mtmapsdkInit = System.currentTimeMillis();
        LogUtil.report("mtmapsdk_init", null);
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        // The layout is inflated first, so the drawing surface added later at index 0 sits beneath
        // the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.mtmapsdk_mapview_internal, this);
        // mapMemo must be read before initialiseMap runs, because that method restores from it.
        if (saveInstanceState != null) {
            mapMemo = saveInstanceState.getParcelable("mtmapsdk_map_memo");
            didOnDetachedFromWindow = saveInstanceState.getBoolean(KEY_DETACHED_FROM_WINDOW, true);
        }

        // The map is configured before the drawing surface exists, so mapRender is still null
        // during initialize and restore.
        initialiseMap();
        initialiseDrawingSurface();
        setWillNotDraw(false);
        // The page key ties the later channel name, page info and page-view write to this view
        // instance.
        pageInfoKey = AppUtil.generatePageInfoKey(this);
        Statistics.setDefaultChannelName(pageInfoKey, LINGXI_CATEGORY);
        Statistics.addPageInfo(pageInfoKey, LINGXI_CID);
        Channel statisticChannel = Statistics.getChannel(LINGXI_CATEGORY);
        if (statisticChannel != null) {
            statisticChannel.writePageView(pageInfoKey, LINGXI_CID, null);
        }

        String pageName = "MD_map";
        String pageType = "mt_sdk";
        Sniffer.normal(pageName, pageType, SdkReporter.PeriodListener.EVENT_NORMAL);
    }

    private void initialiseMap() {
        setClickable(true);

        setLongClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Asks parent views not to intercept touch events, so drag and pinch sequences reach
        // onTouchEvent and the gesture handler.
        requestDisallowInterceptTouchEvent(true);

        initialize(mapViewOptions);

        // Restores only when a memo came from the saved Bundle; on a fresh start the options alone
        // define the initial state.
        if (mapMemo != null) {
            restoreInstanceState(mapMemo);
        }
    }

    @Override
    public void initialize(MapViewOptions mapViewOptions) {
        map.initialize(mapViewOptions);
    }

    private void initialiseDrawingSurface() {
        // The isTextureView option selects a TextureView-backed renderer; otherwise an
        // MTGLSurfaceView is used, and either view goes at child index 0.
        if (mapViewOptions.isTextureView()) {
            final TextureView textureView = new TextureView(getContext());
            mapRender = new TextureMapRender(this, getContext(), textureView);
            addView(textureView, 0);
        } else {
            final MTGLSurfaceView glSurfaceView = new MTGLSurfaceView(getContext());
            mapRender = new SurfaceMapRender(this, glSurfaceView);
            addView(glSurfaceView, 0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Zero or negative sizes are ignored; for example 1080x1920 sets the ready flag, calls
        // resizeView(1080, 1920) and then notifies MapImpl, and nothing here clears the flag
        // afterwards.
        if (w > 0 && h > 0) {
            mapViewSizeReady = true;
            if (nativeMap != null) {
                nativeMap.resizeView(w, h);
            }

            if (map != null) {
                map.onViewSizeReady();
            }
        }
    }

    @Override
    public void onStart() {
        if (map != null) {
            map.start();
        }
    }

    @Override
    public void onResume() {
        // mapRender is assigned in onCreate, so onResume and onPause must come after onCreate.
        mapRender.onResume();
    }

    @Override
    public void onPause() {
        mapRender.onPause();
    }

    @Override
    public void onStop() {
        if (map != null) {
            map.stop();
        }
    }

    @Override
    public void setDidOnDetachedFromWindow(boolean didOnDetachedFromWindow) {
        this.didOnDetachedFromWindow = didOnDetachedFromWindow;
    }

    @Override
    public void onDestroy() {
        realDestroyMap();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the flag has been set to false, detaching leaves the map alive and only onDestroy
        // releases it.
        if (didOnDetachedFromWindow) {
            realDestroyMap();
        }
    }

    private void realDestroyMap() {
        // Makes teardown run once even when both onDestroy and onDetachedFromWindow fire.
        if (destroyed) {
            return;
        }
        // The flag is set before any release, so onInvalidate, onUpdate, onTouchEvent and
        // onMapChange stop early while teardown is in progress.
        destroyed = true;
        mapRender.destroy();
        // MapImpl is destroyed before the NativeMap, and only when a NativeMap is still present.
        if (nativeMap != null) {
            if (map != null) {
                map.destroy();
                map = null;
            }
            nativeMap.destroy();
            nativeMap = null;
        }
        // Reports the total lifetime measured from the end of initView.
        long duration = System.currentTimeMillis() - mtmapsdkInit;
        Map<String, Object> durationMap = new HashMap<>();
        durationMap.put("duration", duration);
        LogUtil.report("mtmapsdk_lifecycle_duration", durationMap);
    }

    // mapview状态保存和恢复
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // saveInstanceState fills the mapMemo field, so the field, not a fresh object, is what
        // goes into the Bundle.
        saveInstanceState(mapMemo);

        outState.putParcelable("mtmapsdk_map_memo", mapMemo);
    }

    @Override
    public void saveInstanceState(MapMemo outMapMemo) {
        // Only a null argument triggers creation, and the new memo goes into the field; MapImpl
        // always writes into the field, not into the argument.
        if (outMapMemo == null) {
            mapMemo = new MapMemo();
        }
        map.saveInstanceState(mapMemo);
    }

    @Override
    public void restoreInstanceState(MapMemo inMapMemo) {
        map.restoreInstanceState(inMapMemo);
    }

    //实际接口实现类
    public MapImpl getMapImpl() {
        return map;
    }

    //暴露接口
    @Override
    public IMap getMap() {
        return map;
    }

    @Override
    public MapRender getMapRender() {
        return mapRender;
    }

    public void getScreenShot() {
        mapRender.captureScreenShot();
        onInvalidate();
    }

    @Override
    public BlockingQueue<String> getBlockingQueue() {
        if (blockingQueue == null) {
            blockingQueue = new LinkedBlockingQueue<>();
        }
        return blockingQueue;
    }

    @Override
    public void putToBlockingQueue(String event) {
        try {
            // Empty strings are replaced as well as null, so the queue only ever holds non-empty
            // strings.
            if (event == null || event.isEmpty()) {
                // LinkedBlockingQueue.put(null);抛出NullPointerException
                event = "empty_value";
            }
            getBlockingQueue().put(event);
        } catch (InterruptedException e) {
            e.printStackTrace();
            String pageName = "MD_map";
            String pageType = "mt_sdk";
            String title = "MapViewImpl.putToBlockingQueue() InterruptedException";
            String errorMsg = SdkReporter.formatError(e.getLocalizedMessage());
            Sniffer.smell(pageName, pageType, SdkReporter.PeriodListener.EVENT_SMELL, title, errorMsg);
        }
    }

    @Override
    public boolean isMapViewSizeReady() {
        return mapViewSizeReady;
    }

    //是否已销毁
    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    //重绘
    public void onInvalidate() {
        if (destroyed) {
            return;
        }
        // The interval is measured from the last request made by either onInvalidate or onUpdate,
        // because both update mLastRequest.
        long currentRequest = System.currentTimeMillis();
        LogUtil.report("request render interval: " + (currentRequest - mLastRequest));
        mLastRequest = currentRequest;
        //通知渲染器重绘
        if (mapRender != null) {
            mapRender.requestRender();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        // After destruction touches are not consumed, and MapImpl, which is null by then, is never
        // reached.
        return map.getGestureHandler().onTouchEvent(event);
    }

    //渲染层请求更新
    @Override
    public void onUpdate() {
        if (destroyed) {
            return;
        }
        long currentRequest = System.currentTimeMillis();
        LogUtil.report("request render interval: " + (currentRequest - mLastRequest));
        mLastRequest = currentRequest;
        //通知渲染器重绘
        if (mapRender != null) {
            mapRender.requestRender();
        }
    }

    @Override
    public void onMapChange(int rawValue) {
        LogUtil.debug("MapViewImpl.onMapChange:" + rawValue);
        // Only change code 7 counts as loaded, and isLoaded keeps the loading duration to a single
        // report per view; that report runs even after destruction.
        if (rawValue == 7) {
            if (!isLoaded) {
                mtmapsdkLoaded = System.currentTimeMillis();
                long duration = mtmapsdkLoaded - mtmapsdkInit;
                Map<String, Object> durationMap = new HashMap<>();
                durationMap.put("duration", duration);
                LogUtil.report("mtmapsdk_loading_duration", durationMap);

                isLoaded = true;
            }
        }
        // After teardown nativeMap is null, so this return keeps the camera lookup below from
        // running.
        if (destroyed) {
            return;
        }
        CameraPosition cameraPosition = CameraPosition.getFromRender(nativeMap.getCameraPosition());
        // When the render camera cannot be converted, no listener is notified for this change.
        if (cameraPosition == null) {
            return;
        }
        //存在手势焦点时，回调的中心坐标取焦点位置
        if (map.getGestureHandler() != null && map.getGestureHandler().getFocusPoint() != null) {
            LatLng latLng1 = nativeMap.getLatLng(map.getGestureHandler().getFocusPoint());
            cameraPosition = new CameraPosition(com.meituan.mtmap.mtsdk.api.model.LatLng.getFromRender(latLng1), cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
        }
        //状态变化回调给每个实现了MapChangedListener接口的类的onMapChanged方法
        for (OnMapChangedListener listener : onMapChangedListeners) {
            listener.onMapChanged(rawValue, cameraPosition);
        }
    }

    @Override
    public void onMapSyncGeojsonSource() {
        map.getAnnotationManager().onGeojsonSync();
    }

    public void addOnMapChange(OnMapChangedListener listener) {
        onMapChangedListeners.add(listener);
    }

    /**
     * A null listener is ignored, and removing a listener that was never added changes nothing.
     */
    public void removeOnMapChange(@Nullable OnMapChangedListener listener) {
        if (listener != null) {
            onMapChangedListeners.remove(listener);
        }
    }

    @Override
    public NativeMap getNativeMap() {
        return nativeMap;
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void sendMessage(Message msg) {
        // Messages are handled by MapImpl's handler, so this relies on map not yet being released.
        map.getHandler().sendMessage(msg);
    }

    @Override
    public boolean postToMainThread(CustomLinkedBlockingQueue<String> eventQueue, Runnable runnable) {
        //如果当前线程是主线程，那么直接执行；否则通过eventQueue+Handler方式等待
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread the runnable is posted to the view, and the caller then blocks
            // until eventQueue yields an item.
            boolean result = super.post(runnable);
            if (eventQueue != null) {
                // Thread.interrupted() also clears the interrupt flag, so an already interrupted
                // caller skips the wait and returns only the post result.
                if (!Thread.interrupted()) {
                    try {
                        eventQueue.take();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        String pageName = "MD_map";
                        String pageType = "mt_sdk";
                        String title = "MapViewImpl.postToMainThread() InterruptedException";
                        String errorMsg = SdkReporter.formatError(e.getLocalizedMessage());
                        Sniffer.smell(pageName, pageType, SdkReporter.PeriodListener.EVENT_SMELL, title, errorMsg);
                    }
                }
            }
            return result;
        } else {
            // On the main thread the runnable runs inline and the result is always true, and
            // eventQueue is not touched.
            runnable.run();
            return true;
        }
    }

    @Override
    public void postGLThread(Runnable runnable) {
        // Hands the runnable to the renderer's queueEvent; postMyGLThread below uses runOnGLThread
        // instead.
        getMapRender().queueEvent(runnable);
    }

    @Override
    public void postMyGLThread(Runnable runnable) {
        getMapRender().runOnGLThread(runnable);
    }

    /**
     * Exposes this view as the container for callers that only see the IMapView interface.
     */
    @Override
        public ViewGroup getViewGroup() {
            return this;
        }
}
