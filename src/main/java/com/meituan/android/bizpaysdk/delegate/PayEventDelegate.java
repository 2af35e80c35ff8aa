/*
 * Receives pay events as an action name, an event id and a data string.
 */
package com.meituan.android.bizpaysdk.delegate;

public interface PayEventDelegate {
    void onReceive(final String action,final String eventId,final String data);
}
