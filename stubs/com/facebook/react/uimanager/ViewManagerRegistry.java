// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The view managers of a React instance, by the name JS knows them by. */
public final class ViewManagerRegistry {

    private final Map<String, ViewManager> mViewManagers = new HashMap<>();

    public ViewManagerRegistry(List<ViewManager> viewManagerList) {
        for (ViewManager viewManager : viewManagerList) {
            mViewManagers.put(viewManager.getName(), viewManager);
        }
    }

    public ViewManager get(String className) {
        ViewManager viewManager = mViewManagers.get(className);
        if (viewManager == null) {
            throw new IllegalViewOperationException("No ViewManager defined for class " + className);
        }
        return viewManager;
    }
}
