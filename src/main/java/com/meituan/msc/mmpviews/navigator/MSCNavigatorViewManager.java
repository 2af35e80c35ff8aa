/*
 * View manager that registers the navigator under the name MSCNavigator and answers each
 * createViewInstance call with a new MSCNavigatorView built on the given MSCContext.
 */
package com.meituan.msc.mmpviews.navigator;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.view.MPBaseHoverViewManager;
import com.meituan.msc.uimanager.MSCContext;

public class MSCNavigatorViewManager extends MPBaseHoverViewManager {
    public static final String VIEW_NAME = "MSCNavigator";

    static {
        Paladin.record(-4065814114438168447L);
    }

    @Override
    @NonNull
    public final String getName() {
        return VIEW_NAME;
    }

    @Override
    @NonNull
    public final View createViewInstance(@NonNull MSCContext context) {
        // Delegates to a private factory and caches nothing, so every call returns a separate view
        // instance.
        return createNavigatorView(context);
    }

    @NonNull
    private MSCNavigatorView createNavigatorView(@NonNull MSCContext context) {
        return new MSCNavigatorView(context);
    }
}
