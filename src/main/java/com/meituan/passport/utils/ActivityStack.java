package com.meituan.passport.utils;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;

/**
 * The activities the app has open, as the app's activity tracker records them.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** The activity in front (the last resumed one), or null when there is none. */
    public Activity getTopActivity() {
        return ActivityStackTracker.getCurrentActivity();
    }
}
