/*
 * Declares the lifecycle hooks a container can receive: restoring and saving state through a
 * Bundle, window focus changes, and start, resume, pause, stop and destroy.
 */
package com.meituan.msc.modules.container;

import android.os.Bundle;

public interface ContainerCallbacks {
    void onRestoreState(Bundle savedInstanceState);

    void onWindowFocusChanged(boolean hasWindowFocus);

    void onSaveState(Bundle outState);

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();
}
