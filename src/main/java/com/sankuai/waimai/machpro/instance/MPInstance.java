/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.instance;

import android.content.Context;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.machpro.ListenerFactory;
import com.sankuai.waimai.machpro.MPRenderListener;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.component.MPComponent;
import com.sankuai.waimai.machpro.container.SubBundleLoader;
import com.sankuai.waimai.machpro.monitor.LoadMonitor;
import com.sankuai.waimai.machpro.monitor.MPMetricsRecord;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One running page of the engine; keeps the hooks that modules add to it. */
public class MPInstance {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<MPInstanceHooks> hooks = new ArrayList<>();

    private final String bundleAssetsDir;

    /** The name of the bundle this page runs; set by the container that loads it. */
    public String bundleName;

    /** The Android context of the page; null for an instance made without one. */
    private Context context;
    public MPMetricsRecord metricsRecord;
    /** Fetches the sub-bundles the page asks for; set by the page's host. */
    public SubBundleLoader.Adapter subBundleLoadAdapter;
    /** Load steps of this page, under its bundle name. */
    public final LoadMonitor loadTracker = new LoadMonitor();
    public MachMap performanceData;
    /** The view the page's views go into. */
    public FrameLayout containerView;
    /** Receives the log lines of the page's script. */
    public ListenerFactory jsLogListener;
    public boolean runOnJsThread;
    /** The page's state as last updated (e.g. isPageVisible, isAppInBackground). */
    public final MachMap pageState = new MachMap();
    /** The main bundle rendered last, the data it was given, and its sub-bundles by name. */
    public CacheData mainBundle;
    public MachMap renderData;
    public final Map<String, CacheData> subBundles = new HashMap<>();
    /** The devtools server ("host:port") this page was told to connect to. */
    public String devtoolsAddress;
    private MPRenderListener renderListener;
    private boolean destroyed;

    public MPInstance(String bundleAssetsDir) {
        this.bundleAssetsDir = bundleAssetsDir;
    }

    public MPInstance(Context context) {
        this.bundleAssetsDir = null;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setRenderListener(MPRenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public MPRenderListener getRenderListener() {
        return renderListener;
    }

    public void updatePageState(MachMap state) {
        if (state != null) {
            pageState.putAll(state);
        }
    }

    /**
     * Takes the main bundle and its data. No script runs in the stand-in, so nothing is drawn
     * into containerView; the bundle is kept for the page's later calls.
     */
    public void render(CacheData bundle, MachMap data) {
        if (destroyed || bundle == null) {
            return;
        }
        mainBundle = bundle;
        renderData = data;
        if (bundle.name != null) {
            bundleName = bundle.name;
        }
        loadTracker.mark("render");
        MachProLogger.info("render " + bundleName);
    }

    public void addSubBundle(CacheData subBundle) {
        if (subBundle != null) {
            subBundles.put(subBundle.name, subBundle);
        }
    }

    /** Hands an event to the page's script; none runs in the stand-in, so it is only logged. */
    public void dispatchEvent(String event, MachMap params) {
        MachProLogger.log("dispatchEvent " + event + " " + params);
    }

    public void connectDevtools(String address) {
        devtoolsAddress = address;
        MachProLogger.info("devtools " + address);
    }

    /** Ends the page: listeners and hooks are dropped and later renders are ignored. */
    public void destroy() {
        destroyed = true;
        renderListener = null;
        jsLogListener = null;
        subBundleLoadAdapter = null;
        hooks.clear();
        if (containerView != null) {
            containerView.removeAllViews();
        }
    }

    public void addHook(MPInstanceHooks hook) {
        if (hook != null && !hooks.contains(hook)) {
            hooks.add(hook);
        }
    }

    /** The component with that native id; the stand-in builds no component tree, so none is found. */
    public MPComponent getComponentByNativeID(String nativeId) {
        return null;
    }

    /** The component whose template id is that; the stand-in builds no component tree, so none is found. */
    public MPComponent findComponentById(String id) {
        return null;
    }

    public String getBundleAssetsDir() {
        return bundleAssetsDir;
    }
}
