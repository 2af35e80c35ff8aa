/*
 * Exposes RCTBottomSheetView to JavaScript as the native component MRNBottomSheetView. It creates
 * the view, copies JS props onto it, and sends JS commands to BottomSheetCommands. It also turns
 * the view's state and slide callbacks into onStateChanged and onSlide events. Some prop setters
 * check ranges and throw JSApplicationIllegalArgumentException before the view sees the value.
 * Each event passes from the view callback, into a StateChangedEvent or SlideEvent, through the
 * UIManagerModule event dispatcher, and on to the JS handler registered under that event's name.
 * Every method first asks PatchProxy about changeQuickRedirect and, when a redirect is supported,
 * returns its result instead of running its own body.
 */
package com.meituan.android.mrn.component.bottomSheet;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.uimanager.u;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * The module name is REACT_CLASS, the same constant getName returns, so the annotation and getName
 * cannot drift apart.
 */
@ReactModule(name = RCTBottomSheetViewManager.REACT_CLASS)
public class RCTBottomSheetViewManager extends ViewGroupManager<RCTBottomSheetView> {
  /**
   * Shared by all instances of this manager. Every method hands it to PatchProxy.isSupport, and
   * accessDispatch replaces the method body only when that call returns true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Name JS uses to look up this component. It must match the name the JS side registers.
   */
  public static final String REACT_CLASS = "MRNBottomSheetView";

  static {
    // Runs once, when the class is first loaded, before any manager method can be called.
    Paladin.record(-4631335003510781005L);
  }
  /**
   * Builds a fresh RCTBottomSheetView for each JS instance of the component. Props, commands and
   * the callback from addEventEmitters are all attached to this returned view afterwards.
   */
  @NonNull
  @Override
  public RCTBottomSheetView createViewInstance(@NonNull ThemedReactContext context) {
    // Arguments are packed into objArr so a redirect receives the same inputs. If PatchProxy takes
    // over, its result is cast and returned, and no view is built here. Every method below repeats
    // this pattern.
    Object[] objArr = {context};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bf9fab81aeb62a0343de0d55abcbdc7", 4611686018427387904L)) {
      return (RCTBottomSheetView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bf9fab81aeb62a0343de0d55abcbdc7");
    }
    return new RCTBottomSheetView(context);
  }

  /**
   * Booleans travel to PatchProxy as a Byte of 1 or 0, as in every boolean setter below. When JS
   * removes the prop, React Native calls the setter with the ReactProp default, which is false.
   */
  @ReactProp(name = "halfExpandedEnable")
  public void setHalfExpandedEnable(RCTBottomSheetView view, boolean halfExpandedEnable) {
    Object[] objArr = {view, new Byte(halfExpandedEnable ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa5edadf13e4eee5b75db5656a5aa3db", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa5edadf13e4eee5b75db5656a5aa3db");
      return;
    }
    view.setHalfExpandedEnable(halfExpandedEnable);
  }

