package com.meituan.android.common.weaver.interfaces.ffp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Told when the first screen of a page has finished rendering.
 */
public interface FFPRenderEndListener {

    /** The end of one page's first-screen render. */
    interface IRenderEndEvent {

        /** Activity of the page, null when it is gone. */
        @Nullable
        Activity activity();

        String pageName();

        /** End time in milliseconds. */
        long endMs();
    }

    void onFFPRenderEnd(@NonNull IRenderEndEvent endEvent);
}
