package com.sankuai.xm.base.lifecycle;

import android.content.Context;

/**
 * Lifecycle events of a screen (activity or fragment), each with the screen's context.
 */
public interface ILifecycleListener {

    void onCreate(Context context);

    void onStart(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroyView(Context context);

    void onDestroy(Context context);
}
