package com.sankuai.android.spawn.utils;

import android.app.Activity;

/**
 * Reports an error that a screen ran into to the user (see BaseFragment.handleError).
 */
public interface ErrorHandler {
    void handle(Activity activity, Exception exception);
}
