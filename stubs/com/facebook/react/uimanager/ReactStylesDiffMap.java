// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

/** The props JS set on a view in one update, by name. */
public class ReactStylesDiffMap {

    final ReadableMap mBackingMap;

    public ReactStylesDiffMap(ReadableMap props) {
        mBackingMap = props;
    }

    public boolean hasKey(String name) {
        return mBackingMap.hasKey(name);
    }

    public HashMap<String, Object> toHashMap() {
        return mBackingMap.toHashMap();
    }

    @Override
    public String toString() {
        return "{ " + getClass().getSimpleName() + ": " + mBackingMap.toString() + " }";
    }
}
