/*
 * Bridges MSI native components into React Native as a view manager whose name is given at
 * construction. createViewInstanceWithTag wraps each component in an MRNMSIViewGroup and asks the
 * ApiPortal from MSIBridgeModule to create the native view, using the React tag as the component
 * id. updateProperties forwards prop updates to MSI children when a prop belongs to the
 * component's MSI prop types. As the MsiDispatcher passed at creation, dispatch turns MSI
 * broadcast events into React view events addressed by viewId. onDropViewInstance drives the
 * detach and release steps of the hosted view's lifecycle.
 */
package com.meituan.android.mrn.module.msi.msiviews;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.meituan.android.mrn.module.msi.MSIBridgeModule;
import com.meituan.android.mrn.monitor.BridgeInvokeMonitor;
import com.meituan.android.mrn.utils.MRNConvertUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.component.IMsiComponent;
import com.meituan.msi.dispather.MsiDispatcher;
import com.meituan.msi.view.MsiViewLifecycle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MSIViewManager<T extends ViewGroup> extends ViewGroupManager<T> implements MsiDispatcher {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final String MSI_NATIVE_COMPONENT_TAG = "msiNativeComponent";
  public ReactApplicationContext reactContext;
  public String name;
  public String TAG;

  static {
    Paladin.record(-7148091046074584954L);
  }

  public MSIViewManager(String name, ReactApplicationContext reactContext) {
    super();
    if (PatchProxy.isSupport(new Object[]{name, reactContext}, this, changeQuickRedirect, false,
        "0ad9cd790903c63865056cc151273ff6", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{name, reactContext}, this, changeQuickRedirect, false,
          "0ad9cd790903c63865056cc151273ff6");
      return;
    }
    // The identity hash in hex makes log lines from different manager instances distinguishable.
    TAG = "MSIViewManager@" + Integer.toHexString(hashCode());
    this.reactContext = reactContext;
    this.name = name;
  }

  @NonNull
  @Override
  public String getName() {
    return name;
  }

  @NonNull
  @Override
  public T createViewInstance(@NonNull ThemedReactContext reactContext) {
    // 视图由 createViewInstanceWithTag 创建
    return null;
  }

  @NonNull
  @Override
  public T createViewInstanceWithTag(int tag, @NonNull ThemedReactContext reactContext, @Nullable ReactStylesDiffMap props) {
    // The React tag becomes the MSI component id as a decimal string, so tag 42 gives "42";
    // updateProperties later uses the group's id in the same form.
    String componentTag = String.valueOf(tag);
    if (PatchProxy.isSupport(new Object[]{tag, reactContext, props}, this, changeQuickRedirect,
            false, "36647190c71893264fd2c973a2b719c9", 4611686018427387904L)) {
      return (T) PatchProxy.accessDispatch(new Object[]{tag, reactContext, props}, this,
          changeQuickRedirect, false, "36647190c71893264fd2c973a2b719c9");
    }
    MRNMSIViewGroup msiViewGroup = new MRNMSIViewGroup(reactContext);
    ApiPortal apiPortal = getApiPortal();
    // Without a portal, an empty group is still returned so React has a view for this tag.
    if (null == apiPortal) {
      com.facebook.common.logging.b.d("[MSIViewManager@createViewInstance]", "apiPortal is null");
      return (T) msiViewGroup;
    }
    // Null props become an empty map, so the native view is created with an empty JSON object.
    Map<String, Object> map = props != null ? props.toHashMap() : new HashMap<>();
    String fixName = MSIViewUtils.fixComponentName(name);
    // Passing this manager as the dispatcher routes events from the new native view back into
    // dispatch.
    View msiView =
        apiPortal.createNativeView(fixName, componentTag,
            String.valueOf(MSIViewUtils.getPageId(reactContext)), new JSONObject(map), this);
    if (null == msiView) {
      // 如果为空的话，布局无法加载
      com.facebook.common.logging.b.b("[MSIViewManager@createViewInstance]", "msiView is null,tag is : ", tag, "props:",
          map);
      return (T) msiViewGroup;
    }
    // msiView is set before addView so the group's requestLayout override, triggered by addView,
    // already posts a measure of the child.
    msiViewGroup.msiView = msiView;
    msiViewGroup.addView(msiView);
    if (msiView instanceof MsiViewLifecycle) {
      ((MsiViewLifecycle) msiView).onAttached();
    }
    MsiViewLayoutChangeListener listener =
        new MsiViewLayoutChangeListener(msiViewGroup, msiView);

    msiViewGroup.addOnLayoutChangeListener(listener);
    // Only a weak reference to the application context goes to the monitor.
    BridgeInvokeMonitor.reportCreateViewAsync(fixName, new WeakReference<>(this.reactContext));
    return (T) msiViewGroup;
  }

  @Override
  public void updateProperties(@NonNull T viewTag, ReactStylesDiffMap props) {
    if (PatchProxy.isSupport(new Object[]{viewTag, props}, this, changeQuickRedirect, false,
            "00bc8746fdd42e7fabc859e73a799f8a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{viewTag, props}, this, changeQuickRedirect, false,
          "00bc8746fdd42e7fabc859e73a799f8a");
      return;
    }
    // These are the same prop types that getNativeProps adds. Without them, props are left
    // entirely to the default React handling.
    Map<String, String> fieldMap = MSIViewUtils.getNativePropTypes(name);
    if (fieldMap == null || fieldMap.isEmpty()) {
      super.updateProperties(viewTag, props);
      return;
    }
    // When the context is not a ReactContext or props is null, MSI forwarding is skipped and only
    // super.updateProperties runs below.
    if (viewTag.getContext() instanceof ReactContext && props != null) {
      ReactContext context = (ReactContext) viewTag.getContext();
      boolean containsUpdateProps = false;
      // The scan stops at the first MSI prop; props {style, value} with "value" in fieldMap are
      // forwarded, while {style} alone is not.
      for (Map.Entry<String, Object> entry : props.toHashMap().entrySet()) {
        if (fieldMap.containsKey(entry.getKey())) {
          containsUpdateProps = true;
          break;
        }
      }
      if (!containsUpdateProps) {
        super.updateProperties(viewTag, props);
        return;
      }
      ApiPortal apiPortal = getApiPortal();
      if (null == apiPortal) {
        com.facebook.common.logging.b.a(TAG, null, "[updateProperties] apiPortal null, msiView:",
            viewTag.getId(), ",props:", props.toHashMap());
        // This path returns before super.updateProperties, so none of the props in this update are
        // applied.
        return;
      }
      // Only children implementing IMsiComponent receive the update, and each gets the whole props
      // map, not just the matched keys.
      for (int i = 0; i < viewTag.getChildCount(); i++) {
        if (viewTag.getChildAt(i) instanceof IMsiComponent) {
          apiPortal.updateNativeView(viewTag.getChildAt(i), String.valueOf(viewTag.getId()),
              String.valueOf(MSIViewUtils.getPageId(context)), new JSONObject(props.toHashMap()));
        }
      }
    }

    // React-handled props such as layout styles still go through the default handling after MSI
    // forwarding.
    super.updateProperties(viewTag, props);
  }

  private ApiPortal getApiPortal() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "e4836e07705a8c59038f6f61f06d0d7d", 4611686018427387904L)) {
      return (ApiPortal) PatchProxy.accessDispatch(new Object[0], this,
          changeQuickRedirect, false, "e4836e07705a8c59038f6f61f06d0d7d");
    }
    // The portal is looked up on each call and is null when the bridge module is absent.
    MSIBridgeModule msiBridgeModule = reactContext.getNativeModule(MSIBridgeModule.class);
    return msiBridgeModule != null ? msiBridgeModule.getApiPortal() : null;
  }

  // 设置 msiComponent 标识及添加 component 的 API 到属性列表中
  @Override
  public Map<String, String> getNativeProps() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
            "f7212ee2df0a32dd5ce08c01cf78222c", 4611686018427387904L)) {
      return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this,
          changeQuickRedirect, false, "f7212ee2df0a32dd5ce08c01cf78222c");
    }

    Map<String, String> props = super.getNativeProps();
    // Each component receives a boolean msiNativeComponent prop in addition to the default props.
    props.put(MSI_NATIVE_COMPONENT_TAG, "boolean");
    Map<String, String> apiObjectsMap = MSIViewUtils.getNativePropTypes(name);
    if (apiObjectsMap == null || apiObjectsMap.isEmpty()) {
      return props;
    }
    // putAll lets the component's prop types override same-named entries from the default map.
    props.putAll(apiObjectsMap);
    return props;
  }

  @Override
  public void dispatch(EventType eventType, String event, String targetNativeView,
                       BroadcastEvent broadcastEvent) {
    if (PatchProxy.isSupport(
            new Object[]{eventType, event, targetNativeView, broadcastEvent}, this,
            changeQuickRedirect, false, "27725e3e91267dc21a776184984a088f",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{eventType, event, targetNativeView, broadcastEvent},
          this, changeQuickRedirect, false, "27725e3e91267dc21a776184984a088f");
      return;
    }
    Map<String, String> uiData = broadcastEvent.getUiData();
    // uiData must carry viewId, while pageId is optional, as shown by the parsing below.
    if (uiData == null || uiData.isEmpty() || !uiData.containsKey("viewId")) {
      com.facebook.common.logging.b.b(TAG, "[dispatch] uiData null,name:", event, ",msg:",
          targetNativeView, ",uiData:", uiData);
      return;
    }
    int viewId = -1;
    int pageId = -1;
    // Both values are parsed in one try block. With uiData {"viewId":"42"}, viewId becomes 42,
    // parsing the missing pageId throws, and pageId stays -1, so the event is still dispatched. An
    // unparsable viewId stays -1 and ends the call below.
    try {
      viewId = Integer.parseInt(uiData.get("viewId"));
      pageId = Integer.parseInt(uiData.get("pageId"));
    } catch (Throwable ex) {
      com.facebook.common.logging.b.a(TAG, ex, "[dispatch] get viewId & pageId error");
    }
    if (viewId == -1) {
      com.facebook.common.logging.b.d(TAG, "[MSIViewManager@dispatchEvent] view tag null!");
      return;
    }
    Object object = broadcastEvent.getData();
    JSONObject params = null;
    // Event data is normalised to a JSONObject: it is used as is if it already is one, null
    // becomes empty, and any other object goes through objectToJson; if that conversion fails,
    // params stays null and is replaced by an empty object.
    try {
      if (object instanceof JSONObject) {
        params = (JSONObject) object;
      } else if (object == null) {
        params = new JSONObject();
      } else {
        params = new JSONObject(MRNConvertUtils.objectToJson(object));
      }
    } catch (Throwable err) {
      com.facebook.common.logging.b.a(TAG, err, "[dispatch]");
    }

    if (params == null) {
      params = new JSONObject();
    }
    try {
      WritableMap map = MRNConvertUtils.jsonToWritableMap(params);
      if (reactContext != null) {
        // The event is addressed to viewId, which is the React tag the native view was created
        // with. A missing UIManagerModule throws here and is only logged by the catch below.
        reactContext.getNativeModule(UIManagerModule.class)
            .getEventDispatcher()
            .dispatchEvent(new MSIViewEvent(event, viewId, map));
      } else {
        com.facebook.common.logging.b.b("[MSIViewManager@dispatch]",
            "dispatch msi view event ,but ReactContext null",
            pageId, event, viewId, map);
      }
    } catch (Throwable th) {
      com.facebook.common.logging.b.a("[MSIViewManager@dispatch]", th, "dispatch msi view event error");
    }
  }

  @Override
  public void onDropViewInstance(@NonNull T view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
            "3dab284dfc8b34200d178592ce87d187", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
          "3dab284dfc8b34200d178592ce87d187");
      return;
    }
    // onDetached is sent after React has dropped the view, then MRNMSIViewGroup.onHostDestroy
    // unregisters the group and sends onRelease.
    super.onDropViewInstance(view);
    if (view instanceof MRNMSIViewGroup) {
      MRNMSIViewGroup msiViewGroup = (MRNMSIViewGroup) view;
      if (msiViewGroup.msiView instanceof MsiViewLifecycle) {
        ((MsiViewLifecycle) msiViewGroup.msiView).onDetached();
      }
      msiViewGroup.onHostDestroy();
    }
  }

  @Override
  public void dispatchInner(String event, String msg) {

  }
}
