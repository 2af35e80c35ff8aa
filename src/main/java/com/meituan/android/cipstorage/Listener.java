/*
 * Callback that receives a single text message.
 */
package com.meituan.android.cipstorage;

public interface Listener {

    void onMessage(String message);
}
