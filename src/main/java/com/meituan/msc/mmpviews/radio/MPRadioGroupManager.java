/*
 * Registers the view name MSCRadioGroup and builds an MSCRadioGroup for each instance. It declares
 * no props, so the group's state comes entirely from its child radios.
 */
package com.meituan.msc.mmpviews.radio;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.uimanager.MSCContext;

/**
 * @see MSCRadio
 */
public class MPRadioGroupManager extends MPShellDelegateViewGroupManager {
    static {
        Paladin.record(6021618236538829039L);
    }

    /**
     * Returned by getName, so this is the name this manager is known by.
     */
    public static final String VIEW_NAME = "MSCRadioGroup";

    @Override
    @NonNull
    public final View createViewInstance(@NonNull MSCContext reactContext) {
        return createGroup(reactContext);
    }

    @NonNull
    private MSCRadioGroup createGroup(@NonNull MSCContext reactContext) {
        return new MSCRadioGroup(reactContext);
    }

    @Override
    @NonNull
    public final String getName() {
        return VIEW_NAME;
    }
}
