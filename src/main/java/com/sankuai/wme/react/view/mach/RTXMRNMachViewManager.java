/*
 * A React Native view manager, registered as "RTXMachView", that shows Mach templates inside a
 * WMMRNMachView. createViewInstance resets the manager's fields, then builds the view and, when an
 * activity is present, a ReactXMachContainer. receiveCommand handles two commands. "renderData"
 * installs listeners, loads the bundle for a template id with a 5000 ms timeout and renders it
 * with the given data. "updateData" re-renders the cached bundle with new data. Mach clicks, long
 * presses and "lx"/"sh" reports go back to JS as direct events, and every command acts on the
 * container held in the manager's fields.
 */
package com.sankuai.wme.react.view.mach;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.sankuai.wme.react.reactx.ObjectIdentityUtils;
import com.sankuai.waimai.mach.ActionDispatcher;
import com.sankuai.waimai.mach.NodeEventFilter;
import com.sankuai.waimai.mach.container.BundleLoadCallback;
import com.sankuai.waimai.mach.container.MachContainerListenerAdapter;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.load.LoadConfig;
import com.sankuai.waimai.mach.manager.load.LoadException;
import com.sankuai.waimai.mach.node.RenderNode;
import com.sankuai.waimai.mach.utils.StringUtils2;

import java.util.Map;

import javax.annotation.Nullable;

public class RTXMRNMachViewManager extends SimpleViewManager<WMMRNMachView> {

    public static final String TAG = "RTXMRNMachViewManager";

    /**
     * Returned to Mach from the click filter on each click, so it stays in effect for every later
     * click until JS changes the prop.
     */
    public boolean mInterceptClick;

    public boolean mInterceptLongClick;

    public String mBusiness;

    /**
     * Only the most recently created view is kept; the container is initialised with this view,
     * not with the root passed to receiveCommand.
     */
    public WMMRNMachView mWMMRNMachView;

    public ReactXMachContainer mReactXMachContainer;

    /**
     * Bundle from the last successful load, paired with mTemplateId; updateData refuses to render
     * while it is null.
     */
    public CacheItem mMachBundle;

    public String mTemplateId;

    /**
     * WIDTH and HEIGHT are passed as the size on every renderBundle call.
     */
    public static final int WIDTH = 300;

    public static final int HEIGHT = 300;

    public RTXMRNMachViewManager() {
        // Starts as an empty string so init receives a non-null business until JS sets the prop.
        mBusiness = "";
    }

    @ReactProp(name = "interceptClick")
    public void setInterceptClick(WMMRNMachView machView, boolean intercept) {
        mInterceptClick = intercept;
    }

    @ReactProp(name = "interceptLongClick")
    public void setInterceptLongClick(WMMRNMachView machView, boolean intercept) {
        mInterceptLongClick = intercept;
    }

    @ReactProp(name = "business")
    public void setBusiness(WMMRNMachView machView, String business) {
        // May store null here; it becomes "" just before init in renderData.
        mBusiness = business;
    }

    @Override
    public WMMRNMachView createViewInstance(ThemedReactContext reactContext) {
        // Cleared first so a context with no activity leaves the container null. receiveCommand
        // then ignores every command.
        mReactXMachContainer = null;
        mMachBundle = null;
        mTemplateId = null;
        mWMMRNMachView = new WMMRNMachView(reactContext);
        // The container is only created while an activity is available
        if (reactContext.hasCurrentActivity()) {
            // The view's identity string is passed as the container's name, so each view instance
            // gets a distinct value.
            mReactXMachContainer = new ReactXMachContainer(reactContext.getCurrentActivity(), ObjectIdentityUtils.identityString(mWMMRNMachView));
        }
        return mWMMRNMachView;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // JS "renderData" maps to id 1 and "updateData" to id 2, which selects the switch branch
        // below.
        return MapBuilder.of(
                "renderData",
                RENDER_DATA_WITH_TEMPLATE,
                "updateData",
                RENDER_DATA
        );
    }

