/*
 * Callback for keyboard changes; state is STATE_SHOW (1) or STATE_HIDE (2).
 */
package com.meituan.mmp.lib.api.input;

import android.view.View;

public interface KeyboardStateListener {
    int STATE_SHOW = 1;
    int STATE_HIDE = 2;

    void onKeyboardStateChanged(int state, boolean systemTriggered, View inputView);
}
