package com.meituan.android.mrn.router;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The open MRN pages, oldest first: each page adds itself when it is created and removes itself
 * when it is destroyed.
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public final List<WeakReference<Activity>> activityStack = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }
}