    public static final int RENDER_DATA_WITH_TEMPLATE = 1;

    public static final int RENDER_DATA = 2;

    @Override
    public void receiveCommand(WMMRNMachView root, int commandId, @Nullable ReadableArray args) {
        // Null when the view was created without an activity, in which case every command is
        // dropped silently.
        if(mReactXMachContainer == null){
            return;
        }
        switch (commandId) {
            case RENDER_DATA_WITH_TEMPLATE:
                // renderData expects exactly [templateId, dataMap]; any other size throws back to
                // JS.
                int argsCount = 2;
                if (args == null || args.size() != argsCount) {
                    throw new JSApplicationIllegalArgumentException("Illegal number of arguments for 'RENDER_DATA' command");
                }

                final String templateId = args.getString(0);
                if (TextUtils.isEmpty(templateId)) {
                    Log.e(TAG, "mach templateId is null");
                    return;
                }
                // Reuse the loaded bundle when the template has not changed
                if (mMachBundle != null && templateId.equals(mTemplateId)) {
                    Map data = args.isNull(1) ? null : args.getMap(1).toHashMap();
                    if (data == null || data.isEmpty()) {
                        Log.e(TAG, "mach data is null");
                        return;
                    }
                    mReactXMachContainer.renderBundle(mMachBundle, (Map<String, Object>) data, WIDTH, HEIGHT);
                    return;
                }

                // Set before init and loadBundle so they are in place when configureBuilder copies
                // them into the Mach builder.
                mReactXMachContainer.reportListener = new ActionDispatcher() {
                    @Override
                    public void dispatchEvent(String json, String action, int type,
                                  Map<String, Object> data,
                                  RenderNode node) {
                        WritableMap params = Arguments.createMap();
                        // Any action other than "lx" or "sh" is still sent as onLxReport, but
                        // carries only uniqueID and eventType with no payload map.
                        String eventName = "onLxReport";
                        if ("lx".equals(action)) {
                            eventName = "onLxReport";
                            params.putMap("lx", Arguments.makeNativeMap(data));
                        } else if ("sh".equals(action)) {
                            eventName = "onShReport";
                            params.putMap("sh", Arguments.makeNativeMap(data));
                        }
                        params.putString("uniqueID", json);
                        params.putInt("eventType", type);
                        root.dispatchEvent(eventName, params);
                    }
                };

                mReactXMachContainer.clickListener = new NodeEventFilter() {
                    // Mach reports clicks as events; a long press comes as "longClick".
                    @Override
                    public boolean interceptEvent(String eventName, View view, RenderNode node) {
                        // Only "longClick" goes to the long-press handler; every other event name
                        // counts as a click.
                        return "longClick".equals(eventName) ? onLongClick(eventName, view, node) : onClick(eventName, view, node);
                    }

                    @Override
                    public boolean interceptAction(String action, View view, RenderNode node) {
                        // Actions are never intercepted, so Mach handles them itself.
                        return false;
                    }

                    // The json parameter receives the event name from interceptEvent, so "value"
                    // carries that name to JS.
                    public boolean onClick(String json, View view, RenderNode node) {
                        WritableMap params = Arguments.createMap();
                        params.putString("value", json);
                        root.dispatchEvent("onClickView", params);
                        return mInterceptClick;
                    }

                    public boolean onLongClick(String json, View view, RenderNode node) {
                        WritableMap params = Arguments.createMap();
                        params.putString("value", json);
                        root.dispatchEvent("onLongPressView", params);
                        return mInterceptLongClick;
                    }
                };
                mReactXMachContainer.setContainerListener(new MachContainerListenerAdapter() {

                    @Override
                    public void onMachRenderFailure() {
                        super.onMachRenderFailure();
                        Log.e(TAG, "onMachRenderFailure");
                    }

                    @Override
                    public void onMachViewAttached() {
                        super.onMachViewAttached();
                        Log.e(TAG, "onMachViewAttached");
                        // Asks for a new layout pass so React Native measures the view once Mach
                        // has attached its content.
                        root.requestLayout();
                    }

                    @Override
                    public void onMachBundleWillLoad() {
                        super.onMachBundleWillLoad();
                        Log.e(TAG, "onMachBundleWillLoad");
                    }

                    @Override
                    public void onMachBundleLoadSuccess() {
                        super.onMachBundleLoadSuccess();
                        Log.e(TAG, "onMachBundleLoadSuccess");
                    }

                    @Override
                    public void onMachBundleLoadFailure() {
                        super.onMachBundleLoadFailure();
                        Log.e(TAG, "onMachBundleLoadFailure");
                    }

                    @Override
                    public void onInputParamsError() {
                        super.onInputParamsError();
                        Log.e(TAG, "onInputParamsError");
                    }
                });

                mBusiness = TextUtils.isEmpty(mBusiness) ? "" : mBusiness;
                // Init happens even if the data check below then returns, leaving listeners and
                // init applied without any load.
                mReactXMachContainer.init(mWMMRNMachView, "wmb", mBusiness);
                LoadConfig.Builder loadBuilder = new LoadConfig.Builder();
                loadBuilder.id = templateId;
                loadBuilder.biz = mBusiness;
                // The load gives up after 5000 ms.
                LoadConfig loader = loadBuilder.timeout(5000L).build();
                final Map data = args.isNull(1) ? null : args.getMap(1).toHashMap();
                // Empty or null data skips loading entirely, so mMachBundle and mTemplateId are
                // left unchanged.
                if (data == null || data.isEmpty()) {
                    Log.e(TAG, "mach data is null");
                    return;
                }
                // Captured so the callback knows which container started the load. If
                // createViewInstance has replaced the field meanwhile, the cache fields are not
                // overwritten, but the original container still renders.
                final ReactXMachContainer container = mReactXMachContainer;
                mReactXMachContainer.loadBundle(loader, new BundleLoadCallback() {
                    @Override
                    public void onLoadSuccess(@NonNull CacheItem cacheItem) {
                        if (container == mReactXMachContainer) {
                            mMachBundle = cacheItem;
                            mTemplateId = templateId;
                        }
                        container.renderBundle(cacheItem, data, WIDTH, HEIGHT);
                    }

                    @Override
                    public void onLoadFailure(@NonNull final LoadException e) {

                    }
                });
                break;
            case RENDER_DATA:
                // Checked before the argument count, so an updateData that arrives before any
                // successful load is logged and ignored rather than rejected.
                if(mMachBundle == null){
                    Log.e(TAG, "mach bundle not ready yet！");
                    return;
                }
                // updateData takes exactly one argument, the data map.
                if (args == null || args.size() != 1) {
                    throw new JSApplicationIllegalArgumentException("Illegal number of arguments for 'RENDER_DATA_WITH_TEMPLATE' command");
                }
                Map newData = args.isNull(0) ? null : args.getMap(0).toHashMap();
                if (newData == null || newData.isEmpty()) {
                    Log.e(TAG, "mach data is null");
                    return;
                }
                mReactXMachContainer.renderBundle(mMachBundle, (Map<String, Object>) newData, WIDTH, HEIGHT);
                break;
            default:
                break;
        }

    }

    @Nullable
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // Each registrationName matches its event name, so the JS props onClickView,
        // onLongPressView, onLxReport and onShReport receive the events dispatched on the view.
        return MapBuilder.of(
                "onClickView",
                MapBuilder.of("registrationName", "onClickView"),
                "onLongPressView",
                MapBuilder.of("registrationName", "onLongPressView"),
                "onLxReport",
                MapBuilder.of("registrationName", "onLxReport"),
                "onShReport",
                MapBuilder.of("registrationName", "onShReport")
        );
    }

    @Override
    public String getName() {
        // Name under which JS looks up this native component.
        return "RTXMachView";
    }
}
