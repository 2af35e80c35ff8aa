/*
 * Callback that receives an event result; the dispatcher invokes it on the UI thread.
 */
package com.meituan.android.recce.events;

public interface ResultCallback {

    void onResult(RecceEventResult result);

}
