/*
 * Integer event codes in ranges: 10001–10004 for signal states, 10010–10012 for call and
 * screen-share start and end, 100013–100016 for gesture, keyboard, container and network events,
 * and two negative error codes.
 */
package com.sankuai.wme.remoteassistance.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EventCodes {

    static {
        Paladin.record(-569582048593348116L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int signalConnected = 10001;
    public static final int signalDisconnected = 10002;
    public static final int signalError = 10003;
    public static final int signalRetry = 10004;
    public static final int callStart = 10010;
    public static final int callEnd = 10011;
    public static final int screenShareStart = 10012;
    public static final int gestureEvent = 100013;
    public static final int keyboardEvent = 100014;
    public static final int containerEvent = 100015;
    public static final int netEvent = 100016;
    /**
     * Negative, so a sign test separates these two error codes from every other code here.
     */
    public static final int timeoutError = -1004;
    public static final int cancelError = -1005;
}
