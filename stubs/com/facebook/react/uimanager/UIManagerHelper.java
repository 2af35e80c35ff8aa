// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

/** Finds the UI manager pieces that serve a view tag. */
public class UIManagerHelper {

    /** The dispatcher for events of the view with this tag, or null when there is no UI manager. */
    public static EventDispatcher getEventDispatcherForReactTag(ReactContext context, int reactTag) {
        if (context == null || !context.hasActiveCatalystInstance()) {
            return null;
        }
        UIManagerModule uiManager = context.getNativeModule(UIManagerModule.class);
        return uiManager == null ? null : uiManager.getEventDispatcher();
    }

    /** getEventDispatcherForReactTag, under the name part of the app calls it by. */
    public static EventDispatcher b(ReactContext context, int reactTag) {
        return getEventDispatcherForReactTag(context, reactTag);
    }
}