  /**
   * Has no defaultFloat, so removing the prop from JS sends 0 through the same path as a real
   * value.
   */
  @ReactProp(name = "halfExpandedHeight")
  public void setHalfExpandedHeight(RCTBottomSheetView view, float halfExpandedHeight) {
    Object[] objArr = {view, new Float(halfExpandedHeight)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a72dfd47123e8085b5bb3bf3d10eeffe", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a72dfd47123e8085b5bb3bf3d10eeffe");
      return;
    }
    // The JS number is widened to double and passed through u.a; the view receives that result,
    // not the raw prop.
    view.setHalfExpandedHeight(u.a((double) halfExpandedHeight));
  }

  /**
   * No range check happens here, unlike dragMode. The view gets whatever integer JS sent, or 0
   * when the prop is removed.
   */
  @ReactProp(name = "heightAutoFitMode")
  public void setHeightAutoFitMode(RCTBottomSheetView view, int heightAutoFitMode) {
    Object[] objArr = {view, new Integer(heightAutoFitMode)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "315e4f3e72a1409083adf3a747cf12ce", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "315e4f3e72a1409083adf3a747cf12ce");
      return;
    }
    view.setHeightMode(heightAutoFitMode);
  }
  

  /**
   * Handled the same way as halfExpandedHeight. Both heights go through the same u.a call, so the
   * view receives them in matching form.
   */
  @ReactProp(name = "minHeightForAutoFit")
  public void setMinHeightForAutoFit(RCTBottomSheetView view, float minHeightForAutoFit) {
    Object[] objArr = {view, new Float(minHeightForAutoFit)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da982c62c7d6c78bd737251a8530f46f", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da982c62c7d6c78bd737251a8530f46f");
      return;
    }
    // Without defaultFloat, a removed prop reaches u.a as 0.
    view.setMinHeightForAutoFit(u.a((double) minHeightForAutoFit));
  }

  /**
   * Passed straight to the view; false when the prop is removed.
   */
  @ReactProp(name = "maskClosable")
  public void setMaskClosable(RCTBottomSheetView view, boolean maskClosable) {
    Object[] objArr = {view, new Byte(maskClosable ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e244e88dd315a070c23ce123943b9925", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e244e88dd315a070c23ce123943b9925");
      return;
    }
    view.setMaskClosable(maskClosable);
  }

  @ReactProp(name = "nestedScrollViewFlingEnable")
  public void setNestedFlingScrollViewEnable(RCTBottomSheetView view, boolean nestedFlingScrollViewEnable) {
    Object[] objArr = {view, new Byte(nestedFlingScrollViewEnable ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05572d6be3ee771622e8528f3636b617", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05572d6be3ee771622e8528f3636b617");
      return;
    }
    view.setNestedScrollViewFlingEnable(nestedFlingScrollViewEnable);
  }

  /**
   * Passed straight through; this is the RecyclerView counterpart of the ScrollView fling flag
   * above.
   */
  @ReactProp(name = "nestedRecyclerViewFlingEnable")
  public void setNestedRecyclerViewFlingEnable(RCTBottomSheetView view, boolean nestedRecyclerViewFlingEnable) {
    Object[] objArr = {view, new Byte(nestedRecyclerViewFlingEnable ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f43abe14b170bbf68fbcc36a780fa8a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f43abe14b170bbf68fbcc36a780fa8a");
      return;
    }
    view.setNestedRecyclerViewFlingEnable(nestedRecyclerViewFlingEnable);
  }

  /**
   * The JS name maskClosableOptEnable differs from the method name, but only the annotation
   * counts.
   */
  @ReactProp(name = "maskClosableOptEnable")
  public void setMaskCloseOptEnable(RCTBottomSheetView view, boolean maskClosableOptEnable) {
    Object[] objArr = {view, new Byte(maskClosableOptEnable ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa70de5dc8236c2418f69f1102752cdb", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa70de5dc8236c2418f69f1102752cdb");
      return;
    }
    view.setMaskClosableOptEnable(maskClosableOptEnable);
  }

  /**
   * Passed straight through to the view, defaulting to false.
   */
  @ReactProp(name = "recyclerViewCanScrollOptEnable")
  public void setRecyclerViewCanScrollOptEnable(RCTBottomSheetView view, boolean recyclerViewCanScrollOptEnable) {
    Object[] objArr = {view, new Byte(recyclerViewCanScrollOptEnable ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ccadc1eec5f992520bcd13e96e1dc180", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ccadc1eec5f992520bcd13e96e1dc180");
      return;
    }
    view.setRecyclerViewCanScrollOptEnable(recyclerViewCanScrollOptEnable);
  }

  /**
   * The 0.85 defaultFloat is needed because the check below rejects 0. Without it, removing the
   * prop from JS would send 0 and throw.
   */
  @ReactProp(defaultFloat = 0.85f, name = "closeHeightRatio")
  public void setCloseHeightRatio(RCTBottomSheetView view, float closeHeightRatio) {
    Object[] objArr = {view, new Float(closeHeightRatio)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1894b3b28c1d477409eb6ec4a51b8f91", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1894b3b28c1d477409eb6ec4a51b8f91");
      return;
    }
    // Accepts only ratios in (0, 1]. For example, 0.85 or 1 reach the view, while 0, -0.2 or 1.2
    // throw and the view keeps its previous ratio.
    if ((closeHeightRatio <= 0) || (closeHeightRatio > 1)) {
      throw new JSApplicationIllegalArgumentException("Invalid closeHeightRatio：" + closeHeightRatio);
    }
    view.setCloseHeightRatio(closeHeightRatio);
  }

  /**
   * Uses the same (0, 1] rule and 0.85 default as closeHeightRatio. Its exception text starts with
   * the same closeHeightRatio wording, so only the printed value tells the two apart.
   */
  @ReactProp(defaultFloat = 0.85f, name = "expandedCloseHeightRatio")
  public void setExpandedCloseHeightRatio(RCTBottomSheetView view, float expandedCloseHeightRatio) {
    Object[] objArr = {view, new Float(expandedCloseHeightRatio)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7e386e1a961b84d56419f9d09e78ef7", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7e386e1a961b84d56419f9d09e78ef7");
      return;
    }
    if ((expandedCloseHeightRatio <= 0) || (expandedCloseHeightRatio > 1)) {
      throw new JSApplicationIllegalArgumentException("Invalid closeHeightRatio：" + expandedCloseHeightRatio);
    }
    view.setExpandedCloseHeightRatio(expandedCloseHeightRatio);
  }

  /**
   * Removing the prop sends the int default 0, which passes the check below.
   */
  @ReactProp(name = "dragMode")
  public void setDragMode(RCTBottomSheetView view, int dragMode) {
    Object[] objArr = {view, new Integer(dragMode)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ac85aa07fe42c9eeee1e35a7a2276cd", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ac85aa07fe42c9eeee1e35a7a2276cd");
      return;
    }
    // Only 0, 1 and 2 are accepted. For example, -1 or 3 throw before the view changes.
    if ((dragMode < 0) || (dragMode > 2)) {
      throw new JSApplicationIllegalArgumentException("Invalid dragMode：" + dragMode);
    }
    view.setDragMode(dragMode);
  }

  /**
   * Passed straight to the view; false when the prop is removed.
   */
  @ReactProp(name = "dragToHalfExpandedEnable")
  public void setDragToHalfExpandedEnable(RCTBottomSheetView view, boolean dragToHalfExpandedEnable) {
    Object[] objArr = {view, new Byte(dragToHalfExpandedEnable ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bf6e04e7fcf4a2f773268ac31680a17", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bf6e04e7fcf4a2f773268ac31680a17");
      return;
    }
    view.setDragToHalfExpandedEnable(dragToHalfExpandedEnable);
  }

  /**
   * Passed straight to the view; false when the prop is removed.
   */
  @ReactProp(name = "nestedWebViewScrollEnable")
  public void setNestedWebViewScrollEnable(RCTBottomSheetView view, boolean nestedWebViewScrollEnable) {
    Object[] objArr = {view, new Byte(nestedWebViewScrollEnable ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52c5922cc0b928be9d02ec37fafa4bd3", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52c5922cc0b928be9d02ec37fafa4bd3");
      return;
    }
    view.setNestedWebViewScrollEnable(nestedWebViewScrollEnable);
  }
  
  /**
   * Passed straight to the view; false when the prop is removed.
   */
  @ReactProp(name = "halfExpandedFFPEnable")
  public void setHalfExpandedFFPEnable(RCTBottomSheetView view, boolean halfExpandedFFPEnable) {
    Object[] objArr = {view, new Byte(halfExpandedFFPEnable ? (byte) 1 : (byte) 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d01f44d5bc3685cf465e4ebf504f6109", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d01f44d5bc3685cf465e4ebf504f6109");
      return;
    }
    view.setHalfExpandedFFPEnable(halfExpandedFFPEnable);
  }

  /**
   * Command names and their integer ids come from BottomSheetCommands. The ids JS sends to the
   * integer receiveCommand overload are the ones defined there.
   */
  @Nullable
  @Override
  public Map<String, Integer> getCommandsMap() {
    Object[] objArr = {};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "396853eba9691edac39611f51e254daf", 4611686018427387904L)) {
      return (Map<String, Integer>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "396853eba9691edac39611f51e254daf");
    }
    return BottomSheetCommands.getCommandsMap();
  }

  /**
   * Handles commands sent by name. The string and the args, which may be null, go unchanged to
   * BottomSheetCommands.dispatchCommandByName.
   */
  @Override
  public void receiveCommand(@NonNull RCTBottomSheetView root, String commandId, @Nullable ReadableArray args) {
    Object[] objArr = {root, commandId, args};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c3290968bc1a4eedad1211dada74182", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c3290968bc1a4eedad1211dada74182");
      return;
    }
    BottomSheetCommands.dispatchCommandByName(root, commandId, args);
  }

  /**
   * Handles commands sent by integer id, which should be one of the values getCommandsMap exposes.
   * Both overloads end in BottomSheetCommands, so command behavior lives in one place.
   */
  @Override
  public void receiveCommand(@NonNull RCTBottomSheetView root, int commandId, @Nullable ReadableArray args) {
    Object[] objArr = {root, new Integer(commandId), args};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1c9bfcf402c298169da3cc162004e47", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1c9bfcf402c298169da3cc162004e47");
      return;
    }
    BottomSheetCommands.dispatchCommand(root, commandId, args);
  }

  /**
   * Attaches a callback to each created view so the view's state and slide reports become JS
   * events. The view itself never calls into JS.
   */
  @Override
  public void addEventEmitters(@NonNull ThemedReactContext reactContext, @NonNull RCTBottomSheetView view) {
    Object[] objArr = {reactContext, view};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f76f9ec40a17c499475c6b45ed2a7e08", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f76f9ec40a17c499475c6b45ed2a7e08");
      return;
    }
    UIManagerModule uiManagerModule = reactContext.getNativeModule(UIManagerModule.class);
    // Declared final so the anonymous callback can keep using it after this method returns.
    final EventDispatcher eventDispatcher = uiManagerModule.getEventDispatcher();
  
    // Each callback takes the id from the bottomSheet argument rather than from view. The event is
    // therefore tagged with the view that reported the change.
    view.setBottomSheetCallback(new RCTBottomSheetView.BottomSheetCallback() {
      // Separate redirect slot for the callback class, checked by its two methods independently of
      // the manager's field.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void onStateChanged(@NonNull RCTBottomSheetView bottomSheet, int newState) {
        Object[] objArr = {bottomSheet, new Integer(newState)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e270421bb980328fdb52fae5098a710", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e270421bb980328fdb52fae5098a710");
          return;
        }
        // The raw newState integer reaches JS unchanged, under the key newState.
        eventDispatcher.dispatchEvent(new StateChangedEvent(bottomSheet.getId(), newState));
      }

      @Override
      public final void onSlide(@NonNull RCTBottomSheetView bottomSheet, int newState, int slideOffset) {
        Object[] objArr = {bottomSheet, new Integer(newState), new Integer(slideOffset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa70b11f4dde998de85e1c43e0bd46cf", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa70b11f4dde998de85e1c43e0bd46cf");
          return;
        }
        // slideOffset passes through u.d to become the event's currentHeight, and newState becomes
        // its state field. JS reads both from the onSlide payload.
        eventDispatcher.dispatchEvent(new SlideEvent(bottomSheet.getId(), newState, u.d(slideOffset)));
      }
    });
  }

  /**
   * Maps the native bottom sheet events to their JS handler names.
   */
  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    // Each key must equal the EVENT_NAME that an event class passes to receiveEvent.
    // registrationName is the JS prop that receives the event, here the same string as the event
    // name.
    Object[] objArr = {};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8fc4cae5df75fd4a75f0e1d1596f57e", 4611686018427387904L)) {
      return (Map<String, Object>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8fc4cae5df75fd4a75f0e1d1596f57e");
    }
    return MapBuilder.<String, Object>builder()
      .put("onStateChanged", MapBuilder.of("registrationName", "onStateChanged"))
      .put("onSlide", MapBuilder.of("registrationName", "onSlide"))
      .build();
  }

  @NonNull
  @Override
  public String getName() {
    // Returns REACT_CLASS, the same constant the @ReactModule annotation uses.
    Object[] objArr = {};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cecd9ebe1cf1eb8a28025686a53a1159", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cecd9ebe1cf1eb8a28025686a53a1159");
    }
    return REACT_CLASS;
  }

  /**
   * Carries one state change for one view tag. It overrides neither canCoalesce nor
   * getCoalescingKey, so the dispatcher's default coalescing applies to it.
   */
  private static final class StateChangedEvent extends Event<StateChangedEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EVENT_NAME = "onStateChanged";
    /**
     * Plain integer from the view's callback, copied into the JS payload.
     */
    public int newState;

    public StateChangedEvent(int viewTag, int newState) {
      // Java requires super first, so the view tag is stored even when the redirect takes over. In
      // that case newState stays 0 unless the redirect sets it.
      super(viewTag);
      Object[] objArr = {new Integer(viewTag), new Integer(newState)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18b9e8f4d8b12e861bb5e7b6d71c0f0d", 6917529027641081856L)) {
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18b9e8f4d8b12e861bb5e7b6d71c0f0d");
        return;
      }
      this.newState = newState;
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
      Object[] objArr = {rctEventEmitter};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9c08ee7f2bf62e762507d08978c0fa5", 4611686018427387904L)) {
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9c08ee7f2bf62e762507d08978c0fa5");
        return;
      }
      // The payload shape is { newState }, sent to the view tag under EVENT_NAME.
      WritableMap event = Arguments.createMap();
      event.putInt("newState", newState);
      rctEventEmitter.receiveEvent(getViewTag(), EVENT_NAME, event);
    }

    @Override
    public final String getEventName() {
      Object[] objArr = {};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbb9c954b352fbf12962e05a3f843cad", 4611686018427387904L)) {
        return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbb9c954b352fbf12962e05a3f843cad");
      }
      // Returns the same constant that dispatch sends, so the dispatcher and JS see one name for
      // this event.
      return EVENT_NAME;
    }
  }

  /**
   * Carries one slide step for a view tag: the state reported with the slide and the height value
   * computed in onSlide. Like StateChangedEvent, it keeps the default coalescing behavior.
   */
  private static final class SlideEvent extends Event<SlideEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EVENT_NAME = "onSlide";
    public int state;
    /**
     * Holds the u.d result computed from slideOffset in onSlide.
     */
    public float currentHeight;

    public SlideEvent(int viewTag, int state, float currentHeight) {
      // As in StateChangedEvent, super runs before the redirect check. A redirected construction
      // leaves state and currentHeight at 0 unless the redirect sets them.
      super(viewTag);
      Object[] objArr = {new Integer(viewTag), new Integer(state), new Float(currentHeight)};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b1c38e604688ee05fe12fc46256307b", 6917529027641081856L)) {
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b1c38e604688ee05fe12fc46256307b");
        return;
      }
      this.state = state;
      this.currentHeight = currentHeight;
    }

    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
      Object[] objArr = {rctEventEmitter};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6213a1d722a722fc99aab69ee9966b6b", 4611686018427387904L)) {
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6213a1d722a722fc99aab69ee9966b6b");
        return;
      }
      // The payload is { state, currentHeight }. putDouble widens the float, so 120.5f arrives in
      // JS as 120.5.
      WritableMap event = Arguments.createMap();
      event.putInt("state", state);
      event.putDouble("currentHeight", currentHeight);
      rctEventEmitter.receiveEvent(getViewTag(), EVENT_NAME, event);
    }

    @Override
    public final String getEventName() {
      Object[] objArr = {};
      ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
  
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afaece9ad1ef06245f8c545af31ce082", 4611686018427387904L)) {
        return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afaece9ad1ef06245f8c545af31ce082");
      }
      // Matches the onSlide key exported in getExportedCustomDirectEventTypeConstants.
      return EVENT_NAME;
    }
  }
}
