/*
 * Callback that receives a boolean whenever a state changes.
 */
package com.sankuai.wme.camera.listener;

public interface StateListener {
    void onStateChanged(boolean state);
}
