/*
 * Runs a Mach Pro page in a debugging playground, fetching bundles either through MachManager or
 * through one PlaygroundSocketClient per bundle name. The constructor builds the MPInstance.
 * onCreate wires views and listeners and calls loadBundle, so setMainSocketUrl and setPlayground
 * must be called before it. On the socket path, messageListener turns each incoming message into a
 * downloadBundle call, which loads through BundleLoader and either renders the main bundle or adds
 * a sub-bundle and answers the JS callback parked in subBundleLoadCallback. subBundleLoadAdapter
 * handles sub-bundle requests from JS, choosing between the manager path and the socket path from
 * getBundleUrl. Lifecycle methods turn page and app visibility into instance events and page
 * state, and onDestroy disconnects every socket.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.MachPreferences;
import com.sankuai.waimai.mach.assistant.MPDevtoolsModule;
import com.sankuai.waimai.mach.assistant.playground.machpro.manager.BundleLoader;
import com.sankuai.waimai.mach.assistant.playground.machpro.manager.LoadError;
import com.sankuai.waimai.mach.assistant.socket.SocketMessage;
import com.sankuai.waimai.mach.lifecycle.LifecycleCallback;
import com.sankuai.waimai.mach.lifecycle.LifecycleDispatcher;
import com.sankuai.waimai.mach.manager.MachManager;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.gundam.BundleLoadListener;
import com.sankuai.waimai.mach.manager_new.gundam.GundamBundleManager;
import com.sankuai.waimai.mach.manager_new.gundam.MPGundamBundleInfoExt;
import com.sankuai.waimai.machpro.ListenerFactory;
import com.sankuai.waimai.machpro.MPModuleManager;
import com.sankuai.waimai.machpro.MPRenderListener;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.bundle.MPBundleFilter;
import com.sankuai.waimai.machpro.container.MPRenderDelegate;
import com.sankuai.waimai.machpro.container.MPScene;
import com.sankuai.waimai.machpro.container.SubBundleLoader;
import com.sankuai.waimai.machpro.instance.MPInstance;
import com.sankuai.waimai.machpro.module.builtin.MPKNBModule;
import com.sankuai.waimai.machpro.monitor.MPMetricsRecord;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class MPPlaygroundRenderDelegate extends MPRenderDelegate {

    /**
     * Timeout in milliseconds passed to BundleLoader.load in downloadBundle: 10 * 1000 = 10000 ms,
     * twice the 5000 ms used for MachManager loads.
     */
    public static final int BUNDLE_LOAD_TIME_OUT = 10 * 1000;
    /**
     * When this redirect is set and PatchProxy.isSupport accepts a call, PatchProxy.accessDispatch
     * handles that call and the method body is skipped; the anonymous classes below repeat the
     * same check with their own redirect field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its host is used for the devtools connection once the main bundle renders; outside
     * playground mode loadBundle overwrites it with the URL configured for the main bundle.
     */
    public String mMainSocketUrl;
    /**
     * Set by both load paths. While it is null, subBundleLoadAdapter rejects sub-bundle requests,
     * and the re-render posted by messageListener does nothing.
     */
    public CacheData mMainBundle;
    /**
     * Holds one client per bundle name; the containsKey checks before each construction keep a
     * second connection from opening for the same name. onDestroy empties it after disconnecting.
     */
    public Map<String, PlaygroundSocketClient> socketMap = new HashMap<>();
    /**
     * JS callbacks waiting for a sub-bundle that arrives over a socket. downloadBundle removes the
     * entry on both success and failure, so each parked callback fires at most once, and a later
     * request for the same name replaces the earlier callback.
     */
    public Map<String, MPJSCallBack> subBundleLoadCallback = new HashMap<>();
    /**
     * Last zip URL announced for each sub-bundle. The presence of a key also tells messageListener
     * whether the first message for that name has already been handled.
     */
    public Map<String, String> subBundleUrl = new HashMap<>();
    public MPScene mScene;
    public String mBundleName;
    public String mBundleVersion;
    /**
     * Last zip URL announced for the main bundle; while empty, messageListener re-renders the
     * cached mMainBundle instead of downloading.
     */
    public String mainBundleZipUrl;
    public MPMetricsRecord mpMetricsRecord;
    public final BundleLoader mBundleManager;
    /**
     * Set through setPlayground; when true, loadBundle always takes the socket path with
     * mMainSocketUrl, even if no local server URL is configured.
     */
    public boolean isPlayground;
    /**
     * Handed to the instance as performanceData in the constructor, so both refer to the same map.
     */
    public MachMap mPerformanceData = new MachMap();
    /**
     * Attached to the instance in onCreate so JS log output reaches both the local logger and
     * every open socket client.
     */
    public ListenerFactory jsLogListener = new ListenerFactory() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onLog(String log) {
            // Each log line goes to MachProLogger and then to each non-null client, so every
            // connected bundle server receives the same output.
            Object[] args = {log};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "6d466f28403c77e3df7851dacde54848", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "6d466f28403c77e3df7851dacde54848");
                return;
            }
            MachProLogger.info(log);
            for (PlaygroundSocketClient it : socketMap.values()) {
                if (it != null) {
                    it.socketClient.logInfo(log);
                }
            }
        }
    };
    /**
     * Set as the instance's render listener in onCreate, before loadBundle, so errors from the
     * first render are already reported.
     */
    public MPRenderListener renderListener = new MPRenderListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onError(Throwable throwable) {
            // After the base handling, the error is logged with context built from the main and
            // sub-bundles, its message is sent to each non-null socket client, and the scene is
            // notified last.
            super.onError(throwable);
            MachProLogger.error(CssValueParser.buildErrorMessage(throwable, mMainBundle, mSubBundleMap));
            for (PlaygroundSocketClient it : socketMap.values()) {
                if (it != null) {
                    it.socketClient.logError(throwable.getMessage());
                }
            }
            mScene.onJSError(throwable);
        }
    };
    /**
     * Installed as messageCallback on every PlaygroundSocketClient this delegate creates; the
     * first argument is compared with mBundleName to tell main-bundle messages from sub-bundle
     * ones.
     */
    public MessageListener messageListener = new MessageListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onMessage(final String identifier, final SocketMessage message, final JSONObject summaryJson) {
            Object[] args = {identifier, message, summaryJson};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "35e046de8b6b4b90d69e00147308a7f5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "35e046de8b6b4b90d69e00147308a7f5");
                return;
            }
            MachProLogger.info("Mach Pro Playground-->onReceived");
            // A null message is dropped after logging, so it changes none of the stored URLs.
            if (message == null) {
                return;
            }
            // For a sub-bundle, the first message triggers a download and returns. For example,
            // the first message for sub-bundle a with URL U calls downloadBundle(a, U, true),
            // stores U and stops. A second message for a only replaces the stored URL and falls
            // through to reload the main page, so the new URL is used if the page asks for a
            // again.
            if (!TextUtils.equals(identifier, mBundleName)) {
                boolean needDownloadBundle = false;
                if (!subBundleUrl.containsKey(identifier)) {
                    downloadBundle(identifier, message.bundleUrl, true);
                    needDownloadBundle = true;
                }
                subBundleUrl.put(identifier, message.bundleUrl);
                if (needDownloadBundle) {
                    return;
                }
            } else {
                // A message for the main bundle only records its URL; the download or re-render
                // below then uses it.
                mainBundleZipUrl = message.bundleUrl;
            }
            // With no main URL yet, the cached main bundle is re-rendered with the scene's data on
            // the posted runnable; if no main bundle exists either, nothing happens.
            if (TextUtils.isEmpty(mainBundleZipUrl)) {
                CssValueParser.getMainHandler().post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (mMainBundle != null) {
                            mInstance.render(mMainBundle, mScene.getMachData());
                        }
                    }
                });
            } else {
                downloadBundle(mBundleName, mainBundleZipUrl, false);
            }
        }
    };
    /**
     * Set on the instance in the constructor, so sub-bundle requests from JS land here and follow
     * the same socket or manager choice as the main bundle.
     */
    public SubBundleLoader.Adapter subBundleLoadAdapter = new SubBundleLoader.Adapter() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void loadSubBundle(String bundleName, final MPJSCallBack jsCallBack) {
            Object[] args = {bundleName, jsCallBack};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "0ebc48ec5a48cc2d3d69a230b8e98338", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "0ebc48ec5a48cc2d3d69a230b8e98338");
            } else if (TextUtils.isEmpty(bundleName) || mMainBundle == null) {
                if (jsCallBack != null) {
                    MachMap callbackData = new MachMap();
                    callbackData.put("errorMsg", "bundleName为空");
                    jsCallBack.invoke(callbackData);
                }
            } else {
                String bundleUrl = getBundleUrl(bundleName);
                if (TextUtils.isEmpty(bundleUrl)) {
                    // Manager path with a 5000 ms timeout. On success the bundle is added to the
                    // instance, the callback gets null (the same success signal downloadBundle
                    // uses), and the bundle is stored by its encoding before the scene is told. On
                    // failure the callback gets the exception's description.
                    MachManager.getInstance().loadSubBundle(bundleName, 5000, new MachManager.LoadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(@NonNull CacheData cacheData) {
                            if (mInstance != null) {
                                mInstance.addSubBundle(cacheData);
                            }
                            if (jsCallBack != null) {
                                jsCallBack.invoke(null);
                            }
                            if (mSubBundleMap == null) {
                                mSubBundleMap = new HashMap<>();
                            }
                            mSubBundleMap.put(cacheData.encoding, cacheData);
                            mScene.onSubBundleLoadSuccess(cacheData);
                        }

                        @Override
                        public final void onFailure(@NonNull CacheException exception) {
                            if (jsCallBack != null) {
                                MachMap callbackData2 = new MachMap();
                                callbackData2.put("errorMsg", exception.getErrorDesc());
                                jsCallBack.invoke(callbackData2);
                            }
                        }
                    }, mMainBundle, false);
                    return;
                }
                // Socket path: if a URL for this name was already announced, it is downloaded
                // directly; otherwise a client is opened to the configured URL, unless one exists,
                // and the load waits for its first message.
                String bundleUrl2 = subBundleUrl.get(bundleName);
                if (!TextUtils.isEmpty(bundleUrl2)) {
                    downloadBundle(bundleName, bundleUrl2, true);
                } else if (!socketMap.containsKey(bundleName)) {
                    PlaygroundSocketClient remoteClient = new PlaygroundSocketClient(bundleName, bundleUrl);
                    remoteClient.statusCallback = connectListener;
                    remoteClient.messageCallback = messageListener;
                    socketMap.put(bundleName, remoteClient);
                }
                // The callback is parked in both socket cases; downloadBundle's listener removes
                // and invokes it when the load ends.
                subBundleLoadCallback.put(bundleName, jsCallBack);
            }
        }

        @Override
        public final void loadSubBundleByInfo(MachMap bundleDic, final MPJSCallBack callback) {
            Object[] args = {bundleDic, callback};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "8906e6ca5e9bf3385d56eeb06ecd64bd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "8906e6ca5e9bf3385d56eeb06ecd64bd");
                return;
            }
            BundleInfo bundleInfo = new BundleInfo();
            bundleInfo.setBundleName(String.valueOf(bundleDic.get("bundleName")));
            bundleInfo.setBundleVersion(String.valueOf(bundleDic.get("bundleVersion")));
            bundleInfo.setUrl(String.valueOf(bundleDic.get("url")));
            bundleInfo.setTags(String.valueOf(bundleDic.get("tags")));
            bundleInfo.setVersion(String.valueOf(bundleDic.get("version")));
            bundleInfo.setMachId(String.valueOf(bundleDic.get("mach_id")));
            GundamBundleManager.getInstance().requestBundle(bundleInfo, new BundleLoadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLoaded(@NonNull MPGundamBundleInfoExt bundleInfo) {
                    Object[] args = {bundleInfo};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "d9f03db8e305436f42ad36f2e9b024fa", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "d9f03db8e305436f42ad36f2e9b024fa");
                        return;
                    }
                    // The request is answered with code 1 when the loaded info has no name or no
                    // main bundle is loaded yet; cacheHit reports whether the bundle came from
                    // local storage.
                    if (TextUtils.isEmpty(bundleInfo.bundleInfo.getName()) || mMainBundle == null) {
                        if (callback != null) {
                            MachMap callbackData = new MachMap();
                            callbackData.put("code", 1);
                            callbackData.put("msg", "bundleName为空");
                            callbackData.put("cacheHit", bundleInfo.loadedFromLocal);
                            callback.invoke(callbackData);
                        }
                        return;
                    }
                    String subBundleName = bundleInfo.bundleInfo.getName();
                    String bundleUrl = getBundleUrl(subBundleName);
                    // Without a local server URL the bundle from GundamBundleManager is used
                    // directly. Here it is stored in mSubBundleMap under its name, while the other
                    // paths key that map by encoding.
                    if (TextUtils.isEmpty(bundleUrl)) {
                        if (bundleInfo.cacheData != null) {
                            if (mInstance != null) {
                                mInstance.addSubBundle(bundleInfo.cacheData);
                            }
                            if (callback != null) {
                                MachMap callbackData2 = new MachMap();
                                callbackData2.put("code", 0);
                                callbackData2.put("msg", "");
                                callbackData2.put("cacheHit", bundleInfo.loadedFromLocal);
                                callback.invoke(callbackData2);
                            }
                            if (mSubBundleMap == null) {
                                mSubBundleMap = new HashMap<>();
                            }
                            mSubBundleMap.put(bundleInfo.bundleInfo.getName(), bundleInfo.cacheData);
                            if (mScene != null) {
                                mScene.onSubBundleLoadSuccess(bundleInfo.cacheData);
                            }
                            return;
                        }
                        // When no local server URL exists and no cacheData came back, the method
                        // returns without invoking the callback.
                        return;
                    }
                    // Same socket path as loadSubBundle: download a URL already announced,
                    // otherwise open a client if none exists, then park the callback.
                    String bundleUrl2 = subBundleUrl.get(subBundleName);
                    if (!TextUtils.isEmpty(bundleUrl2)) {
                        downloadBundle(subBundleName, bundleUrl2, true);
                    } else if (!socketMap.containsKey(subBundleName)) {
                        PlaygroundSocketClient remoteClient = new PlaygroundSocketClient(subBundleName, bundleUrl);
                        remoteClient.statusCallback = connectListener;
                        remoteClient.messageCallback = messageListener;
                        socketMap.put(subBundleName, remoteClient);
                    }
                    subBundleLoadCallback.put(subBundleName, callback);
                }

                @Override
                public final void onLoadFailed(@NonNull MPGundamBundleInfoExt bundleInfo) {
                    Object[] args = {bundleInfo};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "be434989907c873d29515e57809f15b3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "be434989907c873d29515e57809f15b3");
                        return;
                    }
                    int code = 1;
                    String msg = bundleInfo.errorMessage;
                    if (bundleInfo.exception != null) {
                        code = bundleInfo.exception.getErrorType();
                        msg = bundleInfo.exception.getErrorDesc();
                    }
                    if (callback != null) {
                        MachMap callbackData = new MachMap();
                        callbackData.put("code", code);
                        callbackData.put("msg", msg);
                        callbackData.put("cacheHit", bundleInfo.loadedFromLocal);
                        callback.invoke(callbackData);
                    }
                }
            });
        }
    };
    public HashMap<String, CacheData> mSubBundleMap;

    static {
        Paladin.record(-5915367450998008871L);
    }

    /**
     * Does nothing in this delegate; new renders come from socket messages or from loadBundle in
     * onCreate.
     */
    @Override // com.sankuai.waimai.machpro.container.MPRenderDelegate
    public void retry() {
    }

    /**
     * Connection status callbacks for the socket clients; every client created in this class gets
     * connectListener as its statusCallback.
     */
    public interface ConnectListener {
        void onConnectError(String message);

        void onConnectSuccess(String message);

        void onDisconnect(String message);
    }

    /**
     * Callback for decoded socket messages; implemented by messageListener.
     */
    public interface MessageListener {
        void onMessage(String bundleName, SocketMessage socketMessage, JSONObject data);
    }

    /**
     * Builds the instance before onCreate. The metrics record is named from the bundle, so bundle
     * home gives MPPageLoadTime_home. The sub-bundle adapter is wired in, the load tracker starts,
     * and the initial page state is set to foreground and visible so JS sees a live page from the
     * first render.
     */
    public MPPlaygroundRenderDelegate(MPScene scene) {
        this.mScene = scene;
        this.mBundleName = this.mScene.getBundleName();
        this.mpMetricsRecord = new MPMetricsRecord("MPPageLoadTime_" + this.mBundleName);
        this.mInstance = new MPInstance(this.mScene.getSceneContext());
        this.mInstance.metricsRecord = this.mpMetricsRecord;
        this.mInstance.subBundleLoadAdapter = this.subBundleLoadAdapter;
        this.mInstance.loadTracker.setBundleName(this.mBundleName);
        this.mInstance.loadTracker.start();
        this.mInstance.performanceData = this.mPerformanceData;
        MachMap params = new MachMap();
        params.put("isAppInBackground", false);
        params.put("isPageVisible", true);
        this.mInstance.updatePageState(params);
        // The BundleLoader is built with the scene context and true; only downloadBundle uses it.
        this.mBundleManager = new BundleLoader(this.mScene.getSceneContext(), true);
    }

    /**
     * Must be set before onCreate for playground mode, because loadBundle uses this URL to open
     * the main socket.
     */
    public void setMainSocketUrl(String mainSocketUrl) {
        this.mMainSocketUrl = mainSocketUrl;
    }

    public void setPlayground(boolean isPlayground) {
        this.isPlayground = isPlayground;
    }

    @Override // com.sankuai.waimai.machpro.container.MPRenderDelegate
    public void onCreate() {
        MPModuleManager.getInstance().registerModule("Devtools", MPDevtoolsModule.class);
        FrameLayout contentView = (FrameLayout) createPlaygroundView().findViewById(R.id.mp_content);
        this.mInstance.containerView = contentView;
        LifecycleDispatcher.getInstance().addCallback(this.mAppStatusListener);
        MPBundleInfo.BundleEntry entry = new MPBundleInfo.BundleEntry();
        entry.bundleName = this.mBundleName;
        MPBundleInfo bundleInfo = new MPBundleInfo();
        bundleInfo.setBundleInfo(entry);
        this.mInstance.jsLogListener = this.jsLogListener;
        this.mInstance.setRenderListener(this.renderListener);
        loadBundle();
    }

    /**
     * Picks the main-bundle source. In playground mode, or when a local server URL is configured
     * for mBundleName, only a socket is opened and nothing renders until a message arrives.
     * Otherwise MachManager loads the bundle with a 5000 ms timeout, showing the loading view
     * until the callback hides it.
     */
    private void loadBundle() {
        String bundleUrl = getBundleUrl(this.mBundleName);
        if (this.isPlayground || !TextUtils.isEmpty(bundleUrl)) {
            // Outside playground mode the configured URL replaces mMainSocketUrl, so the socket
            // and the later devtools host both come from the preference.
            if (!this.isPlayground) {
                this.mMainSocketUrl = bundleUrl;
            }
            // Socket-served bundles carry the fixed version 0.0.1, the same value downloadBundle
            // sets on each entry.
            this.mBundleVersion = "0.0.1";
            // An existing client is kept, so calling loadBundle again does not open a second
            // connection for the main bundle.
            if (!this.socketMap.containsKey(this.mBundleName)) {
                PlaygroundSocketClient remoteClient = new PlaygroundSocketClient(this.mBundleName, this.mMainSocketUrl);
                remoteClient.statusCallback = this.connectListener;
                remoteClient.messageCallback = this.messageListener;
                this.socketMap.put(this.mBundleName, remoteClient);
                return;
            }
            return;
        }
        this.mScene.hideErrorView();
        this.mScene.showLoadingView();
        this.mBundleVersion = MachManager.getInstance().getBundleVersion(this.mBundleName);
        MPBundleFilter keyPathFilter = new MPBundleFilter();
        MachManager.getInstance().loadBundle(this.mBundleName, 5000, keyPathFilter, new MachManager.LoadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull CacheData cacheData) {
                // The bundle is stored before rendering so that sub-bundle requests made during
                // the render are not rejected for lacking a main bundle.
                mMainBundle = cacheData;
                mScene.hideLoadingView();
                mInstance.render(cacheData, mScene.getMachData());
                mScene.onBundleLoadSuccess(mMainBundle);
            }

            @Override
            public final void onFailure(@NonNull CacheException exception) {
                mScene.hideLoadingView();
                mScene.showErrorView();
                mScene.onBundleLoadFailed(exception);
                MachProLogger.error("Mach Pro Bundle Load Failed! | " + mBundleName + exception.getErrorDesc());
            }
        });
    }

    /**
     * Reads a JSON string from MachPreferences that maps bundle names to objects with a url field.
     * For example, with the config {"sub":{"url":U}}, getBundleUrl("sub") returns U. An absent
     * name, an empty url, or an empty or unparseable config returns "", since the JSONObject
     * constructor throws on such text and the catch swallows it. Callers treat "" as having no
     * local server.
     */
    private String getBundleUrl(String bundleName) {
        Object[] args = {bundleName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d67fbd54b023d7f36c0f477e491c0484", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "d67fbd54b023d7f36c0f477e491c0484");
        }
        String config = MachPreferences.getString(this.mScene.getSceneContext(), "mp_local_server_channel", "mp_local_server_key", "");
        String result = "";
        try {
            JSONObject bundleUrlMap = new JSONObject(config);
            JSONObject bundleUrlObj = bundleUrlMap.optJSONObject(bundleName);
            if (bundleUrlObj != null && !TextUtils.isEmpty(bundleUrlObj.optString("url"))) {
                String url = bundleUrlObj.optString("url");
                result = url;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Splits the location into lines and returns the first bundle whose encoding appears in a
     * line, testing the main bundle before the sub-bundles on each line. An empty location, no
     * sub-bundle map, or no match falls back to the main bundle.
     */
    private CacheData findExceptionBundle(String exceptionLocation) {
        if (TextUtils.isEmpty(exceptionLocation) || this.mSubBundleMap == null) {
            return this.mMainBundle;
        }
        String[] exceptionInfos = exceptionLocation.split("\n");
        for (String info : exceptionInfos) {
            if (!TextUtils.isEmpty(info) && info.contains(this.mMainBundle.encoding)) {
                return this.mMainBundle;
            }
            for (CacheData subBundle : this.mSubBundleMap.values()) {
                if (!TextUtils.isEmpty(info) && info.contains(subBundle.encoding)) {
                    return subBundle;
                }
            }
        }
        return this.mMainBundle;
    }

    /**
     * Inflates the playground layout without a parent and then adds it to the scene's root view
     * explicitly, with -1 (MATCH_PARENT) for both width and height, so it fills the root.
     */
    private View createPlaygroundView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "80ab349f117450673587b62ec36d4367", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, redirect, false, "80ab349f117450673587b62ec36d4367");
        }
        LayoutInflater inflater = LayoutInflater.from(this.mScene.getSceneContext());
        View rootView = inflater.inflate(Paladin.trace(R.layout.mp_playground_content_layout), null);
        this.mScene.getRootView().addView(rootView, new FrameLayout.LayoutParams(-1, -1));
        return rootView;
    }

    @Override // com.sankuai.waimai.machpro.container.MPRenderDelegate
    public void onResume() {
        super.onResume();
        this.mInstance.dispatchEvent("pageWillAppear", null);
        MachMap params = new MachMap();
        params.put("isPageVisible", true);
        this.mInstance.updatePageState(params);
        this.mInstance.dispatchEvent("pageDidAppear", null);
    }

    @Override // com.sankuai.waimai.machpro.container.MPRenderDelegate
    public void onStart() {
    }

    @Override // com.sankuai.waimai.machpro.container.MPRenderDelegate
    public void onStop() {
        this.mInstance.dispatchEvent("pageWillDisappear", null);
        MachMap params = new MachMap();
        params.put("isPageVisible", false);
        this.mInstance.updatePageState(params);
        this.mInstance.dispatchEvent("pageDidDisappear", null);
    }

    @Override // com.sankuai.waimai.machpro.container.MPRenderDelegate
    public void onDestroy() {
        LifecycleDispatcher.getInstance().removeCallback(this.mAppStatusListener);
        this.mInstance.destroy();
        for (PlaygroundSocketClient client : this.socketMap.values()) {
            if (!(client == null || client.socketClient == null)) {
                client.socketClient.disconnect();
            }
        }
        this.socketMap.clear();
    }

    @Override // com.sankuai.waimai.machpro.container.MPRenderDelegate
    public void reportFFP(FFPReportListener.IReportEvent event) {
        super.reportFFP(event);
        CssValueParser.getMainHandler().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (mInstance != null) {
                    MachMap params = new MachMap();
                    params.put("startTime", event.startTimeInMs());
                    params.put("endTime", event.endTimeInMs());
                    params.put("costTime", event.ffpInMs());
                    mInstance.dispatchEvent("FFPResult", params);
                }
            }
        });
    }

    @Override // com.sankuai.waimai.machpro.container.MPRenderDelegate
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.mScene.getSceneContext() instanceof Activity) {
            MPKNBModule.onActivityResult((Activity) this.mScene.getSceneContext(), requestCode, resultCode, data);
        }
    }

    /**
     * Loads a bundle from a socket-announced URL through BundleLoader with a 10000 ms timeout,
     * starting the load from a runnable posted to the main looper. For the main bundle it shows
     * the loading view, renders on success and connects devtools. For a sub-bundle it adds the
     * bundle to the instance and settles the parked JS callback. Exceptions thrown while preparing
     * the entry or posting are only logged.
     */
    private void downloadBundle(final String bundleName, final String url, final boolean isSubBundle) {
        // The boolean is boxed as a byte, 1 for true and 0 for false, in the argument array passed
        // to the redirect check.
        Object[] args = {bundleName, url, Byte.valueOf(isSubBundle ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cd7dd964977931fd8fd76116ee2129c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cd7dd964977931fd8fd76116ee2129c5");
            return;
        }
        try {
            MPBundleInfo mBundleInfo = new MPBundleInfo();
            MPBundleInfo.BundleEntry entry = new MPBundleInfo.BundleEntry();
            entry.url = url;
            entry.bundleName = bundleName;
            entry.bundleVersion = "0.0.1";
            mBundleInfo.setBundleInfo(entry);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (!isSubBundle) {
                        mScene.hideErrorView();
                        mScene.showLoadingView();
                    }
                    mBundleManager.load(entry, mpMetricsRecord, MPPlaygroundRenderDelegate.BUNDLE_LOAD_TIME_OUT, new BundleLoader.LoadListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(CacheData cacheData) {
                            Object[] args = {cacheData};
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(args, this, redirect, false, "e4055b7bf5771f6cdab551a0d123cb1c", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(args, this, redirect, false, "e4055b7bf5771f6cdab551a0d123cb1c");
                                return;
                            }
                            // Marks every bundle loaded here as coming from the playground, for
                            // both main and sub-bundles.
                            cacheData.fromPlayground = true;
                            if (isSubBundle) {
                                if (mInstance != null) {
                                    mInstance.addSubBundle(cacheData);
                                }
                                if (mSubBundleMap == null) {
                                    mSubBundleMap = new HashMap<>();
                                }
                                mSubBundleMap.put(cacheData.encoding, cacheData);
                                // The parked callback is removed as it is invoked with null, the
                                // success signal, so a later message for the same name does not
                                // fire it twice.
                                MPJSCallBack callback = subBundleLoadCallback.remove(bundleName);
                                if (callback != null) {
                                    callback.invoke(null);
                                }
                                mScene.onSubBundleLoadSuccess(cacheData);
                                return;
                            }
                            // Main-bundle success re-applies the metrics record and, if the
                            // mach_pro/js_thread preference is true, switches the instance to the
                            // JS thread before rendering; this code never sets that flag back to
                            // false.
                            MPPlaygroundRenderDelegate.this.mMainBundle = cacheData;
                            MPPlaygroundRenderDelegate.this.mInstance.metricsRecord = MPPlaygroundRenderDelegate.this.mpMetricsRecord;
                            if (MachPreferences.getBoolean(MPPlaygroundRenderDelegate.this.mScene.getSceneContext(), "mach_pro", "js_thread", false)) {
                                MPPlaygroundRenderDelegate.this.mInstance.runOnJsThread = true;
                            }
                            MPPlaygroundRenderDelegate.this.mScene.hideLoadingView();
                            MPPlaygroundRenderDelegate.this.mInstance.render(MPPlaygroundRenderDelegate.this.mMainBundle, MPPlaygroundRenderDelegate.this.mScene.getMachData());
                            MPPlaygroundRenderDelegate.this.mScene.onBundleLoadSuccess(MPPlaygroundRenderDelegate.this.mMainBundle);
                            // The devtools server listens on port 8601 of the playground host
                            MPPlaygroundRenderDelegate.this.mInstance.connectDevtools(Uri.parse(MPPlaygroundRenderDelegate.this.mMainSocketUrl).getHost() + ":8601");
                        }

                        @Override
                        public final void onFailure(LoadError loadFailedException) {
                            Object[] args = {loadFailedException};
                            ChangeQuickRedirect redirect = changeQuickRedirect;
                            if (PatchProxy.isSupport(args, this, redirect, false, "d934efa8f39e4d2973374b1ca39bd5bf", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(args, this, redirect, false, "d934efa8f39e4d2973374b1ca39bd5bf");
                                return;
                            }
                            // Failure shows the error view for the main bundle. For a sub-bundle,
                            // the parked callback is removed and receives the error code under
                            // errorMsg.
                            if (!isSubBundle) {
                                MPPlaygroundRenderDelegate.this.mScene.hideLoadingView();
                                MPPlaygroundRenderDelegate.this.mScene.showErrorView();
                            } else {
                                MPJSCallBack callback = subBundleLoadCallback.remove(bundleName);
                                if (callback != null) {
                                    MachMap callbackData = new MachMap();
                                    callbackData.put("errorMsg", loadFailedException.code);
                                    callback.invoke(callbackData);
                                }
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            MachProLogger.error("fetch bundle error");
        }
    }

    /**
     * bundleUrl is not used; the code comes only from CssValueParser.getErrorCode on the
     * exception.
     */
    public int getLoadFailedErrorCode(CacheException cacheException, String bundleUrl) {
        return CssValueParser.getErrorCode(cacheException);
    }

    /**
     * Status callbacks shared by every socket client. Each logs the event and, when the scene is
     * an MPDebuggerActivity, shows a tip. Disconnects and connection errors also show a long toast
     * through a runnable posted to CssValueParser.getMainHandler().
     */
    public ConnectListener connectListener = new ConnectListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onConnectSuccess(final String msg) {
            Object[] args = {msg};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "3e83b5c8de7a5c500f1feb2f5cf0e85e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "3e83b5c8de7a5c500f1feb2f5cf0e85e");
                return;
            }
            MachProLogger.info("Mach Pro Playground-->onConnectSuccess");
            if (mScene instanceof MPDebuggerActivity) {
                ((MPDebuggerActivity) mScene).setTip("MPSocket connect success! " + msg);
            }
        }

        @Override
        public final void onDisconnect(final String err) {
            Object[] args = {err};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "6f2ac0fd5eaa19a693bef9707ec979d7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "6f2ac0fd5eaa19a693bef9707ec979d7");
                return;
            }
            MachProLogger.info("Mach Pro Playground-->onDisconnect");
            if (mScene instanceof MPDebuggerActivity) {
                ((MPDebuggerActivity) mScene).setTip("MPSocket disconnect! " + err);
            }
            CssValueParser.getMainHandler().post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    Toast.makeText(mScene.getSceneContext(), "WebSocket disconnect! " + err, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public final void onConnectError(final String msg) {
            Object[] args = {msg};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "8b8f7a6f8c42172a948df8acc02a69dc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "8b8f7a6f8c42172a948df8acc02a69dc");
                return;
            }
            MachProLogger.info("Mach Pro Playground-->onConnectError");
            if (mScene instanceof MPDebuggerActivity) {
                ((MPDebuggerActivity) mScene).setTip("WebSocket connect error! " + msg);
            }
            CssValueParser.getMainHandler().post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    Toast.makeText(mScene.getSceneContext(), "WebSocket connect error! " + msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    };
    /**
     * Registered in onCreate and removed in onDestroy. On each app transition it sends a will/did
     * event pair around the isAppInBackground update, matching the order used for page visibility;
     * it does nothing while mInstance is null.
     */
    public LifecycleCallback mAppStatusListener = new LifecycleCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.sankuai.waimai.mach.lifecycle.LifecycleCallback
        public final void onForeground() {
            if (mInstance != null) {
                mInstance.dispatchEvent("applicationWillEnterForeground", null);
                MachMap visibilityBundle = new MachMap();
                visibilityBundle.put("isAppInBackground", false);
                mInstance.updatePageState(visibilityBundle);
                mInstance.dispatchEvent("applicationDidBecomeActive", null);
            }
        }

        @Override // com.sankuai.waimai.mach.lifecycle.LifecycleCallback
        public final void onBackground() {
            if (mInstance != null) {
                mInstance.dispatchEvent("applicationWillResignActive", null);
                MachMap visibilityBundle = new MachMap();
                visibilityBundle.put("isAppInBackground", true);
                mInstance.updatePageState(visibilityBundle);
                mInstance.dispatchEvent("applicationDidEnterBackground", null);
            }
        }
    };
}
