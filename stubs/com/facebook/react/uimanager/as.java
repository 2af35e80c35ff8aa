// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.d;

/** The obfuscated name under which part of the app calls UIManagerHelper. */
public class as {

    /** UIManagerHelper.getEventDispatcherForReactTag. */
    public static d b(ReactContext context, int reactTag) {
        return UIManagerHelper.getEventDispatcherForReactTag(context, reactTag);
    }
}
