/*
 * Callback that receives the new integer index after it changes.
 */
package com.sankuai.wme.camera.listener;

public interface IndexListener {
    void onIndexChanged(int index);
}
