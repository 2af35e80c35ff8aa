/*
 * Registers the container view with React Native under the name "MRNTouchInterceptorView". It
 * exposes the enableIntercept prop and the bubbling onTouchEvent event that the view emits. Before
 * running its own body, each method first lets PatchProxy handle the call when a replacement is
 * registered.
 */
package com.meituan.android.mrn.component.pullslidepage;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class PullSlidePageManager extends ViewGroupManager<PullSlidePageContainerView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4551103296577812108L);
    }

    @Override
    public PullSlidePageContainerView createViewInstance(ThemedReactContext reactContext) {
        // The arguments are packed into an Object array so that a registered replacement receives
        // the same inputs.
        Object[] args = {reactContext};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "07b73a2cad01f6765935fbf0557c3dbe",
                4611686018427387904L)) {
            return (PullSlidePageContainerView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "07b73a2cad01f6765935fbf0557c3dbe");
        }
        // The themed context is a ReactContext, which the view needs in order to reach JavaScript
        // in sendTouchEvent.
        return new PullSlidePageContainerView(reactContext);
    }

    @ReactProp(name = "enableIntercept")
    public void setEnableIntercept(PullSlidePageContainerView view, boolean enableIntercept) {
        // The boolean is boxed as a Byte of 1 or 0 in the array that is handed to PatchProxy.
        Object[] args = {view, Byte.valueOf(enableIntercept ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "127ba47e5df45351b5445c41b9709dd7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "127ba47e5df45351b5445c41b9709dd7");
            return;
        }
        // The value is stored on the view and is read on the next onInterceptTouchEvent call.
        view.setEnableInterceptTouchEvent(enableIntercept);
    }

    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "488d614dc22927a0297bfb4460c0e944",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "488d614dc22927a0297bfb4460c0e944");
        }
        // Maps the native event name "onTouchEvent" to the JavaScript prop onTouchEvent in the
        // bubbling phase, so parent components can handle it as well.
        return MapBuilder.builder().put(
                "onTouchEvent",
                MapBuilder.of(
                        "phasedRegistrationNames",
                        MapBuilder.of("bubbled", "onTouchEvent"))).build();
    }

    @Override
    public String getName() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "40d42873e330196690f6fe01b189a499",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "40d42873e330196690f6fe01b189a499");
        }
        // JavaScript must request the view by this exact name.
        return "MRNTouchInterceptorView";
    }
}
